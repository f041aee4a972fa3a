/*
 * Binds a screen layout whose LinearLayout root holds one required TextView. inflate builds the
 * tree and hands it to bind, and bind finds the text child and wraps it with the root in a new
 * instance, or throws if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LicenseActivityBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind passes the root for both, so this is a second name for the
     * root layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView textContent;

    private LicenseActivityBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout contentLayout,
                                   @NonNull TextView textContent)
    {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textContent = textContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static LicenseActivityBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LicenseActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent)
    {
        // Parent is used only for layout parameters; attaching, when asked, happens on the next
        // lines and needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_license, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseActivityBinding bind(@NonNull View view)
    {
        // Cast before any lookup, so a root that is not a LinearLayout fails at once with
        // ClassCastException.
        LinearLayout contentLayout = (LinearLayout)view;

        int idTextContent = R.id.text_content;
        TextView textContent = (TextView)ViewBindings.findChildViewById(view, idTextContent);
        if (textContent != null)
        {
            return new LicenseActivityBinding(contentLayout,
                                              contentLayout,
                                              textContent);
        }

        String resourceNameTextContent = view.getResources().getResourceName(idTextContent);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameTextContent));
    }
}
