/*
 * Registers OnboardingViewModel in Hilt's view-model multibindings. One module maps the class key
 * to the instance binding, and the other adds the same key to a boolean key map.
 */
package com.talrinex.remote.tracker.onboarding.presentation;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * ViewModelC installs BindsModule and ActivityRetainedC installs KeyModule, so HiltViewModelFactory
 * knows OnboardingViewModel and can make it.
 */
public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry exists for its class key.
      return true;
    }
  }
}
