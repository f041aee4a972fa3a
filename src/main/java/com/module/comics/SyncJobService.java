package com.module.comics;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/**
 * A {@link JobIntentService} whose enqueued work is ignored.
 */
public class SyncJobService extends JobIntentService {

    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 42;

    /**
     * Handle the enqueued work
     *
     * @param intent describing the work to be done
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }

    /**
     * Convenience method for enqueuing work in to this service.
     *
     * @param context the context
     * @param intent the intent to deliver to the service
     */
    public static void enqueueWork(Context context, Intent intent) {
        // The same JOB_ID must be used for every enqueue to this service. onHandleWork is empty,
        // so the delivered intent is dropped.
        JobIntentService.enqueueWork(context, SyncJobService.class, JOB_ID, intent);
    }
}
