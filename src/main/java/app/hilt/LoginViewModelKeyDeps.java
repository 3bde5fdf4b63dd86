/*
 * Installs LoginViewModel's KeyModule into ActivityRetainedComponent, registering that ViewModel's
 * key so Hilt's factory treats it as injectable.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
      "com.box.app.ui.main.vm.LoginViewModel_HiltModules.KeyModule"
    }
)
public class LoginViewModelKeyDeps {
}
