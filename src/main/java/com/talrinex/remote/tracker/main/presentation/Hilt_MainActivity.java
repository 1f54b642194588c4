/*
 * Gives MainActivity an activity-scoped dependency graph and injects it once, as soon as its
 * context becomes available. The injection listener is registered in the constructor, so it is in
 * place before onCreate dispatches context availability. onCreate and onDestroy bracket the
 * lifetime of the component manager's saved-state holders. The view-model factory override sends
 * Hilt view models through the graph.
 */
package com.talrinex.remote.tracker.main.presentation;

import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * MainActivity's base: it makes the activity's ActivityC, injects MainActivity through
 * MainActivity_GeneratedInjector as its context becomes available, and hands out Hilt's view-model
 * factory.
 */
public abstract class Hilt_MainActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Passing this lets the manager find the activity's retained parent component when
   * generatedComponent is first called.
   */
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  private boolean injected = false;

  Hilt_MainActivity() {
    // ComponentActivity fires this listener inside its onCreate, before the subclass body after
    // super.onCreate runs. Fields are therefore injected when MainActivity's own onCreate code
    // executes.
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((MainActivity_GeneratedInjector) generatedComponent())
            .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
      }
    });
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, and onDestroy clears the holders only after super.onDestroy,
    // so the holders span the whole created lifetime.
    componentManager.initSavedStateHandleHolders();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager.clearSavedStateHandleHolders();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform factory, so Hilt view models are built from the graph and any other class
    // falls back to super's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
