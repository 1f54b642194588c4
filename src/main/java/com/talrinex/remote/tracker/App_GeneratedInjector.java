/*
 * Declares the members-injection method for App, which SingletonC implements.
 */
package com.talrinex.remote.tracker;

public interface App_GeneratedInjector {

  void injectApp(App app);
}
