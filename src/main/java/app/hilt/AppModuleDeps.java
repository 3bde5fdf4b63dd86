/*
 * Registers the module com.box.app.di.AppModule with SingletonComponent, so Hilt installs its
 * bindings for the whole application.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.components.SingletonComponent"
    },
    modules = {
      "com.box.app.di.AppModule"
    }
)
public class AppModuleDeps {
}
