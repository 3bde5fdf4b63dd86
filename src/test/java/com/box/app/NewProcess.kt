/*
 * Puts the process-wide lifecycle singletons back by reflection, because Robolectric keeps them
 * across tests in one JVM. It resets the ProcessLifecycleOwner's counters, flags and registry, the
 * AppInitializer instance and the LifecycleDispatcher's initialized flag. Robolectric calls
 * onSetupApplicationState before each test's Application is built, so every App starts from these
 * values.
 */
package com.box.app

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * On a device each test's App would start in a new process; Robolectric runs them all in one. Before
 * each App is created, this puts the process-wide lifecycle state back as a new process has it: no
 * started activities, a process lifecycle not yet created, androidx.startup not yet run.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val owner = ProcessLifecycleOwner.get()
        fun reset(name: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        // Zero counters with pauseSent and stopSent true match a process that has not yet started
        // or resumed an activity. A new LifecycleRegistry starts at INITIALIZED and drops
        // observers left from the last test.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
            "registry" to LifecycleRegistry(owner)).forEach(::reset)
        // With the static instance cleared, AppInitializer builds a new one, so the initializers
        // run again for the new App.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized")
            .apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }
}
