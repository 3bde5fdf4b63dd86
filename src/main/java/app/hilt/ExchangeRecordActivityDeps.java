/*
 * Attaches ExchangeRecordActivity_GeneratedInjector to ActivityComponent as an entry point, so
 * that activity is injected from its activity-level component.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.ActivityComponent"
    },
    entryPoints = {
      "com.box.app.ui.mine.ExchangeRecordActivity_GeneratedInjector"
    }
)
public class ExchangeRecordActivityDeps {
}
