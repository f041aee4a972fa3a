/*
 * Binds the activity_work_info_detail layout: a LinearLayout root that holds an app bar, a
 * toolbar, a title TextView, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree and
 * hands it to bind. bind looks up the five children in a fixed order and stops at the first one it
 * cannot find, reporting that ID in the exception. On success, every public field is non-null and
 * final, so callers can wire the toolbar, the refresh gesture and the list adapter without their
 * own lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.toryworks.torycomics.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWorkInfoDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root LinearLayout itself, exposed a second time under this name.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Found through the ID appbar, written without the capital letter that the field name has.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView dataListView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final Toolbar toolbar;

    private ActivityWorkInfoDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull AppBarLayout appBar,
            @NonNull RecyclerView dataListView, @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.appBar = appBar;
        this.dataListView = dataListView;
        this.swipeLayout = swipeLayout;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and added below only when attachToParent is true, so a null
        // parent is allowed only with false.
        View root = inflater.inflate(R.layout.activity_work_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkInfoDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the error path reports exactly the lookup that failed.
        int id;
        missingId: {
            LinearLayout container = (LinearLayout) rootView;
            // Lookups run appbar, data_list_view, swipe_layout, text_title, then toolbar. If
            // swipe_layout and toolbar are both missing, the break happens while id is
            // swipe_layout, so only that ID is reported.
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.data_list_view;
            RecyclerView dataListView = ViewBindings.findChildViewById(rootView, id);
            if (dataListView == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All five children are non-null at this point; the private constructor stores them
            // without further checks.
            return new ActivityWorkInfoDetailBinding((LinearLayout) rootView, container, appBar, dataListView,
                    swipeLayout, textTitle, toolbar);
        }
        // getResources comes from the root view, so the ID name resolves against the same
        // resources that inflated the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
