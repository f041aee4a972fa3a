/*
 * Binds one row layout, a FrameLayout root holding three required TextViews, to typed fields. The
 * inflate overloads create the row and pass it to bind. bind finds the three text views in turn
 * and builds the instance only when all exist; otherwise it throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListCoinItemBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textBonusTitle;

    @NonNull
    public final TextView textCoin;

    @NonNull
    public final TextView textCoinPrice;

    /**
     * Private; bind is the only caller and has already verified every argument.
     */
    private ListCoinItemBinding(@NonNull FrameLayout rootView,
                                @NonNull TextView textBonusTitle,
                                @NonNull TextView textCoin,
                                @NonNull TextView textCoinPrice)
    {
        this.rootView = rootView;
        this.textBonusTitle = textBonusTitle;
        this.textCoin = textCoin;
        this.textCoinPrice = textCoinPrice;
    }

    @NonNull
    @Override
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ListCoinItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching forced off and adds the view to parent afterwards only when asked;
     * asking with a null parent throws NullPointerException.
     */
    @NonNull
    public static ListCoinItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.list_coin_item, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListCoinItemBinding bind(@NonNull View view)
    {
        // Checks run text_bonus_title, then text_coin, then text_coin_price; for example, if the
        // last two are both absent, the message names only the text_coin id.
        int idTextBonusTitle = R.id.text_bonus_title;
        TextView textBonusTitle = (TextView)ViewBindings.findChildViewById(view, idTextBonusTitle);
        if (textBonusTitle != null)
        {
            int idTextCoin = R.id.text_coin;
            TextView textCoin = (TextView)ViewBindings.findChildViewById(view, idTextCoin);
            if (textCoin != null)
            {
                int idTextCoinPrice = R.id.text_coin_price;
                TextView textCoinPrice = (TextView)ViewBindings.findChildViewById(view, idTextCoinPrice);
                if (textCoinPrice != null)
                {
                    // The root cast comes last, so a root that is not a FrameLayout is reported
                    // only after all three children were found.
                    return new ListCoinItemBinding((FrameLayout)view,
                                                   textBonusTitle,
                                                   textCoin,
                                                   textCoinPrice);
                }

                // Builds the message from the id's resource name instead of its number.
                String resourceNameTextCoinPrice = view.getResources().getResourceName(idTextCoinPrice);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceNameTextCoinPrice));
            }

            String resourceNameTextCoin = view.getResources().getResourceName(idTextCoin);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceNameTextCoin));
        }

        String resourceNameTextBonusTitle = view.getResources().getResourceName(idTextBonusTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameTextBonusTitle));
    }
}
