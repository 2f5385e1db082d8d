/*
 * An empty abstract base with only a no-argument constructor; it holds no state.
 */
package com.talvenia.selravio.controllers.services;

public abstract class SelravioService {

   public SelravioService() {
   }
}
