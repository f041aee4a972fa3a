/*
 * Dialog fragment base that carries push-message data. newInstance picks the confirm or push
 * subclass and stores the data in its arguments under "data", and onCreate reads it back into
 * fcmData.
 */
package com.module.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.module.common.http.resdata.ResFCMData;
import com.module.common.view.common.ConfirmDialogFragment;
import com.module.common.view.common.PushDialogFragment;

public class FcmFragment extends DialogFragment {

    public ResFCMData fcmData;

    /**
     * Creates a confirm or push dialog that carries the given data.
     */
    public static FcmFragment newInstance(ResFCMData data, boolean confirm) {
        FcmFragment f;
        if(confirm) {
             f =   new ConfirmDialogFragment();
        } else {
            f =    new PushDialogFragment();
        }


        Bundle args = new Bundle();
        args.putParcelable("data", data);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments newInstance sets: a fragment created any other way has null
        // arguments, and this line throws. Reading from arguments lets the data survive the
        // fragment being re-created.
        fcmData = getArguments().getParcelable("data");
    }

}
