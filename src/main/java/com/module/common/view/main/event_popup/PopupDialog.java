/*
 * A Dialog base class that, on every dismiss, hands itself to PopupManager. PopupManager removes
 * it from its static queue and shows the next waiting dialog, so subclasses appear one at a time.
 */
package com.module.common.view.main.event_popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * 하나의 팝업 주체
 * 이 다이얼로그를 상속하면 하나의 팝업만 띄우는 방식이 가능해진다.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(@NonNull Context context) {
        super(context);
    }

    public PopupDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected PopupDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        // Dismissal happens first, and only then does PopupManager show the next queued dialog.
        super.dismiss();
        PopupManager.onDialogDismissed(this);
    }
}
