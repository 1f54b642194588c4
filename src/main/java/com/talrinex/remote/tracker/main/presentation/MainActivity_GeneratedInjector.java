/*
 * Declares the one injection entry point that the activity component must expose for MainActivity.
 */
package com.talrinex.remote.tracker.main.presentation;

public interface MainActivity_GeneratedInjector {

  /**
   * ActivityC implements this, so MainActivity is injected from activity bindings.
   */
  void injectMainActivity(MainActivity mainActivity);
}
