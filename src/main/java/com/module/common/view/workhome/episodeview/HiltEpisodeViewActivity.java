/*
 * Base activity that makes EpisodeViewActivity injectable through Hilt. Its constructor registers
 * a context-available listener, so injection runs once the activity's context exists rather than
 * at construction. A component manager is created lazily, once per activity, under a lock, and
 * generatedComponent reads through it. getDefaultViewModelProviderFactory wraps the default
 * factory so Hilt ViewModels such as EpisodeViewModel can be created.
 */
package com.module.common.view.workhome.episodeview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.module.common.MainHomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltEpisodeViewActivity extends MainHomeActivity implements GeneratedComponentManagerHolder {
    // Generated component holder support.
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that a second context-available callback does not inject the fields again.
     */
    private boolean injected = false;

    HiltEpisodeViewActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager associated with this activity.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the inner check stops two threads from each creating one.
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
     * Creates a new component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects dependencies into this activity.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call made during injection returns
            // without injecting twice.
            injected = true;
            ((EpisodeViewActivityComponent)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
