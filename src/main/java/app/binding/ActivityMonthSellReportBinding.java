/*
 * Wraps the activity_month_sell_report layout in a binding object. The root is a LinearLayout and
 * its ExpandableListView has the ID data_list_view. inflate creates the view tree, optionally
 * attaches it, and delegates to bind. bind resolves the one required child and builds an immutable
 * holder, or throws naming the ID it could not find. getRoot and the public fields give callers
 * direct references with no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ActivityMonthSellReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Alias of the private rootView: both reference the one LinearLayout that bind receives.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ExpandableListView dataListView;

    private ActivityMonthSellReportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ExpandableListView dataListView) {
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
    public static ActivityMonthSellReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthSellReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; the attachToParent flag is honoured by the
        // explicit addView below instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_month_sell_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthSellReportBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the shared error path with id
        // still set.
        missingId: {
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.data_list_view;
            // findChildViewById returns its generic type, so a view of a different class under
            // data_list_view fails the assignment with ClassCastException.
            ExpandableListView dataListView = ViewBindings.findChildViewById(rootView, id);
            if (dataListView == null) {
                break missingId;
            }

            return new ActivityMonthSellReportBinding((LinearLayout) rootView, container, dataListView);
        }
        // getResourceName expands the int ID to package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/data_list_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
