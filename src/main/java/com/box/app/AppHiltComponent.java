/*
 * Builds and wires the app's Hilt object graph as a tree of nested component classes. A singleton
 * component owns app-wide services, and builders derive child components for retained activity
 * state, activities, fragments, views, services and view models, each child holding references to
 * its parents. Singleton bindings are created lazily by an id-switched provider wrapped in
 * DoubleCheck, so the first get() builds a dependency chain and later calls return the cached
 * object. View models are built fresh by a second id-switched provider, and some of them then
 * receive the user manager and home repository through member injection. Activities, fragments and
 * the App get their fields through inject methods that read those singleton providers.
 */
package com.box.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.box.app.ad.data.AdsApiService;
import com.box.app.ad.data.AdsRepositoryImp;
import com.box.app.base.CommonViewModel;
import com.box.app.base.CommonViewModel_Factory;
import com.box.app.base.CommonViewModel_HiltModules;
import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.common.DeviceIDManager;
import com.box.app.data.local.AppDataStore;
import com.box.app.data.local.TokenManager;
import com.box.app.data.local.db.BoxAppDatabase;
import com.box.app.data.local.db.dao.RedPacketDao;
import com.box.app.data.remote.api.ApiService;
import com.box.app.data.remote.api.AuthApiService;
import com.box.app.data.remote.api.TaojinApiService;
import com.box.app.data.remote.api.XswApiService;
import com.box.app.data.remote.interceptor.CryptoInterceptor;
import com.box.app.data.remote.interceptor.HeaderInterceptor;
import com.box.app.di.AppModule_ProvideAdsApiServiceFactory;
import com.box.app.di.AppModule_ProvideAppDataStoreFactory;
import com.box.app.di.AppModule_ProvideAuthApiServiceFactory;
import com.box.app.di.AppModule_ProvideAuthRepositoryFactory;
import com.box.app.di.AppModule_ProvideBoxAppDatabaseFactory;
import com.box.app.di.AppModule_ProvideDeviceIDManagerFactory;
import com.box.app.di.AppModule_ProvideEarnRepositoryFactory;
import com.box.app.di.AppModule_ProvideHomeRepositoryFactory;
import com.box.app.di.AppModule_ProvideNetworkClientFactory;
import com.box.app.di.AppModule_ProvideRedPacketDaoFactory;
import com.box.app.di.AppModule_ProvideRedPacketRepositoryFactory;
import com.box.app.di.AppModule_ProvideTaojinApiServiceFactory;
import com.box.app.di.AppModule_ProvideTokenManagerFactory;
import com.box.app.di.AppModule_ProvideUserApiServiceFactory;
import com.box.app.di.AppModule_ProvideXswApiServiceFactory;
import com.box.app.manager.UserManager;
import com.box.app.ui.earn.fragment.EarnFragment;
import com.box.app.ui.earn.vm.EarnViewModel;
import com.box.app.ui.earn.vm.EarnViewModel_Factory;
import com.box.app.ui.earn.vm.EarnViewModel_HiltModules;
import com.box.app.ui.home.activity.HomeSearchActivity;
import com.box.app.ui.home.activity.NewPeopleWelfareActivity;
import com.box.app.ui.home.fragment.CplGameListFragment;
import com.box.app.ui.home.fragment.GoldEggsFragment;
import com.box.app.ui.home.fragment.GoldEggsFragmentMembersInjector;
import com.box.app.ui.home.fragment.HomeFragment;
import com.box.app.ui.home.fragment.HomeFragmentMembersInjector;
import com.box.app.ui.home.fragment.TaskListContainerFragment;
import com.box.app.ui.home.fragment.XswTaskListFragment;
import com.box.app.ui.home.vm.GoldEggsViewModel;
import com.box.app.ui.home.vm.GoldEggsViewModel_Factory;
import com.box.app.ui.home.vm.GoldEggsViewModel_HiltModules;
import com.box.app.ui.home.vm.HomeSearchViewModel;
import com.box.app.ui.home.vm.HomeSearchViewModel_HiltModules;
import com.box.app.ui.home.vm.HomeViewModel;
import com.box.app.ui.home.vm.HomeViewModel_Factory;
import com.box.app.ui.home.vm.HomeViewModel_HiltModules;
import com.box.app.ui.home.vm.NewPeopleWelfareViewModel;
import com.box.app.ui.home.vm.NewPeopleWelfareViewModel_Factory;
import com.box.app.ui.home.vm.NewPeopleWelfareViewModel_HiltModules;
import com.box.app.ui.home.vm.XswTaskListViewModel;
import com.box.app.ui.home.vm.XswTaskListViewModel_Factory;
import com.box.app.ui.home.vm.XswTaskListViewModel_HiltModules;
import com.box.app.ui.main.LoginActivity;
import com.box.app.ui.main.LoginActivity_MembersInjector;
import com.box.app.ui.main.MainActivity;
import com.box.app.ui.main.MainActivity_MembersInjector;
import com.box.app.ui.main.SplashActivity;
import com.box.app.ui.main.SplashActivity_MembersInjector;
import com.box.app.ui.main.SplashAdsActivity;
import com.box.app.ui.main.vm.LoginViewModel;
import com.box.app.ui.main.vm.LoginViewModel_Factory;
import com.box.app.ui.main.vm.LoginViewModel_HiltModules;
import com.box.app.ui.main.vm.MainViewModel;
import com.box.app.ui.main.vm.MainViewModel_Factory;
import com.box.app.ui.main.vm.MainViewModel_HiltModules;
import com.box.app.ui.main.vm.SplashViewModel;
import com.box.app.ui.main.vm.SplashViewModel_HiltModules;
import com.box.app.ui.main.vm.UserViewModel;
import com.box.app.ui.main.vm.UserViewModel_HiltModules;
import com.box.app.ui.mine.ExchangeRecordActivity;
import com.box.app.ui.mine.ExchangeRecordActivityMembersInjector;
import com.box.app.ui.mine.FeedBackActivity;
import com.box.app.ui.mine.IncomeRecordActivity;
import com.box.app.ui.mine.IncomeRecordActivityMembersInjector;
import com.box.app.ui.mine.SettingActivity;
import com.box.app.ui.mine.SettingActivityMembersInjector;
import com.box.app.ui.mine.WithdrawActivity;
import com.box.app.ui.mine.WithdrawActivityMembersInjector;
import com.box.app.ui.mine.WithdrawRecordActivity;
import com.box.app.ui.mine.WithdrawRecordActivityMembersInjector;
import com.box.app.ui.mine.fragment.MineFragment;
import com.box.app.ui.mine.fragment.MineFragmentMembersInjector;
import com.box.app.ui.mine.vm.ExchangeRecordViewModel;
import com.box.app.ui.mine.vm.ExchangeRecordViewModel_HiltModules;
import com.box.app.ui.mine.vm.FeedBackViewModel;
import com.box.app.ui.mine.vm.FeedBackViewModel_Factory;
import com.box.app.ui.mine.vm.FeedBackViewModel_HiltModules;
import com.box.app.ui.mine.vm.IncomeRecordViewModel;
import com.box.app.ui.mine.vm.IncomeRecordViewModel_HiltModules;
import com.box.app.ui.mine.vm.MineViewModel;
import com.box.app.ui.mine.vm.MineViewModel_Factory;
import com.box.app.ui.mine.vm.MineViewModel_HiltModules;
import com.box.app.ui.mine.vm.WithdrawRecordViewModel;
import com.box.app.ui.mine.vm.WithdrawRecordViewModel_HiltModules;
import com.box.app.ui.mine.vm.WithdrawViewModel;
import com.box.app.ui.mine.vm.WithdrawViewModel_HiltModules;
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity;
import com.box.app.ui.redpacket.activity.RedPacketGroupSearchActivity;
import com.box.app.ui.redpacket.fragment.RedPacketFragment;
import com.box.app.ui.redpacket.fragment.RedPacketFragment_MembersInjector;
import com.box.app.ui.redpacket.vm.RedPacketGroupDetailViewModel;
import com.box.app.ui.redpacket.vm.RedPacketGroupDetailViewModel_Factory;
import com.box.app.ui.redpacket.vm.RedPacketGroupDetailViewModel_HiltModules;
import com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel;
import com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel_HiltModules;
import com.box.app.ui.redpacket.vm.RedPacketViewModel;
import com.box.app.ui.redpacket.vm.RedPacketViewModel_Factory;
import com.box.app.ui.redpacket.vm.RedPacketViewModel_HiltModules;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.network.NetworkClient;
import app.repository.UserRepository;
import app.repository.TaskPageRepository;
import app.repository.MineApi;
import app.repository.ChatRepository;
import app.tabs.TabMenuStore;

