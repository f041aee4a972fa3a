/*
 * Binds a small layout whose LinearLayout root holds one required TextView, textMyCoin. inflate
 * creates the view tree and hands it to bind, which returns a binding once that child is found and
 * otherwise throws, naming text_my_coin.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

/**
 * My coin info layout.
 */
public final class MyCoinInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMyCoin;

  private MyCoinInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView textMyCoin) {
    this.rootView = rootView;
    this.textMyCoin = textMyCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape the root's layout params. The root is added by hand below,
    // and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_coin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCoinInfoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.text_my_coin;
      TextView textMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (textMyCoin == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a LinearLayout but does contain
      // the child fails here with ClassCastException.
      return new MyCoinInfoBinding((LinearLayout) rootView, textMyCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
