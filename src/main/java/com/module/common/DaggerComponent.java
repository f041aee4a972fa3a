/*
 * Implements the component tree declared in ComponentDefinitions. A builder creates the singleton
 * root from an application context module, and each component keeps final references to all its
 * ancestors, so it can reach any binding above it. Bindings are served by per-component
 * SwitchingProvider classes that dispatch on an integer id. Providers wrapped in DoubleCheck
 * create their object once per component instance, on the first get, while the EpisodeViewModel
 * provider builds a new object on every call. Nothing is created in initialize; objects come into
 * being only when some get runs.
 */
package com.module.common;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.api.ComicApi;

import com.bumptech.glide.RequestManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.module.common.db.WorksDao;
import com.module.common.util.ContextInfo;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.MainFrameActivityMembersInjector;
import com.module.common.view.user.preferredgenre.TendencyUpdateModule;
import com.module.common.view.workhome.episodeview.EpisodeViewActivity;
import com.module.common.view.workhome.episodeview.EpisodeViewActivityMembersInjector;
import com.module.common.view.workhome.episodeview.EpisodeViewModel;
import com.module.common.view.workhome.episodeview.EpisodeViewModelKeySetFactory;
import com.module.di.ApiServiceFactory;
import com.module.di.AppConfigFactory;
import com.module.di.AppDatabaseFactory;
import com.module.di.AppModule;
import com.module.di.AppPreferencesFactory;
import com.module.di.GlideRequestManagerFactory;
import com.module.di.OkHttpClientFactory;
import com.module.di.PreferredGenreRepositoryFactory;
import com.module.di.RetrofitFactory;
import com.module.di.TestData;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The only public entry point is builder(); every component class is private and is reached
 * through the ComponentDefinitions types.
 */
@DaggerGenerated
public final class DaggerComponent {
  private DaggerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before build. Only the application context module is stored; the other two
   * setters still reject null but otherwise change nothing.
   */
  public static final class Builder {
    private ApplicationContextModule hiltModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Required because the singleton providers for preferences, database and preferred genre all
      // take the application from this module.
      this.hiltModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder flagsModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule flagsModule) {
      Preconditions.checkNotNull(flagsModule);
      return this;
    }

    public ComponentDefinitions.ApplicationComponent build() {
      // Throws if applicationContextModule was never called. Each call makes a new root with its
      // own set of singletons.
      Preconditions.checkBuilderRequirement(hiltModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(hiltModule);
    }
  }

  /**
   * Per-activity component. It keeps the activity so the Glide request manager can be tied to it,
   * and it passes itself and its ancestors on to the fragment and view builders.
   */
  private static final class ActivityCImpl extends ComponentDefinitions.ActivityComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final Activity activity;

    /**
     * Self reference handed to children and providers so they capture this component; every
     * component class uses the same pattern.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Assigned in initialize, which the constructor calls, so it is set before any inject call can
     * read it.
     */
    private Provider<RequestManager> glideRequestManagerProvider;

