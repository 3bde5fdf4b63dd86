/*
 * Lays out the Dagger scope tree. The singleton component comes first, then activity-retained,
 * activity, fragment and view-with-fragment, with ViewModel, view and service components beside
 * them. Each abstract class is one component, and the interfaces it implements are the injectors
 * and entry points that component must answer. An Android class is injected only by the component
 * that lists its injector. A parent creates a child through the builder entry point it implements,
 * and each nested Builder extends the builder type that entry point uses.
 */
package com.box.app;

import com.box.app.common.DeviceIDManagerEntryPoint;
import com.box.app.ui.earn.fragment.EarnFragment_GeneratedInjector;
import com.box.app.ui.home.activity.HomeSearchActivity_GeneratedInjector;
import com.box.app.ui.home.activity.NewPeopleWelfareActivity_GeneratedInjector;
import com.box.app.ui.home.fragment.CplGameListFragment_GeneratedInjector;
import com.box.app.ui.home.fragment.GoldEggsFragment_GeneratedInjector;
import com.box.app.ui.home.fragment.HomeFragment_GeneratedInjector;
import com.box.app.ui.home.fragment.TaskListContainerFragment_GeneratedInjector;
import com.box.app.ui.home.fragment.XswTaskListFragment_GeneratedInjector;
import com.box.app.ui.main.LoginActivity_GeneratedInjector;
import com.box.app.ui.main.MainActivity_GeneratedInjector;
import com.box.app.ui.main.SplashActivity_GeneratedInjector;
import com.box.app.ui.main.SplashAdsActivity_GeneratedInjector;
import com.box.app.ui.mine.ExchangeRecordActivity_GeneratedInjector;
import com.box.app.ui.mine.FeedBackActivity_GeneratedInjector;
import com.box.app.ui.mine.IncomeRecordActivity_GeneratedInjector;
import com.box.app.ui.mine.SettingActivity_GeneratedInjector;
import com.box.app.ui.mine.WithdrawActivity_GeneratedInjector;
import com.box.app.ui.mine.WithdrawRecordActivity_GeneratedInjector;
import com.box.app.ui.mine.fragment.MineFragment_GeneratedInjector;
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity_GeneratedInjector;
import com.box.app.ui.redpacket.activity.RedPacketGroupSearchActivity_GeneratedInjector;
import com.box.app.ui.redpacket.fragment.RedPacketFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the app. Each nested class lists the entry points its component
 * serves; AppHiltComponent implements them.
 */
public final class App_HiltComponents {
  /**
   * Private so the outer class is never instantiated; it only groups the component types.
   */
  private App_HiltComponents() {
  }

  /**
   * Root of the tree, living as long as the application. Hilt_App casts this component to
   * App_GeneratedInjector, so removing that interface would make the cast fail in onCreate. The
   * activity-retained and service builder entry points let those child components be created from
   * here. DeviceIDManagerEntryPoint becomes reachable from the app-wide component.
   */
  public abstract static class SingletonComponent implements App_GeneratedInjector,
      DeviceIDManagerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the singleton and activity components, following Hilt's activity-retained scope.
   * Its activity builder entry point is how each activity component is created, and its lifecycle
   * entry point exposes the retained lifecycle.
   */
  public abstract static class ActivityRetainedComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.android.components.ActivityRetainedComponent,
      GeneratedComponent {
    /**
     * Supplied by the singleton component through the activity-retained builder entry point.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the listed activities, so an activity whose injector is missing here has no component
   * able to inject it. The ViewModel factory entry points give activities their default factory,
   * and the fragment and view builder entry points create those child components from an activity.
   */
  public abstract static class ActivityComponent implements HomeSearchActivity_GeneratedInjector,
      NewPeopleWelfareActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SplashAdsActivity_GeneratedInjector,
      ExchangeRecordActivity_GeneratedInjector,
      FeedBackActivity_GeneratedInjector,
      IncomeRecordActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      WithdrawActivity_GeneratedInjector,
      WithdrawRecordActivity_GeneratedInjector,
      RedPacketGroupDetailActivity_GeneratedInjector,
      RedPacketGroupSearchActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.android.components.ActivityComponent,
      GeneratedComponent {
    /**
     * Obtained from the activity-retained component through its activity builder entry point.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects the listed fragments, gives them the default ViewModel factory, and builds
   * view-with-fragment components for views inside a fragment.
   */
  public abstract static class FragmentComponent implements EarnFragment_GeneratedInjector,
      CplGameListFragment_GeneratedInjector,
      GoldEggsFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      TaskListContainerFragment_GeneratedInjector,
      XswTaskListFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      RedPacketFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      dagger.hilt.android.components.FragmentComponent,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Supplies the ViewModel factories that HiltViewModelFactory reads; its builder is reached
   * through the activity-creator entry point that ActivityComponent implements.
   */
  public abstract static class ViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.android.components.ViewModelComponent,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no app injector, so no view class is injected through this component.
   */
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of the fragment component for views inside fragments; like ViewComponent, it lists no
   * app injector.
   */
  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built from the singleton component; it lists no app injector, so no service takes injection
   * here.
   */
  public abstract static class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
