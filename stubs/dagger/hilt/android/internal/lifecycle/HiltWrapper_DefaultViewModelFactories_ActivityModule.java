// Stand-in for a module of an earlier Hilt: App_HiltComponents installs it in ActivityC, and
// hilt-android 2.61, the version served here, has it as HiltWrapper_DefaultViewModelFactories_RetainedActivityModule.
package dagger.hilt.android.internal.lifecycle;

import dagger.Module;

@Module(includes = HiltWrapper_DefaultViewModelFactories_RetainedActivityModule.class)
public final class HiltWrapper_DefaultViewModelFactories_ActivityModule {
}