/**
 * Groups the component implementations and their builders as static nested classes. Outside code
 * reaches the graph through builder(), and every other component is reached from the
 * SingletonComponentImpl that the builder produces.
 */
@DaggerGenerated
public final class AppHiltComponent {
  /**
   * Returns a new, empty builder on every call. Two builders that each call build() give two
   * separate singleton graphs whose cached objects are not shared.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Collects the one required module before the root component is made. It keeps no other state,
   * and calling build() again makes another independent graph.
   */
  public static final class ComponentBuilder {
    /**
     * Stays null until applicationContextModule(...) is called. Because the field is public, a
     * direct write of null here is not caught until build() checks it.
     */
    public ApplicationContextModule applicationContextModule;

    public ComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than at build(). A second call
     * replaces the earlier module, and returning this allows chained calls.
     */
    public ComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents.SingletonComponent build() {
      // Throws IllegalStateException if the module was never set. The module is needed because the
      // application context it supplies feeds AppDataStore and BoxAppDatabase creation in the
      // singleton switching provider.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Makes a service-level child of the singleton graph. The Service must be given through
   * service(...) before build(), which otherwise throws IllegalStateException.
   */
  public static final class ServiceComponentBuilderImpl implements App_HiltComponents.ServiceComponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public Service service;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // Null is rejected here with a NullPointerException, so build() only has to check that the
      // setter was called at all.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The new component shares this builder's singleton parent, so service code reads the same
      // cached singletons as activities do.
      return new ServiceComponentImpl(singletonComponent, service);
    }
  }

  /**
   * Builds the innermost component, for a View inside a fragment. It carries all four ancestor
   * components so the new component can reach bindings at every level above it. The view is
   * required and checked in build().
   */
  public static final class ViewWithFragmentComponentBuilderImpl implements App_HiltComponents.ViewWithFragmentComponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl fragmentComponent;

    public View view;

    public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builds a View component whose parent is an activity rather than a fragment. It therefore
   * carries the singleton, retained and activity components but no fragment one, and is created by
   * ActivityComponentImpl.viewComponentBuilder().
   */
  public static final class ViewComponentBuilderImpl implements App_HiltComponents.ViewComponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public View view;

    public ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  /**
   * Created by ActivityRetainedComponentImpl.activityComponentBuilder(). Activity components built
   * from one retained component share its lifecycle provider, while each one gets its own activity
   * reference, checked in build().
   */
  public static final class ActivityComponentBuilderImpl implements App_HiltComponents.ActivityComponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Created by ActivityComponentImpl.fragmentComponentBuilder() with that activity component as
   * parent, so the fragment component's view-model factory comes from the hosting activity's
   * branch.
   */
  public static final class FragmentComponentBuilderImpl implements App_HiltComponents.FragmentComponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Holds only parent references and defines no bindings or inject methods of its own. Views
   * inside fragments reach singletons through the stored singletonComponent.
   */
  public static final class ViewWithFragmentComponentImpl extends App_HiltComponents.ViewWithFragmentComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl fragmentComponent;

