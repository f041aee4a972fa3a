/*
 * Gives typed access to the dialog_translate_terms layout: a RelativeLayout root with a Button
 * btn_done and a CheckBox chk_service. inflate creates the tree and passes it to bind. bind checks
 * for both children and returns an immutable holder, or throws naming the first missing ID. Unlike
 * the activity bindings, there is no container alias of the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class DialogTranslateTermsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final CheckBox chkService;

    private DialogTranslateTermsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
            @NonNull CheckBox chkService) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.chkService = chkService;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTranslateTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTranslateTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created unattached; the addView below does the attaching, so a null parent
        // is accepted only when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_translate_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTranslateTermsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_done is checked before chk_service; if both are absent, the exception names only
            // btn_done.
            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.chk_service;
            CheckBox chkService = ViewBindings.findChildViewById(rootView, id);
            if (chkService == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after both lookups, so a root of another type with
            // both children present throws ClassCastException here.
            return new DialogTranslateTermsBinding((RelativeLayout) rootView, btnDone, chkService);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
