/*
 * Attaches MineFragment_GeneratedInjector to FragmentComponent as an entry point, so that fragment
 * is injected from its fragment-level component.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
      "com.box.app.ui.mine.fragment.MineFragment_GeneratedInjector"
    }
)
public class MineFragmentDeps {
}
