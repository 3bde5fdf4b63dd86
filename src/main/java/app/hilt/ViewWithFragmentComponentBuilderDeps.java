/*
 * Exposes ViewWithFragmentComponentBuilderEntryPoint from FragmentComponent, so views inside a
 * fragment build an injection component parented by that fragment's component.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
      "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
    }
)
public class ViewWithFragmentComponentBuilderDeps {
}