    public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent,
        View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;


    }
  }

  /**
   * Fragment-level component: it injects singleton objects into four fragment types and hands out
   * builders for views inside the fragment. It creates no objects of its own; every injected value
   * comes from the singleton component's cached providers.
   */
  public static final class FragmentComponentImpl extends App_HiltComponents.FragmentComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    /**
     * Passed to the view-with-fragment builder as the parent fragment component.
     */
    public final FragmentComponentImpl fragmentComponentImpl = this;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }

    /**
     * Delegates to the hosting activity's component. A fragment's view-model factory therefore
     * uses the same twenty view-model keys as its activity, and a builder bound to the same
     * retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on each call. The view must be set on it before build().
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponentImpl);
    }

    /**
     * Sets the fragment's user manager from the singleton provider. On a cold graph the first such
     * get() creates the UserManager together with its AppDataStore, and later calls return that
     * same instance. Returning the instance lets callers chain, and the annotation marks ignoring
     * the result as acceptable.
     */
    @CanIgnoreReturnValue
    public final GoldEggsFragment injectGoldEggsFragment2(GoldEggsFragment instance) {
      GoldEggsFragmentMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    /**
     * Injects the data store before the user manager. UserManager's own creation pulls
     * AppDataStore, so on a cold graph the first line builds the store and the second line reuses
     * it instead of making another.
     */
    @CanIgnoreReturnValue
    public final HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragmentMembersInjector.injectAppDataStore(instance, singletonComponent.appDataStoreProvider.get());
      HomeFragmentMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    /**
     * Uses the same single-field injection as GoldEggsFragment. MineFragment and RedPacketFragment
     * below receive the one UserManager shared across the app.
     */
    @CanIgnoreReturnValue
    public final MineFragment injectMineFragment2(MineFragment instance) {
      MineFragmentMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RedPacketFragment injectRedPacketFragment2(RedPacketFragment instance) {
      RedPacketFragment_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    /**
     * This method and the next three satisfy the component interface for fragments whose fields
     * receive nothing from this graph. Calling them has no effect.
     */
    @Override
    public void injectEarnFragment(EarnFragment earnFragment) {
    }

    @Override
    public void injectCplGameListFragment(CplGameListFragment cplGameListFragment) {
    }

    @Override
    public void injectXswTaskListFragment(XswTaskListFragment xswTaskListFragment) {
    }

    @Override
    public void injectTaskListContainerFragment(TaskListContainerFragment taskListContainerFragment) {
    }

    /**
     * The interface method returns void and forwards to the value-returning variant above, so both
     * paths perform identical injection.
     */
    @Override
    public void injectGoldEggsFragment(GoldEggsFragment goldEggsFragment) {
      injectGoldEggsFragment2(goldEggsFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
      injectMineFragment2(mineFragment);
    }

    @Override
    public void injectRedPacketFragment(RedPacketFragment redPacketFragment) {
      injectRedPacketFragment2(redPacketFragment);
    }
  }

  /**
   * View component under an activity. Like the fragment-view variant, it keeps parent references
   * only and defines no bindings or inject methods.
   */
  public static final class ViewComponentImpl extends App_HiltComponents.ViewComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final ViewComponentImpl viewComponentImpl = this;

    public ViewComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }
  }

  /**
   * Activity-level component. It supplies the view-model factory and key set used for activities,
   * builds fragment and view children with itself as parent, and injects singleton objects into
   * eight activity types. Nothing here is cached per activity; every injected object comes from
   * the singleton component.
   */
  public static final class ActivityComponentImpl extends App_HiltComponents.ActivityComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Passed as the parent to the fragment and view builders below, so that fragment components
     * can call back into this activity's view-model factory.
     */
    public final ActivityComponentImpl activityComponentImpl = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    /**
     * Combines the key map with a fresh ViewModelComponentBuilderImpl on every call. The factory
     * uses that builder to make a ViewModelComponentImpl, whose providers then construct the
     * requested view model. The builder is tied to this activity's retained component, not to the
     * activity itself.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
    }

    /**
     * Lists the same twenty fully qualified class names as
     * ViewModelComponentImpl.getHiltViewModelMap(), each mapped to the Boolean from its KeyModule.
     * The keys are strings, so classes are resolved only when looked up through LazyClassKeyMap.
     * Adding a view model means adding it here, to the provider map and to the switching provider,
     * and updating the size hint of 20 in both maps.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(20).put(ActivityViewModelClassNames.commonViewModelClassName, CommonViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.earnViewModelClassName, EarnViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.exchangeRecordViewModelClassName, ExchangeRecordViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.feedBackViewModelClassName, FeedBackViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.goldEggsViewModelClassName, GoldEggsViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.homeSearchViewModelClassName, HomeSearchViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.homeViewModelClassName, HomeViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.incomeRecordViewModelClassName, IncomeRecordViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.loginViewModelClassName, LoginViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.mainViewModelClassName, MainViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.mineViewModelClassName, MineViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.newPeopleWelfareViewModelClassName, NewPeopleWelfareViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.redPacketGroupDetailViewModelClassName, RedPacketGroupDetailViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.redPacketGroupSearchViewModelClassName, RedPacketGroupSearchViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.redPacketViewModelClassName, RedPacketViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.splashViewModelClassName, SplashViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.userViewModelClassName, UserViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.withdrawRecordViewModelClassName, WithdrawRecordViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.withdrawViewModelClassName, WithdrawViewModel_HiltModules.KeyModule.provide()).put(ActivityViewModelClassNames.xswTaskListViewModelClassName, XswTaskListViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder per call. Both savedStateHandle and viewModelLifecycle must be set
     * before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The activity passes itself as parent, so the fragment component later delegates its
      // view-model factory back to this activity.
      return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponentImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponentImpl);
    }

    /**
     * Each activity injector below pulls an object from the root component and writes it through
     * that activity's members injector. The providers are DoubleCheck-wrapped, so every activity
     * that receives a UserManager gets the same instance.
     */
    @CanIgnoreReturnValue
    public final ExchangeRecordActivity injectExchangeRecordActivity2(
        ExchangeRecordActivity instance) {
      ExchangeRecordActivityMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final IncomeRecordActivity injectIncomeRecordActivity2(IncomeRecordActivity instance) {
      IncomeRecordActivityMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    /**
     * MainActivity's session store is filled from appStateHolderProvider, which holds the
     * TabMenuStore singleton; the first call constructs it with no arguments.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectSessionStore(instance, singletonComponent.appStateHolderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingActivity injectSettingActivity2(SettingActivity instance) {
      SettingActivityMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    /**
     * The auth repository is injected first. On a cold graph that builds UserRepository from
     * AuthApiService, TokenManager and UserManager, which in turn creates NetworkClient, both
     * interceptors and AppDataStore. By the next line the data store is already cached.
     */
    @CanIgnoreReturnValue
    public final SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAuthRepository(instance, singletonComponent.authRepositoryProvider.get());
      SplashActivity_MembersInjector.injectAppDataStore(instance, singletonComponent.appDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WithdrawActivity injectWithdrawActivity2(WithdrawActivity instance) {
      WithdrawActivityMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WithdrawRecordActivity injectWithdrawRecordActivity2(WithdrawRecordActivity instance) {
      WithdrawRecordActivityMembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      return instance;
    }

    /**
     * Activities with empty inject methods, such as this one, receive no fields from the graph,
     * and the call completes without effect.
     */
    @Override
    public void injectHomeSearchActivity(HomeSearchActivity homeSearchActivity) {
    }

    @Override
    public void injectExchangeRecordActivity(ExchangeRecordActivity exchangeRecordActivity) {
      injectExchangeRecordActivity2(exchangeRecordActivity);
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity feedBackActivity) {
    }

    @Override
    public void injectIncomeRecordActivity(IncomeRecordActivity incomeRecordActivity) {
      injectIncomeRecordActivity2(incomeRecordActivity);
    }

    @Override
    public void injectWithdrawRecordActivity(WithdrawRecordActivity withdrawRecordActivity) {
      injectWithdrawRecordActivity2(withdrawRecordActivity);
    }

    @Override
    public void injectRedPacketGroupDetailActivity(
        RedPacketGroupDetailActivity redPacketGroupDetailActivity) {
    }

    @Override
    public void injectRedPacketGroupSearchActivity(
        RedPacketGroupSearchActivity redPacketGroupSearchActivity) {
    }

    @Override
    public void injectWithdrawActivity(WithdrawActivity withdrawActivity) {
      injectWithdrawActivity2(withdrawActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
      injectSettingActivity2(settingActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectSplashAdsActivity(SplashAdsActivity splashAdsActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectNewPeopleWelfareActivity(NewPeopleWelfareActivity newPeopleWelfareActivity) {
    }

    /**
     * Holds the fully qualified view-model names used as keys by getViewModelKeys(). The
     * IdentifierNameString annotation marks these strings as class names, so a shrinker that
     * renames the classes can rewrite the strings to match.
     */
    @IdentifierNameString
    public static final class ActivityViewModelClassNames {
      /**
       * These are plain strings rather than class literals, so the map holds no Class reference
       * until LazyClassKeyMap resolves a key. A name that differs from the real class would not
       * match a lookup for that class.
       */
      public static String homeSearchViewModelClassName = "com.box.app.ui.home.vm.HomeSearchViewModel";

      public static String withdrawViewModelClassName = "com.box.app.ui.mine.vm.WithdrawViewModel";

      public static String xswTaskListViewModelClassName = "com.box.app.ui.home.vm.XswTaskListViewModel";

      public static String earnViewModelClassName = "com.box.app.ui.earn.vm.EarnViewModel";

      public static String redPacketGroupDetailViewModelClassName = "com.box.app.ui.redpacket.vm.RedPacketGroupDetailViewModel";

      public static String incomeRecordViewModelClassName = "com.box.app.ui.mine.vm.IncomeRecordViewModel";

      public static String userViewModelClassName = "com.box.app.ui.main.vm.UserViewModel";

      public static String redPacketGroupSearchViewModelClassName = "com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel";

      public static String loginViewModelClassName = "com.box.app.ui.main.vm.LoginViewModel";

      public static String splashViewModelClassName = "com.box.app.ui.main.vm.SplashViewModel";

      public static String withdrawRecordViewModelClassName = "com.box.app.ui.mine.vm.WithdrawRecordViewModel";

      public static String feedBackViewModelClassName = "com.box.app.ui.mine.vm.FeedBackViewModel";

      public static String commonViewModelClassName = "com.box.app.base.CommonViewModel";

      public static String mineViewModelClassName = "com.box.app.ui.mine.vm.MineViewModel";

      public static String exchangeRecordViewModelClassName = "com.box.app.ui.mine.vm.ExchangeRecordViewModel";

      public static String homeViewModelClassName = "com.box.app.ui.home.vm.HomeViewModel";

      public static String redPacketViewModelClassName = "com.box.app.ui.redpacket.vm.RedPacketViewModel";

      public static String goldEggsViewModelClassName = "com.box.app.ui.home.vm.GoldEggsViewModel";

      public static String mainViewModelClassName = "com.box.app.ui.main.vm.MainViewModel";

      public static String newPeopleWelfareViewModelClassName = "com.box.app.ui.home.vm.NewPeopleWelfareViewModel";

      /**
       * Fields typed with each view-model class and annotated KeepFieldType, so a shrinker keeps
       * those classes even though the map keys above refer to them only by string.
       */
      @KeepFieldType
      public ExchangeRecordViewModel exchangeRecordViewModel2;

      @KeepFieldType
      public HomeViewModel homeViewModel2;

      @KeepFieldType
      public RedPacketViewModel redPacketViewModel2;

      @KeepFieldType
      public GoldEggsViewModel goldEggsViewModel2;

      @KeepFieldType
      public MainViewModel mainViewModel2;

      @KeepFieldType
      public NewPeopleWelfareViewModel newPeopleWelfareViewModel2;

      @KeepFieldType
      public HomeSearchViewModel homeSearchViewModel2;

      @KeepFieldType
      public WithdrawViewModel withdrawViewModel2;

      @KeepFieldType
      public XswTaskListViewModel xswTaskListViewModel2;

      @KeepFieldType
      public EarnViewModel earnViewModel2;

      @KeepFieldType
      public RedPacketGroupDetailViewModel redPacketGroupDetailViewModel2;

      @KeepFieldType
      public IncomeRecordViewModel incomeRecordViewModel2;

      @KeepFieldType
      public UserViewModel userViewModel2;

      @KeepFieldType
      public RedPacketGroupSearchViewModel redPacketGroupSearchViewModel2;

      @KeepFieldType
      public LoginViewModel loginViewModel2;

      @KeepFieldType
      public SplashViewModel splashViewModel2;

      @KeepFieldType
      public WithdrawRecordViewModel withdrawRecordViewModel2;

      @KeepFieldType
      public FeedBackViewModel feedBackViewModel2;

      @KeepFieldType
      public CommonViewModel commonViewModel2;

      @KeepFieldType
      public MineViewModel mineViewModel2;
    }
  }

  /**
   * Collects the two per-view-model inputs that the view-model factory supplies. build() checks
   * savedStateHandle first and then viewModelLifecycle, so a missing handle is reported even when
   * both are absent.
   */
  public static final class ViewModelComponentBuilderImpl implements App_HiltComponents.ViewModelComponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-view-model component, produced by a builder from the activity component. It exposes a map
   * from class names to providers that construct the twenty view models. Those view models get
   * singletons through the root component; nothing here is scoped to this component.
   */
  public static final class ViewModelComponentImpl extends App_HiltComponents.ViewModelComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Unlike the singleton providers, these are not wrapped in DoubleCheck, so each get()
     * constructs a new view model.
     */
    public Provider<CommonViewModel> commonViewModelProvider;

    public Provider<EarnViewModel> earnViewModelProvider;

    public Provider<ExchangeRecordViewModel> exchangeRecordViewModelProvider;

    public Provider<FeedBackViewModel> feedBackViewModelProvider;

    public Provider<GoldEggsViewModel> goldEggsViewModelProvider;

    public Provider<HomeSearchViewModel> homeSearchViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<IncomeRecordViewModel> incomeRecordViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<MineViewModel> mineViewModelProvider;

    public Provider<NewPeopleWelfareViewModel> newPeopleWelfareViewModelProvider;

    public Provider<RedPacketGroupDetailViewModel> redPacketGroupDetailViewModelProvider;

    public Provider<RedPacketGroupSearchViewModel> redPacketGroupSearchViewModelProvider;

    public Provider<RedPacketViewModel> redPacketViewModelProvider;

    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<UserViewModel> userViewModelProvider;

    public Provider<WithdrawRecordViewModel> withdrawRecordViewModelProvider;

    public Provider<WithdrawViewModel> withdrawViewModelProvider;

    public Provider<XswTaskListViewModel> xswTaskListViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      // initialize runs inside the constructor, so all twenty provider fields are set before
      // getHiltViewModelMap() can hand them out.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 19 follow the alphabetical order of the view-model class names and must match the
     * case labels in ViewModelSwitchingProvider.get(). A provider given the wrong id would build a
     * different view-model class from the one its field type names.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.commonViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 0);
      this.earnViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 1);
      this.exchangeRecordViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 2);
      this.feedBackViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 3);
      this.goldEggsViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 4);
      this.homeSearchViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 5);
      this.homeViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 6);
      this.incomeRecordViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 7);
      this.loginViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 8);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 9);
      this.mineViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 10);
      this.newPeopleWelfareViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 11);
      this.redPacketGroupDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 12);
      this.redPacketGroupSearchViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 13);
      this.redPacketViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 14);
      this.splashViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 15);
      this.userViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 16);
      this.withdrawRecordViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 17);
      this.withdrawViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 18);
      this.xswTaskListViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 19);
    }

    /**
     * Returns an empty map because none of the twenty view models here is registered as
     * assisted-injected.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Builds a new map on each call from the same provider fields, keyed by the class-name strings
     * in ViewModelClassNames. The raw Provider casts turn each typed provider into the
     * javax.inject.Provider<ViewModel> type the map needs. For example, a request for
     * HomeViewModel resolves its key, calls homeViewModelProvider.get(), and so reaches case 6.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(20).put(ViewModelClassNames.commonViewModelClassName, ((Provider) commonViewModelProvider)).put(ViewModelClassNames.earnViewModelClassName, ((Provider) earnViewModelProvider)).put(ViewModelClassNames.exchangeRecordViewModelClassName, ((Provider) exchangeRecordViewModelProvider)).put(ViewModelClassNames.feedBackViewModelClassName, ((Provider) feedBackViewModelProvider)).put(ViewModelClassNames.goldEggsViewModelClassName, ((Provider) goldEggsViewModelProvider)).put(ViewModelClassNames.homeSearchViewModelClassName, ((Provider) homeSearchViewModelProvider)).put(ViewModelClassNames.homeViewModelClassName, ((Provider) homeViewModelProvider)).put(ViewModelClassNames.incomeRecordViewModelClassName, ((Provider) incomeRecordViewModelProvider)).put(ViewModelClassNames.loginViewModelClassName, ((Provider) loginViewModelProvider)).put(ViewModelClassNames.mainViewModelClassName, ((Provider) mainViewModelProvider)).put(ViewModelClassNames.mineViewModelClassName, ((Provider) mineViewModelProvider)).put(ViewModelClassNames.newPeopleWelfareViewModelClassName, ((Provider) newPeopleWelfareViewModelProvider)).put(ViewModelClassNames.redPacketGroupDetailViewModelClassName, ((Provider) redPacketGroupDetailViewModelProvider)).put(ViewModelClassNames.redPacketGroupSearchViewModelClassName, ((Provider) redPacketGroupSearchViewModelProvider)).put(ViewModelClassNames.redPacketViewModelClassName, ((Provider) redPacketViewModelProvider)).put(ViewModelClassNames.splashViewModelClassName, ((Provider) splashViewModelProvider)).put(ViewModelClassNames.userViewModelClassName, ((Provider) userViewModelProvider)).put(ViewModelClassNames.withdrawRecordViewModelClassName, ((Provider) withdrawRecordViewModelProvider)).put(ViewModelClassNames.withdrawViewModelClassName, ((Provider) withdrawViewModelProvider)).put(ViewModelClassNames.xswTaskListViewModelClassName, ((Provider) xswTaskListViewModelProvider)).build());
    }

    /**
     * Injection happens after construction, so a CommonViewModel's user manager and home
     * repository fields are still unset while its constructor runs, and are filled only when this
     * method returns.
     */
    @CanIgnoreReturnValue
    public final CommonViewModel injectCommonViewModel2(CommonViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    /**
     * The same two fields as for CommonViewModel are set here through its members injector. The
     * earn repository has already arrived separately through the constructor.
     */
    @CanIgnoreReturnValue
    public final EarnViewModel injectEarnViewModel2(EarnViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final FeedBackViewModel injectFeedBackViewModel2(FeedBackViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final GoldEggsViewModel injectGoldEggsViewModel2(GoldEggsViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeViewModel injectHomeViewModel2(HomeViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    /**
     * LoginViewModel receives the home repository here, although its constructor takes the auth
     * repository and token manager. The user manager it gets is the same instance that
     * UserRepository was built with.
     */
    @CanIgnoreReturnValue
    public final LoginViewModel injectLoginViewModel2(LoginViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainViewModel injectMainViewModel2(MainViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MineViewModel injectMineViewModel2(MineViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NewPeopleWelfareViewModel injectNewPeopleWelfareViewModel2(
        NewPeopleWelfareViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RedPacketGroupDetailViewModel injectRedPacketGroupDetailViewModel2(
        RedPacketGroupDetailViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RedPacketViewModel injectRedPacketViewModel2(RedPacketViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final XswTaskListViewModel injectXswTaskListViewModel2(XswTaskListViewModel instance) {
      CommonViewModel_MembersInjector.injectUserManager(instance, singletonComponent.userManagerProvider.get());
      CommonViewModel_MembersInjector.injectHomeRepository(instance, singletonComponent.homeRepositoryProvider.get());
      return instance;
    }

    /**
     * A second copy of the names, used as keys of the provider map rather than of the key set. The
     * two classes list the same twenty names in a different order, which does not matter because
     * both are maps keyed by name.
     */
    @IdentifierNameString
    public static final class ViewModelClassNames {
      public static String loginViewModelClassName = "com.box.app.ui.main.vm.LoginViewModel";

      public static String withdrawViewModelClassName = "com.box.app.ui.mine.vm.WithdrawViewModel";

      public static String xswTaskListViewModelClassName = "com.box.app.ui.home.vm.XswTaskListViewModel";

      public static String incomeRecordViewModelClassName = "com.box.app.ui.mine.vm.IncomeRecordViewModel";

      public static String splashViewModelClassName = "com.box.app.ui.main.vm.SplashViewModel";

      public static String homeSearchViewModelClassName = "com.box.app.ui.home.vm.HomeSearchViewModel";

      public static String earnViewModelClassName = "com.box.app.ui.earn.vm.EarnViewModel";

      public static String mineViewModelClassName = "com.box.app.ui.mine.vm.MineViewModel";

      public static String homeViewModelClassName = "com.box.app.ui.home.vm.HomeViewModel";

      public static String redPacketGroupDetailViewModelClassName = "com.box.app.ui.redpacket.vm.RedPacketGroupDetailViewModel";

      public static String feedBackViewModelClassName = "com.box.app.ui.mine.vm.FeedBackViewModel";

      public static String redPacketViewModelClassName = "com.box.app.ui.redpacket.vm.RedPacketViewModel";

      public static String exchangeRecordViewModelClassName = "com.box.app.ui.mine.vm.ExchangeRecordViewModel";

      public static String redPacketGroupSearchViewModelClassName = "com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel";

      public static String commonViewModelClassName = "com.box.app.base.CommonViewModel";

      public static String goldEggsViewModelClassName = "com.box.app.ui.home.vm.GoldEggsViewModel";

      public static String withdrawRecordViewModelClassName = "com.box.app.ui.mine.vm.WithdrawRecordViewModel";

      public static String mainViewModelClassName = "com.box.app.ui.main.vm.MainViewModel";

      public static String newPeopleWelfareViewModelClassName = "com.box.app.ui.home.vm.NewPeopleWelfareViewModel";

      public static String userViewModelClassName = "com.box.app.ui.main.vm.UserViewModel";

      /**
       * As in the activity-level class, these typed fields keep the view-model classes for a
       * shrinker.
       */
      @KeepFieldType
      public CommonViewModel commonViewModel2;

      @KeepFieldType
      public GoldEggsViewModel goldEggsViewModel2;

      @KeepFieldType
      public WithdrawRecordViewModel withdrawRecordViewModel2;

      @KeepFieldType
      public MainViewModel mainViewModel2;

      @KeepFieldType
      public NewPeopleWelfareViewModel newPeopleWelfareViewModel2;

      @KeepFieldType
      public UserViewModel userViewModel2;

      @KeepFieldType
      public LoginViewModel loginViewModel2;

      @KeepFieldType
      public WithdrawViewModel withdrawViewModel2;

      @KeepFieldType
      public XswTaskListViewModel xswTaskListViewModel2;

      @KeepFieldType
      public IncomeRecordViewModel incomeRecordViewModel2;

      @KeepFieldType
      public SplashViewModel splashViewModel2;

      @KeepFieldType
      public HomeSearchViewModel homeSearchViewModel2;

      @KeepFieldType
      public EarnViewModel earnViewModel2;

      @KeepFieldType
      public MineViewModel mineViewModel2;

      @KeepFieldType
      public HomeViewModel homeViewModel2;

      @KeepFieldType
      public RedPacketGroupDetailViewModel redPacketGroupDetailViewModel2;

      @KeepFieldType
      public FeedBackViewModel feedBackViewModel2;

      @KeepFieldType
      public RedPacketViewModel redPacketViewModel2;

      @KeepFieldType
      public ExchangeRecordViewModel exchangeRecordViewModel2;

      @KeepFieldType
      public RedPacketGroupSearchViewModel redPacketGroupSearchViewModel2;
    }

    /**
     * Turns an int id into the construction of one view model, so one class with a switch stands
     * in for twenty separate provider classes. It reads singletons through singletonComponent at
     * get() time, so it sees whatever those providers have cached by then.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Fixed at construction. Valid values are 0 to 19; any other value reaches the default
       * branch and throws.
       */
      public final int id;

      public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases take two shapes. Some classes are built through their Factory and then passed
        // through an inject...2 method for the user manager and home repository. Others are built
        // with new and receive only constructor arguments. Case 2, for example, constructs
        // ExchangeRecordViewModel straight from the home repository with no member injection.
        switch (id) {
          case 0: // com.box.app.base.CommonViewModel 
          // CommonViewModel takes no constructor arguments; both of its dependencies arrive by
          // member injection immediately after newInstance().
          return (T) viewModelComponentImpl.injectCommonViewModel2(CommonViewModel_Factory.newInstance());

          case 1: // com.box.app.ui.earn.vm.EarnViewModel 
          // The earn repository is fetched before the view model exists. On a cold graph that
          // builds TaskPageRepository from ApiService, which itself creates NetworkClient and the
          // interceptor chain.
          return (T) viewModelComponentImpl.injectEarnViewModel2(EarnViewModel_Factory.newInstance(singletonComponent.earnRepositoryProvider.get()));

          case 2: // com.box.app.ui.mine.vm.ExchangeRecordViewModel 
          return (T) new ExchangeRecordViewModel(singletonComponent.homeRepositoryProvider.get());

          case 3: // com.box.app.ui.mine.vm.FeedBackViewModel 
          return (T) viewModelComponentImpl.injectFeedBackViewModel2(FeedBackViewModel_Factory.newInstance(singletonComponent.homeRepositoryProvider.get()));

          case 4: // com.box.app.ui.home.vm.GoldEggsViewModel 
          return (T) viewModelComponentImpl.injectGoldEggsViewModel2(GoldEggsViewModel_Factory.newInstance(singletonComponent.homeRepositoryProvider.get()));

          case 5: // com.box.app.ui.home.vm.HomeSearchViewModel 
          return (T) new HomeSearchViewModel(singletonComponent.homeRepositoryProvider.get());

          case 6: // com.box.app.ui.home.vm.HomeViewModel 
          return (T) viewModelComponentImpl.injectHomeViewModel2(HomeViewModel_Factory.newInstance(singletonComponent.homeRepositoryProvider.get()));

          case 7: // com.box.app.ui.mine.vm.IncomeRecordViewModel 
          return (T) new IncomeRecordViewModel(singletonComponent.homeRepositoryProvider.get());

          case 8: // com.box.app.ui.main.vm.LoginViewModel 
          // Two constructor dependencies plus two injected fields: UserRepository and TokenManager
          // go in through the factory, then injectLoginViewModel2 sets the user manager and home
          // repository.
          return (T) viewModelComponentImpl.injectLoginViewModel2(LoginViewModel_Factory.newInstance(singletonComponent.authRepositoryProvider.get(), singletonComponent.tokenManagerProvider.get()));

          case 9: // com.box.app.ui.main.vm.MainViewModel 
          // MainViewModel, and MineViewModel below, have no constructor dependencies, so their
          // whole wiring is the member injection step.
          return (T) viewModelComponentImpl.injectMainViewModel2(MainViewModel_Factory.newInstance());

          case 10: // com.box.app.ui.mine.vm.MineViewModel 
          return (T) viewModelComponentImpl.injectMineViewModel2(MineViewModel_Factory.newInstance());

          case 11: // com.box.app.ui.home.vm.NewPeopleWelfareViewModel 
          return (T) viewModelComponentImpl.injectNewPeopleWelfareViewModel2(NewPeopleWelfareViewModel_Factory.newInstance(singletonComponent.homeRepositoryProvider.get()));

          case 12: // com.box.app.ui.redpacket.vm.RedPacketGroupDetailViewModel 
          // The red-packet view models get redPacketRepositoryProvider, whose type is
          // ChatRepository. It is built from ApiService and the RedPacketDao backed by
          // BoxAppDatabase.
          return (T) viewModelComponentImpl.injectRedPacketGroupDetailViewModel2(RedPacketGroupDetailViewModel_Factory.newInstance(singletonComponent.redPacketRepositoryProvider.get()));

          case 13: // com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel 
          return (T) new RedPacketGroupSearchViewModel(singletonComponent.redPacketRepositoryProvider.get());

          case 14: // com.box.app.ui.redpacket.vm.RedPacketViewModel 
          return (T) viewModelComponentImpl.injectRedPacketViewModel2(RedPacketViewModel_Factory.newInstance(singletonComponent.redPacketRepositoryProvider.get()));

          case 15: // com.box.app.ui.main.vm.SplashViewModel 
          return (T) new SplashViewModel(singletonComponent.homeRepositoryProvider.get());

          case 16: // com.box.app.ui.main.vm.UserViewModel 
          // Argument order is home repository, user manager, auth repository. All three are
          // singletons, so this view model shares them with LoginViewModel and the activities.
          return (T) new UserViewModel(singletonComponent.homeRepositoryProvider.get(), singletonComponent.userManagerProvider.get(), singletonComponent.authRepositoryProvider.get());

          case 17: // com.box.app.ui.mine.vm.WithdrawRecordViewModel 
          return (T) new WithdrawRecordViewModel(singletonComponent.homeRepositoryProvider.get());

          case 18: // com.box.app.ui.mine.vm.WithdrawViewModel 
          // Takes the user manager before the home repository, the reverse of UserViewModel's
          // order, so keep the constructor's parameter order in view when editing these lines.
          return (T) new WithdrawViewModel(singletonComponent.userManagerProvider.get(), singletonComponent.homeRepositoryProvider.get());

          case 19: // com.box.app.ui.home.vm.XswTaskListViewModel 
          return (T) viewModelComponentImpl.injectXswTaskListViewModel2(XswTaskListViewModel_Factory.newInstance(singletonComponent.homeRepositoryProvider.get()));

          // Reached when a provider was created with an id that has no case; the id becomes the
          // AssertionError message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the retained-activity component, which sits between the singleton and activity levels.
   * The SavedStateHandleHolder is required and is checked in build().
   */
  public static final class ActivityRetainedComponentBuilderImpl implements App_HiltComponents.ActivityRetainedComponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedComponent build() {
      // Throws IllegalStateException when no SavedStateHandleHolder was given.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
    }
  }

  /**
   * Sits between the singleton and activity components and is the parent passed to view-model
   * builders. Its single binding is the ActivityRetainedLifecycle, created on first request and
   * then cached for the life of this component.
   */
  public static final class ActivityRetainedComponentImpl extends App_HiltComponents.ActivityRetainedComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonComponent = singletonComponent;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes repeated getActivityRetainedLifecycle() calls return one lifecycle
      // object per retained component, while a different retained component gets its own.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(singletonComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, id 0; any other id throws AssertionError.
     */
    public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public ActivityRetainedSwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Supplies the lifecycle from Hilt's lifecycle module; the DoubleCheck wrapper in
          // initialize() keeps the result.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no bindings or inject methods. It keeps the singleton parent so
   * service-level code can still reach app-wide objects.
   */
  public static final class ServiceComponentImpl extends App_HiltComponents.ServiceComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ServiceComponentImpl serviceComponentImpl = this;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service serviceParam) {
      this.singletonComponent = singletonComponent;


    }
  }

  /**
   * Root of the graph: it owns nineteen lazily created singletons, injects the App, and creates
   * retained-activity and service builders. All providers are assigned during construction, and
   * nothing is built until the first get().
   */
  public static final class SingletonComponentImpl extends App_HiltComponents.SingletonComponent {
    public final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to SwitchingProvider and the child builders so they read this
     * component's provider fields.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Each provider field is a DoubleCheck around a SwitchingProvider. The first get() builds the
     * object under a lock, and every later get() returns the same instance.
     */
    public Provider<AdsApiService> adsApiServiceProvider;

    public Provider<NetworkClient> networkClientProvider;

    public Provider<HeaderInterceptor> headerInterceptorProvider;

    public Provider<AppDataStore> appDataStoreProvider;

    public Provider<TokenManager> tokenManagerProvider;

    /**
     * Typed as CryptoInterceptor. SwitchingProvider case 5 builds it with no arguments, and
     * NetworkClient receives it as its second interceptor.
     */
    public Provider<CryptoInterceptor> networkInterceptorProvider;

    /**
     * Holds a ChatRepository. The red-packet view models read it under this field name, and the
     * App receives it through injectRedPacketRepository.
     */
    public Provider<ChatRepository> redPacketRepositoryProvider;

    public Provider<ApiService> apiServiceProvider;

    public Provider<BoxAppDatabase> boxAppDatabaseProvider;

    public Provider<RedPacketDao> redPacketDaoProvider;

    /**
     * Holds a MineApi, the dependency most view models share, either through their constructors or
     * through CommonViewModel's member injection.
     */
    public Provider<MineApi> homeRepositoryProvider;

    public Provider<TaojinApiService> taojinApiServiceProvider;

    public Provider<XswApiService> xswApiServiceProvider;

    /**
     * Holds a UserRepository, used by SplashActivity, LoginViewModel, UserViewModel and the App.
     */
    public Provider<UserRepository> authRepositoryProvider;

    public Provider<AuthApiService> authApiServiceProvider;

    public Provider<UserManager> userManagerProvider;

    public Provider<DeviceIDManager> deviceIDManagerProvider;

    /**
     * Holds the TabMenuStore that MainActivity receives as its session store.
     */
    public Provider<TabMenuStore> appStateHolderProvider;

    /**
     * Holds a TaskPageRepository, requested by EarnViewModel's constructor.
     */
    public Provider<TaskPageRepository> earnRepositoryProvider;

    /**
     * The module is stored before initialize() so that SwitchingProvider cases 4 and 9 can read
     * the application context through it later.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call makes a new AdsRepositoryImp, though all of them share the single
     * AdsApiService from the DoubleCheck provider.
     */
    public final AdsRepositoryImp adsRepositoryImp() {
      return new AdsRepositoryImp(adsApiServiceProvider.get());
    }

    /**
     * Assignment order here does not follow the ids and does not matter, because providers read
     * each other's fields only when get() runs, after the constructor has finished. What matters
     * is that each id maps to the right case in SwitchingProvider.get(). For example,
     * appDataStoreProvider uses id 4 and tokenManagerProvider uses id 3, though they are assigned
     * the other way round.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.adsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AdsApiService>(singletonComponentImpl, 0));
      this.networkClientProvider = DoubleCheck.provider(new SwitchingProvider<NetworkClient>(singletonComponentImpl, 1));
      this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HeaderInterceptor>(singletonComponentImpl, 2));
      this.appDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppDataStore>(singletonComponentImpl, 4));
      this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<TokenManager>(singletonComponentImpl, 3));
      this.networkInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<CryptoInterceptor>(singletonComponentImpl, 5));
      this.redPacketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(singletonComponentImpl, 6));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonComponentImpl, 7));
      this.boxAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<BoxAppDatabase>(singletonComponentImpl, 9));
      this.redPacketDaoProvider = DoubleCheck.provider(new SwitchingProvider<RedPacketDao>(singletonComponentImpl, 8));
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MineApi>(singletonComponentImpl, 10));
      this.taojinApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<TaojinApiService>(singletonComponentImpl, 11));
      this.xswApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<XswApiService>(singletonComponentImpl, 12));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonComponentImpl, 13));
      this.authApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonComponentImpl, 14));
      this.userManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonComponentImpl, 15));
      this.deviceIDManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIDManager>(singletonComponentImpl, 16));
      this.appStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<TabMenuStore>(singletonComponentImpl, 17));
      this.earnRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskPageRepository>(singletonComponentImpl, 18));
    }

    /**
     * The order of injection also sets creation order on a cold graph. The ads repository first
     * triggers NetworkClient, HeaderInterceptor, TokenManager, AppDataStore and CryptoInterceptor.
     * ChatRepository then adds ApiService, the DAO and the database. The home repository adds the
     * Taojin and Xsw services, the auth repository adds AuthApiService and UserManager, and the
     * last two lines only read cached objects.
     */
    @CanIgnoreReturnValue
    public final App injectApp2(App instance) {
      AppMembersInjector.injectAdsRepositoryImp(instance, adsRepositoryImp());
      AppMembersInjector.injectRedPacketRepository(instance, redPacketRepositoryProvider.get());
      AppMembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      AppMembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
      AppMembersInjector.injectUserManager(instance, userManagerProvider.get());
      AppMembersInjector.injectAppDataStore(instance, appDataStoreProvider.get());
      return instance;
    }

    /**
     * Entry point for App injection; it discards the instance that injectApp2 returns.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Exposes the DeviceIDManager singleton to callers holding the component directly; it is built
     * from AppDataStore on the first call.
     */
    @Override
    public DeviceIDManager deviceIDManager() {
      return deviceIDManagerProvider.get();
    }

    /**
     * Returns an empty set, so nothing in this graph contributes a value for that setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new builder per call. Each retained component built from it gets its own lifecycle
     * but shares this singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(singletonComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service builder gets this singleton component as its only parent.
      return new ServiceComponentBuilderImpl(singletonComponentImpl);
    }

    /**
     * Id-switched factory for the nineteen singletons. It does no caching of its own and relies on
     * the DoubleCheck wrapper in initialize(), so calling get() on a bare SwitchingProvider would
     * build a new object every time.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds one object and fetches its dependencies through the component's cached
        // providers, so requesting one singleton can build a chain. For example, a cold
        // homeRepositoryProvider.get() enters case 10, which needs ApiService (case 7). That needs
        // NetworkClient (case 1), which needs HeaderInterceptor (2) and CryptoInterceptor (5);
        // HeaderInterceptor needs TokenManager (3), which needs AppDataStore (4). Cases 11 and 12
        // then reuse the cached NetworkClient.
        switch (id) {
          case 0: // com.box.app.ad.data.AdsApiService 
          // NetworkClient is shared: this ads service, ApiService, TaojinApiService, XswApiService
          // and AuthApiService all receive the same instance.
          return (T) AppModule_ProvideAdsApiServiceFactory.provideAdsApiService(singletonComponentImpl.networkClientProvider.get());

          case 1: // com.box.app.NetworkClient 
          // The header interceptor is passed first and the crypto interceptor second, following
          // the factory's parameter order. The pair is fixed once the client is cached.
          return (T) AppModule_ProvideNetworkClientFactory.provideNetworkClient(singletonComponentImpl.headerInterceptorProvider.get(), singletonComponentImpl.networkInterceptorProvider.get());

          case 2: // com.box.app.data.remote.interceptor.HeaderInterceptor 
          // HeaderInterceptor holds the same TokenManager instance that LoginViewModel and
          // UserRepository receive.
          return (T) new HeaderInterceptor(singletonComponentImpl.tokenManagerProvider.get());

          case 3: // com.box.app.data.local.TokenManager 
          // TokenManager is built over the shared AppDataStore, so creating it first creates the
          // store if needed.
          return (T) AppModule_ProvideTokenManagerFactory.provideTokenManager(singletonComponentImpl.appDataStoreProvider.get());

          case 4: // com.box.app.data.local.AppDataStore 
          // Only cases 4 and 9 read the application context, through the module given to the root
          // builder.
          return (T) AppModule_ProvideAppDataStoreFactory.provideAppDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 5: // com.box.app.data.remote.interceptor.CryptoInterceptor 
          return (T) new CryptoInterceptor();

          case 6: // com.box.app.ChatRepository 
          // Needs both the remote ApiService and the local RedPacketDao. Creating it is what first
          // creates the BoxAppDatabase, since the DAO is its only consumer.
          return (T) AppModule_ProvideRedPacketRepositoryFactory.provideRedPacketRepository(singletonComponentImpl.apiServiceProvider.get(), singletonComponentImpl.redPacketDaoProvider.get());

          case 7: // com.box.app.data.remote.api.ApiService 
          return (T) AppModule_ProvideUserApiServiceFactory.provideUserApiService(singletonComponentImpl.networkClientProvider.get());

          case 8: // com.box.app.data.local.db.dao.RedPacketDao 
          // The DAO comes from the cached database, so every DAO request sees one database object.
          return (T) AppModule_ProvideRedPacketDaoFactory.provideRedPacketDao(singletonComponentImpl.boxAppDatabaseProvider.get());

          case 9: // com.box.app.data.local.db.BoxAppDatabase 
          return (T) AppModule_ProvideBoxAppDatabaseFactory.provideBoxAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 10: // com.box.app.MineApi 
          // Takes three API services in the order ApiService, Taojin, Xsw; all three share the
          // cached NetworkClient.
          return (T) AppModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonComponentImpl.apiServiceProvider.get(), singletonComponentImpl.taojinApiServiceProvider.get(), singletonComponentImpl.xswApiServiceProvider.get());

          case 11: // com.box.app.data.remote.api.TaojinApiService 
          return (T) AppModule_ProvideTaojinApiServiceFactory.provideTaojinApiService(singletonComponentImpl.networkClientProvider.get());

          case 12: // com.box.app.data.remote.api.XswApiService 
          return (T) AppModule_ProvideXswApiServiceFactory.provideXswApiService(singletonComponentImpl.networkClientProvider.get());

          case 13: // com.box.app.UserRepository 
          // UserRepository combines AuthApiService, TokenManager and UserManager. The UserManager
          // passed here is the same instance that is injected into activities, fragments and view
          // models.
          return (T) AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(singletonComponentImpl.authApiServiceProvider.get(), singletonComponentImpl.tokenManagerProvider.get(), singletonComponentImpl.userManagerProvider.get());

          case 14: // com.box.app.data.remote.api.AuthApiService 
          return (T) AppModule_ProvideAuthApiServiceFactory.provideAuthApiService(singletonComponentImpl.networkClientProvider.get());

          case 15: // com.box.app.manager.UserManager 
          // UserManager depends only on AppDataStore, so creating it never touches the network
          // providers.
          return (T) new UserManager(singletonComponentImpl.appDataStoreProvider.get());

          case 16: // com.box.app.common.DeviceIDManager 
          return (T) AppModule_ProvideDeviceIDManagerFactory.provideDeviceIDManager(singletonComponentImpl.appDataStoreProvider.get());

          case 17: // com.box.app.TabMenuStore 
          // TabMenuStore has no dependencies and is created directly with new.
          return (T) new TabMenuStore();

          case 18: // com.box.app.TaskPageRepository 
          // TaskPageRepository needs only ApiService, so it shares that service's NetworkClient
          // with the other repositories.
          return (T) AppModule_ProvideEarnRepositoryFactory.provideEarnRepository(singletonComponentImpl.apiServiceProvider.get());

          // Thrown for an id outside 0 to 18, with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
