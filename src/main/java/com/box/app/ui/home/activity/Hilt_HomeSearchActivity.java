/*
 * Places Hilt setup between BaseActivity and HomeSearchActivity. The constructor registers a
 * context listener, so injection through the activity component happens during onCreate. After
 * super.onCreate, the saved-state holder is fetched from the same component manager, and onDestroy
 * clears it. generatedComponent and the ViewModel factory both rely on the manager, which is built
 * lazily and then shared for the activity's lifetime.
 */
package com.box.app.ui.home.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.box.app.base.BaseActivity;
import com.box.app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Connects HomeSearchActivity to Hilt: it creates the activity component lazily, injects once when the
 * context arrives, and supplies Hilt's ViewModel factory.
 */
public abstract class Hilt_HomeSearchActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile is required for the double-checked lock below; without it a thread could observe a
   * partly constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private monitor used only to build the manager, so outside code cannot hold the same lock.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set to true before the injector call, so the guard already holds if that call reaches inject()
   * again.
   */
  private boolean injected = false;

  /**
   * Fetched from the component manager in onCreate and cleared in onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Double-checked locking creates at most one manager; the lock is skipped once it exists.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and not final, so a subclass can supply a different manager; componentManager() calls
   * it at most once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager(), so whichever caller comes first creates the
    // manager.
    return componentManager().generatedComponent();
  }

  /**
   * Does nothing unless the application hosts Hilt components, leaving the holder null. An invalid
   * holder receives this activity's default creation extras.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Uses the same manager as injection, so the holder belongs to this activity's component.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public Hilt_HomeSearchActivity() {
    super();
    // The listener fires inside ComponentActivity's onCreate, so fields are injected before
    // subclass code after super.onCreate runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // A context may be delivered more than once; the injected flag turns every call after the
        // first into a no-op.
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built by Hilt; all other classes go to the wrapped default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the HomeSearchActivity.
   */
  public void inject() {
    // Guards against injecting twice if inject() is called again.
    if(!injected) {
      injected = true;
          ((HomeSearchActivity_GeneratedInjector)generatedComponent()).injectHomeSearchActivity(UnsafeCasts.<HomeSearchActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super must come first so injection is done before the saved-state holder is prepared.
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    // The null check covers the case where initSavedStateHandle never assigned the holder.
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
