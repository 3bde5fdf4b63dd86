/*
 * Installs EarnViewModel's KeyModule into ActivityRetainedComponent, registering that ViewModel's
 * key so Hilt's factory treats it as injectable.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
      "com.box.app.ui.earn.vm.EarnViewModel_HiltModules.KeyModule"
    }
)
public class EarnViewModelKeyDeps {
}
