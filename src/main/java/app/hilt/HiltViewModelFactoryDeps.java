/*
 * Installs Hilt's ViewModel factory module into ViewModelComponent, declaring the ViewModel map
 * that the BindsModule registrations here contribute entries to.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
      "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
    }
)
public class HiltViewModelFactoryDeps {
}
