package com.talvenia.selravio.views.registration.coordinator;

import com.talvenia.selravio.navigation.ActionNavigation;

import unnamed.PluginFactory;

/**
 * The type of the registration module's coordinator, which PluginFactory loads by its class name
 * (REGISTRATION_CLASS_NAME) when that module is in the app. The tour and the login start the
 * registration flow through it: the navigation to its first screen.
 */
public abstract class RegisterCoordinator extends PluginFactory {

    public abstract ActionNavigation startFlow(boolean fromTour, boolean loginValid);
}
