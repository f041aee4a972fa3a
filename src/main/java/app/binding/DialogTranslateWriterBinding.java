/*
 * Wraps the dialog_translate_writer layout, whose root is a RelativeLayout holding a close
 * control, an ImageView and a RecyclerView. Both inflate overloads funnel into bind. bind resolves
 * the three children in field order, fails fast on the first one it cannot find, and otherwise
 * returns a holder whose public final fields and getRoot give callers direct access. None of the
 * views is looked up again after bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class DialogTranslateWriterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as RelativeLayout, not Button: the view with ID btn_close is a layout container, so
     * click handling is set on the layout itself.
     */
    @NonNull
    public final RelativeLayout btnClose;

    @NonNull
    public final ImageView imageBtnOther;

    /**
     * Bound from the ID writer_data_recyclerview, which is written in lower case, unlike the
     * camel-case field name.
     */
    @NonNull
    public final RecyclerView writerDataRecyclerView;

    private DialogTranslateWriterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnClose, @NonNull ImageView imageBtnOther,
            @NonNull RecyclerView writerDataRecyclerView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imageBtnOther = imageBtnOther;
        this.writerDataRecyclerView = writerDataRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTranslateWriterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTranslateWriterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by addView only if attachToParent is true; that
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_translate_writer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTranslateWriterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is btn_close, image_btn_other, writer_data_recyclerview; the first null
            // ends the block with id naming that view.
            id = R.id.btn_close;
            RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.image_btn_other;
            ImageView imageBtnOther = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnOther == null) {
                break missingId;
            }

            id = R.id.writer_data_recyclerview;
            RecyclerView writerDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (writerDataRecyclerView == null) {
                break missingId;
            }

            // Every child was found; the root is cast to RelativeLayout only now.
            return new DialogTranslateWriterBinding((RelativeLayout) rootView, btnClose, imageBtnOther,
                    writerDataRecyclerView);
        }
        // For example, a missing image_btn_other yields a message ending in :id/image_btn_other,
        // because getResourceName returns the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
