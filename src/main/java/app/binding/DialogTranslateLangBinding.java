/*
 * Connects the views of a dialog layout to typed fields so callers need no id lookups of their
 * own. Callers start at an inflate overload, which builds the view tree and passes it to bind, or
 * they call bind directly on a tree that already exists. bind looks up six children by id in a
 * fixed order and casts each to its widget type. Only when all six are found does it wrap them
 * with the root in a new instance. The first absent id aborts the bind with an exception naming
 * it, so no half-filled instance can exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTranslateLangBinding implements ViewBinding
{
    /**
     * The inflated or bound view itself, exposed through getRoot rather than as a public field.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and set once from bind's lookups, so it stays non-null for
     * the binding's whole life.
     */
    @NonNull
    public final RelativeLayout btnClose;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final CheckBox chkRemember;

    @NonNull
    public final RecyclerView dataRecyclerView;

    @NonNull
    public final ImageView imageBtnOther;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private DialogTranslateLangBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout btnClose,
                                       @NonNull Button btnDone,
                                       @NonNull CheckBox chkRemember,
                                       @NonNull RecyclerView dataRecyclerView,
                                       @NonNull ImageView imageBtnOther,
                                       @NonNull TextView textTitle)
    {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.chkRemember = chkRemember;
        this.dataRecyclerView = dataRecyclerView;
        this.imageBtnOther = imageBtnOther;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no parent-derived layout
     * parameters.
     */
    @NonNull
    public static DialogTranslateLangBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTranslateLangBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent)
    {
        // Inflation never attaches here; parent is passed only so the root gets layout parameters
        // of the parent's type, and any attaching is done below by hand.
        View view = inflater.inflate(R.layout.dialog_translate_lang, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view whose subtree holds the six ids; the root itself must be a RelativeLayout,
     * a cast made only after all six lookups succeed.
     */
    @NonNull
    public static DialogTranslateLangBinding bind(@NonNull View view)
    {
        // Lookups nest in field order, so when several ids are absent, only the first one in this
        // order is reported.
        int idBtnClose = R.id.btn_close;
        RelativeLayout btnClose = (RelativeLayout)ViewBindings.findChildViewById(view, idBtnClose);
        if (btnClose != null)
        {
            int idBtnDone = R.id.btn_done;
            Button btnDone = (Button)ViewBindings.findChildViewById(view, idBtnDone);
            if (btnDone != null)
            {
                int idChkRemember = R.id.chk_remember;
                CheckBox chkRemember = (CheckBox)ViewBindings.findChildViewById(view, idChkRemember);
                if (chkRemember != null)
                {
                    int idDataRecyclerView = R.id.data_recyclerview;
                    RecyclerView dataRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, idDataRecyclerView);
                    if (dataRecyclerView != null)
                    {
                        int idImageBtnOther = R.id.image_btn_other;
                        ImageView imageBtnOther = (ImageView)ViewBindings.findChildViewById(view, idImageBtnOther);
                        if (imageBtnOther != null)
                        {
                            int idTextTitle = R.id.text_title;
                            TextView textTitle = (TextView)ViewBindings.findChildViewById(view, idTextTitle);
                            if (textTitle != null)
                            {
                                // Because the root is cast here, a root of another type fails with
                                // ClassCastException rather than with the missing-view message.
                                return new DialogTranslateLangBinding((RelativeLayout)view,
                                                                      btnClose,
                                                                      btnDone,
                                                                      chkRemember,
                                                                      dataRecyclerView,
                                                                      imageBtnOther,
                                                                      textTitle);
                            }

                            // getResourceName turns the numeric id into its full resource name, so
                            // the message says which view the layout lacks.
                            String resourceNameTextTitle = view.getResources().getResourceName(idTextTitle);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceNameTextTitle));
                        }

                        String resourceNameImageBtnOther = view.getResources().getResourceName(idImageBtnOther);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameImageBtnOther));
                    }

                    String resourceNameDataRecyclerView = view.getResources().getResourceName(idDataRecyclerView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceNameDataRecyclerView));
                }

                String resourceNameChkRemember = view.getResources().getResourceName(idChkRemember);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceNameChkRemember));
            }

            String resourceNameBtnDone = view.getResources().getResourceName(idBtnDone);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnDone));
        }

        String resourceNameBtnClose = view.getResources().getResourceName(idBtnClose);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameBtnClose));
    }
}
