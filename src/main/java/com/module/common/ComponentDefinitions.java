/*
 * Declares the injection graph as a tree of components. An application-wide singleton root sits at
 * the top, with an activity-retained component under it and an activity component under that.
 * Fragment, view, view-with-fragment, view-model and service children hang off these. Each child
 * is reached through a builder module listed on its parent; that module names the child as a
 * subcomponent and binds its builder to the platform builder type that callers request. These
 * declarations are contracts only, and DaggerComponent supplies their implementations.
 */
package com.module.common;

import com.module.common.view.main.MainFrameActivityInjector;
import com.module.common.view.workhome.episodeview.EpisodeViewActivityComponent;
import com.module.common.view.workhome.episodeview.EpisodeViewModelHiltModules;
import com.module.di.RequestManagerModule;
import com.module.di.RepositoryModule;
import com.module.di.AppModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder only: the private constructor blocks instances, and every member is a nested type.
 */
public final class ComponentDefinitions {

    private ComponentDefinitions() {
    }

    /**
     * Scope for a view inside a fragment. It binds nothing of its own and is built from
     * FragmentComponent through ViewWithFragmentBuilderModule.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Per-fragment scope. It exposes the view-model factory entry point and the builder for views
     * inside the fragment; its only module makes ViewWithFragmentComponent reachable.
     */
    @Subcomponent(
            modules = ViewWithFragmentBuilderModule.class
    )
    @FragmentScoped
    public static abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    /**
     * Per-view scope for views attached directly to an activity, built from ActivityComponent; it
     * adds no bindings.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }
    }

    /**
     * Created for each view model from the retained component. The binding module supplies the
     * view-model providers, and the saved-state module lets them receive a SavedStateHandle.
     */
    @Subcomponent(
            modules = {
                    EpisodeViewModelHiltModules.ViewModelBindingModule.class,
                    HiltWrapper_SavedStateHandleModule.class
            }
    )
    @ViewModelScoped
    public static abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }
    }

    /**
     * Per-activity scope. Besides the platform entry points, it implements the injector interfaces
     * for MainFrameActivity and EpisodeViewActivity, so those activities get their members here.
     * RequestManagerModule supplies the activity-bound image request manager, and the two builder
     * modules open fragment and view children.
     */
    @Subcomponent(
            modules = {
                    RequestManagerModule.class,
                    FragmentBuilderModule.class,
                    ViewBuilderModule.class,
                    HiltWrapper_ActivityModule.class,
                    HiltWrapper_DefaultViewModelFactories_ActivityModule.class
            }
    )
    @ActivityScoped
    public static abstract class ActivityComponent implements MainFrameActivityInjector, EpisodeViewActivityComponent, dagger.hilt.android.components.ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }

    /**
     * Sits above ActivityComponent. Objects scoped here outlive a single activity instance and are
     * shared by every activity and view-model component built under it. Its modules feed
     * repositories, the view-model key set and the retained lifecycle.
     */
    @Subcomponent(
            modules = {
                    RepositoryModule.class,
                    ActivityBuilderModule.class,
                    ViewModelBuilderModule.class,
                    EpisodeViewModelHiltModules.ViewModelKeyModule.class,
                    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
            }
    )
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Per-service scope, opened from the root through ServiceBuilderModule; it adds no bindings.
     */
    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }
    }

    @Component(
            modules = {
                    AppModule.class,
                    ApplicationContextModule.class,
                    ActivityRetainedBuilderModule.class,
                    ServiceBuilderModule.class,
                    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
            }
    )
    @Singleton
    public static abstract class ApplicationComponent implements ComicsComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Registers ViewWithFragmentComponent as a child of any component that lists this module, and
     * exposes its builder under the platform type. DisableInstallInCheck allows the module to
     * carry no InstallIn annotation, because it is listed by hand.
     */
    @Module(subcomponents = ViewWithFragmentComponent.class)
    @DisableInstallInCheck
    interface ViewWithFragmentBuilderModule {
        @Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentComponent.ViewWithFragmentComponentBuilder builder);
    }

    /**
     * Listed by ActivityComponent, so fragments get their components from their activity's
     * component.
     */
    @Module(subcomponents = FragmentComponent.class)
    @DisableInstallInCheck
    interface FragmentBuilderModule {
        @Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentComponent.FragmentComponentBuilder builder);
    }

    /**
     * Also listed by ActivityComponent; it gives views outside a fragment their builder.
     */
    @Module(subcomponents = ViewComponent.class)
    @DisableInstallInCheck
    interface ViewBuilderModule {
        @Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewComponent.ViewComponentBuilder builder);
    }

    /**
     * Listed by ActivityRetainedComponent, so view-model components hang off the retained lifetime
     * rather than a single activity.
     */
    @Module(subcomponents = ViewModelComponent.class)
    @DisableInstallInCheck
    interface ViewModelBuilderModule {
        @Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelComponent.ViewModelComponentBuilder builder);
    }

    /**
     * Listed by ActivityRetainedComponent, which lets the retained component build activity
     * components.
     */
    @Module(subcomponents = ActivityComponent.class)
    @DisableInstallInCheck
    interface ActivityBuilderModule {
        @Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityComponent.ActivityComponentBuilder builder);
    }

    /**
     * Listed by the root, which makes the retained component a direct child of the singleton
     * scope.
     */
    @Module(subcomponents = ActivityRetainedComponent.class)
    @DisableInstallInCheck
    interface ActivityRetainedBuilderModule {
        @Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
    }

    /**
     * Listed by the root, so services get components directly under the singleton scope.
     */
    @Module(subcomponents = ServiceComponent.class)
    @DisableInstallInCheck
    interface ServiceBuilderModule {
        @Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceComponent.ServiceComponentBuilder builder);
    }

}
