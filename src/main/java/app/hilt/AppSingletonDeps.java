/*
 * Attaches App_GeneratedInjector to SingletonComponent as an entry point, letting Hilt inject the
 * application class from that component.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.components.SingletonComponent"
    },
    entryPoints = {
      "com.box.app.App_GeneratedInjector"
    }
)
public class AppSingletonDeps {
}
