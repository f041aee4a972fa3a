/*
 * A base for MainFrameActivity that lazily builds a Hilt activity component manager and uses it to
 * inject the activity's fields. The constructor registers a context-available listener, so
 * injection runs during the activity's onCreate, before subclass code that follows super.onCreate.
 */
package com.module.common.view.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.module.common.MainHomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

 abstract class MainFrameBaseActivity extends MainHomeActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    MainFrameBaseActivity() {
        // Register the injection listener
        registerInjectionListener();
    }

    // Create component manager
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {

        // The unlocked null test skips the lock once the manager is set, and the locked test stops
        // two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the activity's members only once
    protected void injectActivity() {
        // The flag stops a repeated context-available callback from injecting twice. The cast
        // requires this object to be a MainFrameActivity.
        if (!injected) {
            injected = true;
            ((MainFrameActivityInjector) generatedComponent()).inject((MainFrameActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory so view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
