/*
 * Lets code that Hilt does not inject retrieve the application-wide DeviceIDManager from the
 * singleton component.
 */
package com.box.app.common;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DeviceIDManagerEntryPoint {
    @NotNull
    DeviceIDManager deviceIDManager();
}
