/*
 * Binds the list_country_item layout: a FrameLayout root that holds one TextView with the ID
 * text_title. inflate creates the tree, optionally attaches it, and hands it to bind, which
 * returns the holder or throws if the text view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ListCountryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textTitle;

    private ListCountryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCountryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attach false lets the parent supply layout params for the root
        // without adding the view; addView runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_country_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCountryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one lookup, so the error path can only ever name text_title.
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast to FrameLayout runs after the lookup, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            return new ListCountryItemBinding((FrameLayout) rootView, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
