/*
 * Gives typed access to the activity_alert layout, whose root is a LinearLayout holding a ListView
 * with the ID data_list_view. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the list, wraps the root and the list in one immutable binding, and throws if the list
 * is absent. Callers take getRoot as the screen's content and fill dataListView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ActivityAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, published under the name container; bind casts the root twice
     * to fill both fields.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ListView dataListView;

    private ActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ListView dataListView) {
        this.rootView = rootView;
        this.container = container;
        this.dataListView = dataListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout params
        // for the root, while attaching stays a separate step. With attachToParent true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID looked up last, so breaking out of this block leaves it naming
        // the view that was not found.
        missingId: {
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.data_list_view;
            ListView dataListView = ViewBindings.findChildViewById(rootView, id);
            if (dataListView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the lookup succeeds; a root of another
            // type fails here with ClassCastException, not with the missing-view error.
            return new ActivityAlertBinding((LinearLayout) rootView, container, dataListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
