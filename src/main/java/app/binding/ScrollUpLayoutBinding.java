/*
 * Binds a small layout whose RelativeLayout root holds one required Button, giving callers typed
 * access to it. inflate builds the view and delegates to bind, which returns an instance only if
 * the button is found and throws otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollUpLayoutBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnScrollUp;

    private ScrollUpLayoutBinding(@NonNull RelativeLayout rootView,
                                  @NonNull Button btnScrollUp)
    {
        this.rootView = rootView;
        this.btnScrollUp = btnScrollUp;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ScrollUpLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent)
    {
        // Inflates without attaching; a given parent shapes only the root's layout parameters, and
        // addView below needs it non-null when attaching.
        View view = inflater.inflate(R.layout.scrolll_up_layout, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScrollUpLayoutBinding bind(@NonNull View view)
    {
        int idBtnScrollUp = R.id.btn_scroll_up;
        // A null result means the id is absent from the given view's tree, which leads to the
        // exception below instead of a binding.
        Button btnScrollUp = (Button)ViewBindings.findChildViewById(view, idBtnScrollUp);
        if (btnScrollUp != null)
        {
            // The root cast happens after the lookup, so a wrong root type shows up here as a
            // ClassCastException.
            return new ScrollUpLayoutBinding((RelativeLayout)view,
                                             btnScrollUp);
        }

        String resourceNameBtnScrollUp = view.getResources().getResourceName(idBtnScrollUp);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnScrollUp));
    }
}
