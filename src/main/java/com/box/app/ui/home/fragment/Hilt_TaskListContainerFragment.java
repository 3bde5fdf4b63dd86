/*
 * Lets TaskListContainerFragment receive Hilt injection while keeping BaseFragment's behaviour.
 * Both attach callbacks funnel into the same two guarded steps, building the component context and
 * injecting, so repeated calls are harmless. The component manager behind generatedComponent is
 * created lazily on first use and then shared by every later call.
 */
package com.box.app.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.box.app.base.BaseFragment;
import com.box.app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Connects TaskListContainerFragment to Hilt: it wraps the fragment's context so that views can reach the fragment
 * component, injects once on attach, and supplies Hilt's ViewModel factory.
 */
public abstract class Hilt_TaskListContainerFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Captured once together with componentContext; when true, getContext keeps returning the
   * wrapper after detach instead of null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile is required for the double-checked lock below.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Per-instance guard: the injector runs at most once, however many attach callbacks fire.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment was already wrapped for one activity and is now attached to another,
    // as happens if it is retained across activity recreation.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Covers calls made while super.onAttach is still running, before the attach overrides reach
    // their own initialization.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps on every call rather than caching, so each inflater handed out is bound to a fresh
    // wrapper around this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on demand, so inject needs no earlier setup.
    return componentManager().generatedComponent();
  }

  /**
   * Injects the TaskListContainerFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TaskListContainerFragment_GeneratedInjector) generatedComponent()).injectTaskListContainerFragment(UnsafeCasts.<TaskListContainerFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds @HiltViewModel classes and passes any other view model to the default
    // factory given here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
