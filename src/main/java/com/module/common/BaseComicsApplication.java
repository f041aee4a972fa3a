/*
 * Builds the app-wide dependency component on first use and runs the application's own injection
 * once, before the superclass's onCreate work. The component manager holds a supplier that wires
 * DaggerComponent with this application as its context. generatedComponent returns the manager's
 * component, and injectIfNecessary casts it to ComicsComponent to request injection.
 */
package com.module.common;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseComicsApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerComponent.builder().applicationContextModule(new ApplicationContextModule(BaseComicsApplication.this)).build();
        }
    });

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes first so that injected members are ready before the superclass startup
        // runs.
        injectIfNecessary();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    protected void injectIfNecessary() {
        // The flag turns repeat calls, such as a second call from a subclass, into no-ops.
        if (!this.injected) {
            this.injected = true;
            ((ComicsComponent) this.generatedComponent()).injectComicsApplication(UnsafeCasts.unsafeCast(this));
        }

    }
}
