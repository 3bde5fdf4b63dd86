/*
 * Base class for RedPacketGroupSearchActivity that hooks Hilt injection into the BaseActivity
 * lifecycle. Its constructor registers a listener that calls inject() once the activity's context
 * is available. A single lazily built component manager backs injection, the default view-model
 * factory and the saved-state holder. That holder receives creation extras in onCreate and is
 * cleared in onDestroy.
 */
package com.box.app.ui.redpacket.activity;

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

public abstract class Hilt_RedPacketGroupSearchActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully
   * constructed manager across threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() from injecting members more than once for this activity instance.
   */
  private boolean injected = false;

  public Hilt_RedPacketGroupSearchActivity() {
    super();
    this.registerInjectionListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking after initialization. The repeated check inside the lock
    // makes sure concurrent first callers share one manager.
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
   * Overridable factory hook. componentManager() invokes it at most once per activity, guarded by
   * the lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt so that view models with Hilt bindings come from the activity's component,
    // with the superclass factory kept as the fallback for others.
    return DefaultViewModelFactories.getActivityFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_RedPacketGroupSearchActivity.this.inject();
          }
        }
    );
  }

  /**
   * Hands the default creation extras to the saved-state holder when the
   * application provides Hilt components and the holder is not yet valid.
   */
  private void initSavedStateHandle() {
    // Without an application that manages Hilt components, no holder is fetched, and the field
    // remains null for onDestroy to skip.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate. @CallSuper obliges overriding subclasses to call it, or the
    // saved-state holder never gets its extras.
    initSavedStateHandle();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Skips clearing when initSavedStateHandle never assigned a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first makes a nested inject() call a no-op. The cast assumes this
      // instance is a RedPacketGroupSearchActivity.
      injected = true;
      ((RedPacketGroupSearchActivity_GeneratedInjector) generatedComponent())
        .injectRedPacketGroupSearchActivity(UnsafeCasts.<RedPacketGroupSearchActivity>unsafeCast(this));
    }
  }
}
