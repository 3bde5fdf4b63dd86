/*
 * Exposes Hilt's FragmentComponentBuilderEntryPoint from ActivityComponent, which Hilt uses to
 * build each fragment's component as a child of its activity's component.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.ActivityComponent"
    },
    entryPoints = {
      "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
    }
)
public class FragmentComponentBuilderDeps {
}
