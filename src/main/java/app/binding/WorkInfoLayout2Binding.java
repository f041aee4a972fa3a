/*
 * Binds the work_info_layout_2 layout: a FrameLayout root holding an arrow ImageView and two
 * TextViews, one for a title and one for a subtitle. inflate creates the tree and passes it to
 * bind. bind checks the three children in field order and returns an immutable holder, or throws
 * naming the first ID it could not find. Callers set the title texts and the arrow image through
 * the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class WorkInfoLayout2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from the ID image_arrow, the first of the three views that bind checks.
     */
    @NonNull
    public final ImageView imageArrow;

    /**
     * Bound from the ID text_sub_title; it is looked up before text_title even though the two are
     * declared together.
     */
    @NonNull
    public final TextView textSubTitle;

    @NonNull
    public final TextView textTitle;

    private WorkInfoLayout2Binding(@NonNull FrameLayout rootView, @NonNull ImageView imageArrow,
            @NonNull TextView textSubTitle, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageArrow = imageArrow;
        this.textSubTitle = textSubTitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkInfoLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkInfoLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but left detached, so the parent's layout params
        // apply; attaching happens only through addView below.
        View root = inflater.inflate(R.layout.work_info_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkInfoLayout2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is image_arrow, text_sub_title, text_title. If both text views are missing,
            // only text_sub_title is named, because that break happens first.
            id = R.id.image_arrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.text_sub_title;
            TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubTitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens only after all three lookups succeed.
            return new WorkInfoLayout2Binding((FrameLayout) rootView, imageArrow, textSubTitle, textTitle);
        }
        // getResourceName turns the failed int ID into package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
