/*
 * Builds the app's singleton dependency graph and injects App's fields once, at the start of
 * onCreate. The graph is built the first time generatedComponent is called. onCreate casts that
 * graph to the injector interface and injects before calling Application.onCreate. Code in
 * App.onCreate that runs after its super call therefore sees filled fields.
 */
package com.talrinex.remote.tracker;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * App's base: it holds the SingletonC that dagger-compiler makes from App_HiltComponents and injects
 * App through App_GeneratedInjector before App.onCreate runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards onCreate so that a repeated call does not inject a second time.
   */
  private boolean injected = false;

  /**
   * The lambda runs only when the component is first requested, by which point Hilt_App.this is a
   * live Application. ApplicationContextModule makes this application the graph's application
   * context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant onCreate during injection would skip it.
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
    super.onCreate();
  }
}