    private ActivityCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activity = activityParam;

      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck caches the first RequestManager, so every injection through this activity
      // component receives the same one, and a new activity component gets a new one.
      this.glideRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<RequestManager>(singletonImpl, activityRetainedComponentImpl, activityCImpl, 0));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonImpl, activityRetainedComponentImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonImpl, activityRetainedComponentImpl, activityCImpl);
    }

    /**
     * View-model components hang off the retained parent, not this activity, so the activity is
     * not passed on.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonImpl, activityRetainedComponentImpl);
    }

    @Override
    public void inject(MainFrameActivity mainFrameActivity) {
      // MainFrameActivity receives only TestData, taken from the root's cached provider, so all
      // activities share one instance.
      injectMainFrameActivity2(mainFrameActivity);
    }

    @Override
    public void inject(EpisodeViewActivity episodeViewActivity) {
      injectEpisodeViewActivity2(episodeViewActivity);
    }

    @CanIgnoreReturnValue
    private MainFrameActivity injectMainFrameActivity2(MainFrameActivity instance) {
      MainFrameActivityMembersInjector.injectTestModule(instance, singletonImpl.testConfigProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EpisodeViewActivity injectEpisodeViewActivity2(EpisodeViewActivity instance) {
      // EpisodeViewActivity gets the activity-scoped RequestManager; the first injection here is
      // what creates it.
      EpisodeViewActivityMembersInjector.injectGlideRequestManager(instance, glideRequestManagerProvider.get());
      return instance;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Marks the single key from EpisodeViewModelKeySetFactory as a known view model. The map is
      // rebuilt on each call and resolves its class keys lazily from their string names.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(EpisodeViewModelKeySetFactory.provideKeySet(), true));
    }

    /**
     * FragmentCImpl delegates here, so view models requested from a fragment use the same key set
     * and the same retained parent as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a fresh factory on every call, each with its own ViewModelCBuilder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonImpl, activityRetainedComponentImpl));
    }

    /**
     * Dispatches on id to the one binding it stands for. Adding a binding needs both a new case
     * here and a matching id in initialize, or get throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.bumptech.glide.RequestManager 
          // Built from the stored activity, so the request manager follows this activity rather
          // than the application.
          return (T) GlideRequestManagerFactory.provideGlideRequestManager(activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Nothing in the graph reads the SavedStateHandleHolder, so build always succeeds and returns a
   * new retained component on each call.
   */
  private static final class ActivityRetainedCBuilder implements ComponentDefinitions.ActivityRetainedComponent.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ComponentDefinitions.ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(singletonImpl);
    }
  }

  /**
   * Sits between the root and the activity components. Its cached objects, the retained lifecycle
   * and the API service, are shared by every ActivityCImpl and ViewModelCImpl built from it.
   */
  private static final class ActivityRetainedComponentImpl extends ComponentDefinitions.ActivityRetainedComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<Object> activityRetainedLifecycleProvider;

    private Provider<ComicApi> apiServiceProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
      this.singletonImpl = singletonImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Both are cached per retained component, so repeated lifecycle lookups return one object
      // and all view models under this parent reuse one API service.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonImpl, activityRetainedComponentImpl, 0));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ComicApi>(singletonImpl, activityRetainedComponentImpl, 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The provider is typed Object, so the value is cast back here; id 0 returns the lifecycle
      // module's result.
      return ((ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get());
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // api.ApiService 
          // Reads the root's cached Retrofit provider, which in turn reads the root's
          // OkHttpClient. On a first call, the client is created, then Retrofit, then the API
          // service.
          return (T) ApiServiceFactory.provideApiService(singletonImpl.providesRetrofitProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Null is rejected at the setter, and build throws IllegalStateException if activity was never
   * called.
   */
  private static final class ActivityCBuilder implements ComponentDefinitions.ActivityComponent.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ComponentDefinitions.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build gives a new activity component with its own request-manager cache, but it
      // shares the retained and root parents.
      return new ActivityCImpl(singletonImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Same contract as ActivityCBuilder, with the fragment as the required value.
   */
  private static final class FragmentCBuilder implements ComponentDefinitions.FragmentComponent.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ComponentDefinitions.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Holds only its ancestors and itself; the fragment argument is required by the builder but not
   * stored here.
   */
  private static final class FragmentCImpl extends ComponentDefinitions.FragmentComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Uses the activity's factory, so fragment view models come from the same retained parent,
      // not from anything tied to the fragment.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Requires a view; build passes all four ancestors down to the new component.
   */
  private static final class ViewWithFragmentCBuilder implements ComponentDefinitions.ViewWithFragmentComponent.ViewWithFragmentComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ComponentDefinitions.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds its ancestors and itself but exposes no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends ComponentDefinitions.ViewWithFragmentComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Like ViewWithFragmentCBuilder but with no fragment parent, for views attached straight to an
   * activity.
   */
  private static final class ViewCBuilder implements ComponentDefinitions.ViewComponent.ViewComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ComponentDefinitions.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonImpl, activityRetainedComponentImpl, activityCImpl, view);
    }
  }

  /**
   * Has no bindings; it gives views a component under the activity.
   */
  private static final class ViewCImpl extends ComponentDefinitions.ViewComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Parented by the retained component, so the view models it builds are not tied to one activity
   * instance.
   */
  private static final class ViewModelCBuilder implements ComponentDefinitions.ViewModelComponent.ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ComponentDefinitions.ViewModelComponent build() {
      // Throws IllegalStateException if either setter was skipped. The new component receives only
      // the saved-state handle, which EpisodeViewModel takes as its last argument.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Built once per view-model creation. It keeps the SavedStateHandle it was given, so the view
   * model built here gets exactly that handle.
   */
  private static final class ViewModelCImpl extends ComponentDefinitions.ViewModelComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<EpisodeViewModel> episodeViewModelProvider;

    private ViewModelCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Not wrapped in DoubleCheck, so each get builds a new EpisodeViewModel while its
      // dependencies come from the cached providers above.
      this.episodeViewModelProvider = new SwitchingProvider<EpisodeViewModel>(singletonImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Keyed by the view model's fully qualified class name as a string. If EpisodeViewModel is
      // moved or renamed, this string has to change too, or lookups by its class will miss.
      return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>of("com.module.common.view.workhome.episodeview.EpisodeViewModel", ((Provider) episodeViewModelProvider)));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no assisted view-model factory is registered.
      return ImmutableMap.<Class<?>, Object>of();
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.module.common.view.workhome.episodeview.EpisodeViewModel 
          // Takes the API service from the retained parent, the preferences, works DAO and genre
          // updater from the root, and the handle from this component. Two view models built under
          // one retained component therefore share the API service and every root object, but not
          // the handle.
          return (T) new EpisodeViewModel(activityRetainedComponentImpl.apiServiceProvider.get(), singletonImpl.provideUserPreferencesProvider.get(), singletonImpl.provideDatabaseProvider.get(), singletonImpl.providePreferredGenreProvider.get(), viewModelCImpl.savedStateHandle);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a service; build attaches the new component directly to the root.
   */
  private static final class ServiceCBuilder implements ComponentDefinitions.ServiceComponent.ServiceComponentBuilder {
    private final SingletonComponentImpl singletonImpl;

    private Service service;

    private ServiceCBuilder(SingletonComponentImpl singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ComponentDefinitions.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonImpl, service);
    }
  }

  /**
   * The service is checked by the builder but not stored; the component holds only its root
   * reference and itself.
   */
  private static final class ServiceCImpl extends ComponentDefinitions.ServiceComponent {
    private final SingletonComponentImpl singletonImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonComponentImpl singletonImpl, Service serviceParam) {
      this.singletonImpl = singletonImpl;


    }
  }

  /**
   * The tree's root. Its cached providers hold the single TestData, Retrofit, OkHttpClient,
   * ContextInfo, WorksDao and TendencyUpdateModule for this root instance, and every child reads
   * them through its singletonImpl field.
   */
  private static final class SingletonComponentImpl extends ComponentDefinitions.ApplicationComponent {
    private final ApplicationContextModule hiltModule;

    private final SingletonComponentImpl singletonComponentImpl = this;

    private Provider<TestData> testConfigProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<ContextInfo> provideUserPreferencesProvider;

    private Provider<WorksDao> provideDatabaseProvider;

    private Provider<TendencyUpdateModule> providePreferredGenreProvider;

    private SingletonComponentImpl(ApplicationContextModule hiltModuleParam) {
      this.hiltModule = hiltModuleParam;
      initialize(hiltModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule hiltModuleParam) {
      // Only provider wrappers are created here, and their ids match the cases in
      // SwitchingProvider.get. Id 2 is assigned before id 1, but the order has no effect, because
      // the Retrofit case reads the OkHttp field only when get runs, after initialize has
      // finished.
      this.testConfigProvider = DoubleCheck.provider(new SwitchingProvider<TestData>(singletonComponentImpl, 0));
      this.provideOkHttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 2));
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 1));
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ContextInfo>(singletonComponentImpl, 3));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WorksDao>(singletonComponentImpl, 4));
      this.providePreferredGenreProvider = DoubleCheck.provider(new SwitchingProvider<TendencyUpdateModule>(singletonComponentImpl, 5));
    }

    /**
     * Empty body: the application's injectIfNecessary call ends here and sets nothing.
     */
    @Override
    public void injectComicsApplication(ComicsApplication application) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Nothing contributes to this flag set, so callers always receive an empty set.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonComponentImpl);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a fresh builder, and every retained component it builds shares this
      // root.
      return new ActivityRetainedCBuilder(singletonComponentImpl);
    }

    /**
     * Looks up the root's bindings by id. Cases that need other bindings call those fields' get,
     * so dependencies are resolved on demand and cached by their own DoubleCheck wrappers.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.module.di.TestData 
          return (T) AppConfigFactory.provideAppConfig();

          case 1: // retrofit2.Retrofit 
          // Goes through the cached field for id 2, so every holder of this Retrofit shares one
          // OkHttpClient.
          return (T) RetrofitFactory.provideRetrofit(singletonImpl.provideOkHttpProvider.get());

          case 2: // okhttp3.OkHttpClient 
          return (T) OkHttpClientFactory.provideOkHttpClient();

          case 3: // com.module.common.util.UserPreferences 
          // Takes the application from the context module handed to Builder; cases 4 and 5 do the
          // same, which is why build requires that module.
          return (T) AppPreferencesFactory.provideAppPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.hiltModule));

          case 4: // com.module.common.db.AppDatabase 
          return (T) AppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.hiltModule));

          case 5: // com.module.common.view.user.preferredgenre.PreferredGenre 
          // Reads the cached database provider, so the genre repository and EpisodeViewModel use
          // the same WorksDao object.
          return (T) PreferredGenreRepositoryFactory.providePreferredGenreRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.hiltModule), singletonImpl.provideDatabaseProvider.get());

          // initialize assigns only ids 0 to 5, so this throw is reached only if a new id is added
          // without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
