package com.talvenia.selravio.views.products.coordinator;

import com.talvenia.selravio.navigation.ActionNavigation;

import java.io.Serializable;

import unnamed.PluginFactory;

/**
 * The type of a product module's coordinator, which PluginFactory loads by its class name (the cash
 * module, SelravioCashPluginCoordinator, is one). No file of the first commit holds it; written from
 * its callers: the products tab and the product rows start a module's flow through startFlow(). A
 * coordinator travels in the extras of the screens it opens, hence Serializable.
 */
public abstract class ProductsCoordinator extends PluginFactory implements Serializable {

    /**
     * Starts the module's flow, and the caller opens the returned navigation. Fields of an
     * implementation must be Serializable too, or putting the coordinator in extras fails.
     */
    public abstract ActionNavigation startFlow();
}
