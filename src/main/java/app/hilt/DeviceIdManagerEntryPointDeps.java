/*
 * Registers DeviceIDManagerEntryPoint on SingletonComponent, so code outside injection can fetch
 * singleton bindings through that interface.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
      "dagger.hilt.components.SingletonComponent"
    },
    entryPoints = {
      "com.box.app.common.DeviceIDManagerEntryPoint"
    }
)
public class DeviceIdManagerEntryPointDeps {
}
