/*
 * Gives the app-wide component an injectApp method; installing it in SingletonComponent means that
 * component, not a narrower one, implements it to fill App's fields.
 */
package com.box.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The singleton component implements this interface; Hilt_App.onCreate() casts the component to it
 * to populate App's fields.
 */
@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface App_GeneratedInjector {
  void injectApp(App app);
}
