/*
 * Installs LoginViewModel's BindsModule into ViewModelComponent, adding that ViewModel to the map
 * Hilt's factory builds ViewModels from.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
      "com.box.app.ui.main.vm.LoginViewModel_HiltModules.BindsModule"
    }
)
public class LoginViewModelBindsDeps {
}
