/*
 * Adds PhonesViewModel to Hilt's view-model multibindings. The binds module gives the class key an
 * instance built by the @Inject constructor, and the key module marks that key as present.
 */
package com.talrinex.remote.tracker.phones_list.presentation;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * ViewModelC installs BindsModule and ActivityRetainedC installs KeyModule, so HiltViewModelFactory
 * knows PhonesViewModel and can make it.
 */
public final class PhonesViewModel_HiltModules {
  private PhonesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * The abstract method needs no body, because Dagger maps the class key to the
     * constructor-injected instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhonesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhonesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PhonesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry is kept for its key.
      return true;
    }
  }
}
