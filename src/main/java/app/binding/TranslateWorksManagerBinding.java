/*
 * Binds a screen layout whose LinearLayout root holds five tab-button sub-layouts, a RecyclerView,
 * a SwipeRefreshLayout, an ImageView, two TextViews and a FrameLayout. Callers either inflate the
 * layout or pass an existing tree to bind. bind resolves eleven children in a fixed order and
 * returns a binding only when all are present. Each tab button is found as a plain View and handed
 * straight to TabButtonBinding.bind, so those fields hold nested bindings rather than views. The
 * first absent id stops the chain with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TranslateWorksManagerBinding implements ViewBinding
{
    /**
     * The root view; contentLayout refers to this same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Alias of the root, set from the same cast in bind, so changes made through either field
     * affect one view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The five tab fields hold bindings built from sub-views, not the views themselves.
     */
    @NonNull
    public final TabButtonBinding btnApproved;

    @NonNull
    public final TabButtonBinding btnPending;

    @NonNull
    public final TabButtonBinding btnReject;

    @NonNull
    public final TabButtonBinding btnTotal;

    @NonNull
    public final TabButtonBinding btnTranslating;

    @NonNull
    public final RecyclerView dataRecyclerView;

    /**
     * Typed as ImageView; a view of any ImageView subclass under this id also passes the cast in
     * bind.
     */
    @NonNull
    public final ImageView imageWorksThumb;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView textWorksStatus;

    @NonNull
    public final TextView textWorksTitle;

    @NonNull
    public final FrameLayout viewWorksInfo;

    /**
     * Takes the root twice, as rootView and contentLayout; only bind calls it, after every lookup
     * has succeeded.
     */
    private TranslateWorksManagerBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout contentLayout,
                                         @NonNull TabButtonBinding btnApproved,
                                         @NonNull TabButtonBinding btnPending,
                                         @NonNull TabButtonBinding btnReject,
                                         @NonNull TabButtonBinding btnTotal,
                                         @NonNull TabButtonBinding btnTranslating,
                                         @NonNull RecyclerView dataRecyclerView,
                                         @NonNull ImageView imageWorksThumb,
                                         @NonNull SwipeRefreshLayout swipeLayout,
                                         @NonNull TextView textWorksStatus,
                                         @NonNull TextView textWorksTitle,
                                         @NonNull FrameLayout viewWorksInfo)
    {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.btnApproved = btnApproved;
        this.btnPending = btnPending;
        this.btnReject = btnReject;
        this.btnTotal = btnTotal;
        this.btnTranslating = btnTranslating;
        this.dataRecyclerView = dataRecyclerView;
        this.imageWorksThumb = imageWorksThumb;
        this.swipeLayout = swipeLayout;
        this.textWorksStatus = textWorksStatus;
        this.textWorksTitle = textWorksTitle;
        this.viewWorksInfo = viewWorksInfo;
    }

    /**
     * Returns the LinearLayout that bind received, the same object as contentLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }

    /**
     * Shortcut for inflating a detached tree with no parent.
     */
    @NonNull
    public static TranslateWorksManagerBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateWorksManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent)
    {
        // Never attaches during inflation; parent only supplies layout parameters, and a true
        // attachToParent with a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_translate_works_manager, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        // Returns whatever bind returns, so inflate throws the same missing-view exceptions.
        return bind(view);
    }

    /**
     * Accepts any view whose root is a LinearLayout and whose subtree holds all eleven ids; the
     * result holds the root under two fields.
     */
    @NonNull
    public static TranslateWorksManagerBinding bind(@NonNull View view)
    {
        // Cast first: a root of another type fails with ClassCastException before any id is
        // checked.
        LinearLayout contentLayout = (LinearLayout)view;

        // Check order: btnApproved, btnPending, btnReject, btnTotal, btnTranslating, then
        // dataRecyclerView through viewWorksInfo as declared; only the first absent id is
        // reported.
        int idBtnApproved = R.id.btn_approved;
        // Found as an untyped View because the field's type is a nested binding built from it, not
        // a widget.
        View viewBtnApproved = ViewBindings.findChildViewById(view, idBtnApproved);
        if (viewBtnApproved != null)
        {
            // The nested bind runs right after its lookup, so anything it throws surfaces before
            // later ids are checked.
            TabButtonBinding btnApproved = TabButtonBinding.bind(viewBtnApproved);

            int idBtnPending = R.id.btn_pending;
            View viewBtnPending = ViewBindings.findChildViewById(view, idBtnPending);
            if (viewBtnPending != null)
            {
                TabButtonBinding btnPending = TabButtonBinding.bind(viewBtnPending);

                int idBtnReject = R.id.btn_reject;
                View viewBtnReject = ViewBindings.findChildViewById(view, idBtnReject);
                if (viewBtnReject != null)
                {
                    TabButtonBinding btnReject = TabButtonBinding.bind(viewBtnReject);

                    int idBtnTotal = R.id.btn_total;
                    View viewBtnTotal = ViewBindings.findChildViewById(view, idBtnTotal);
                    if (viewBtnTotal != null)
                    {
                        TabButtonBinding btnTotal = TabButtonBinding.bind(viewBtnTotal);

                        int idBtnTranslating = R.id.btn_translating;
                        View viewBtnTranslating = ViewBindings.findChildViewById(view, idBtnTranslating);
                        if (viewBtnTranslating != null)
                        {
                            TabButtonBinding btnTranslating = TabButtonBinding.bind(viewBtnTranslating);

                            int idDataRecyclerView = R.id.data_recyclerview;
                            // From here each lookup result is cast straight to its widget type, so
                            // a view of another type under this id throws ClassCastException.
                            RecyclerView dataRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, idDataRecyclerView);
                            if (dataRecyclerView != null)
                            {
                                int idImageWorksThumb = R.id.image_works_thumb;
                                ImageView imageWorksThumb = (ImageView)ViewBindings.findChildViewById(view, idImageWorksThumb);
                                if (imageWorksThumb != null)
                                {
                                    int idSwipeLayout = R.id.swipe_layout;
                                    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, idSwipeLayout);
                                    if (swipeLayout != null)
                                    {
                                        int idTextWorksStatus = R.id.text_works_status;
                                        TextView textWorksStatus = (TextView)ViewBindings.findChildViewById(view, idTextWorksStatus);
                                        if (textWorksStatus != null)
                                        {
                                            int idTextWorksTitle = R.id.text_works_title;
                                            TextView textWorksTitle = (TextView)ViewBindings.findChildViewById(view, idTextWorksTitle);
                                            if (textWorksTitle != null)
                                            {
                                                // Last lookup; only past this check does bind
                                                // construct the binding.
                                                int idViewWorksInfo = R.id.view_works_info;
                                                FrameLayout viewWorksInfo = (FrameLayout)ViewBindings.findChildViewById(view, idViewWorksInfo);
                                                if (viewWorksInfo != null)
                                                {
                                                    // rootView and contentLayout receive the same
                                                    // object, so getRoot() == contentLayout always
                                                    // holds.
                                                    return new TranslateWorksManagerBinding(contentLayout,
                                                                                            contentLayout,
                                                                                            btnApproved,
                                                                                            btnPending,
                                                                                            btnReject,
                                                                                            btnTotal,
                                                                                            btnTranslating,
                                                                                            dataRecyclerView,
                                                                                            imageWorksThumb,
                                                                                            swipeLayout,
                                                                                            textWorksStatus,
                                                                                            textWorksTitle,
                                                                                            viewWorksInfo);
                                                }

                                                // Each failure branch resolves its own id to a
                                                // resource name, so the message shows the id's name
                                                // rather than a number.
                                                String resourceNameViewWorksInfo = view.getResources().getResourceName(idViewWorksInfo);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceNameViewWorksInfo));
                                            }

                                            String resourceNameTextWorksTitle = view.getResources().getResourceName(idTextWorksTitle);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceNameTextWorksTitle));
                                        }

                                        String resourceNameTextWorksStatus = view.getResources().getResourceName(idTextWorksStatus);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameTextWorksStatus));
                                    }

                                    String resourceNameSwipeLayout = view.getResources().getResourceName(idSwipeLayout);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceNameSwipeLayout));
                                }

                                String resourceNameImageWorksThumb = view.getResources().getResourceName(idImageWorksThumb);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceNameImageWorksThumb));
                            }

                            String resourceNameDataRecyclerView = view.getResources().getResourceName(idDataRecyclerView);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceNameDataRecyclerView));
                        }

                        String resourceNameBtnTranslating = view.getResources().getResourceName(idBtnTranslating);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnTranslating));
                    }

                    String resourceNameBtnTotal = view.getResources().getResourceName(idBtnTotal);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnTotal));
                }

                // Example: with btn_reject absent, btn_approved and btn_pending are found and
                // bound, then this branch throws naming btn_reject, and btn_total and every later
                // id are never looked up.
                String resourceNameBtnReject = view.getResources().getResourceName(idBtnReject);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnReject));
            }

            String resourceNameBtnPending = view.getResources().getResourceName(idBtnPending);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnPending));
        }

        // Reached when the first lookup fails; nothing later is looked up or bound.
        String resourceNameBtnApproved = view.getResources().getResourceName(idBtnApproved);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnApproved));
    }
}
