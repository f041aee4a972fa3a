/*
 * Wraps the dialog_bonus_event_lose layout, whose root is a RelativeLayout holding a confirm
 * control, an icon, an inner LinearLayout and a text view. Both inflate overloads hand the
 * inflated tree to bind, which looks up all four children by id and throws naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class DialogBonusEventLoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imageIcon;

  /**
   * A child LinearLayout whose id is root, separate from rootView; getRoot returns the
   * RelativeLayout, not this view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  private DialogBonusEventLoseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView imageIcon, @NonNull LinearLayout root,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imageIcon = imageIcon;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusEventLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusEventLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bonus_event_lose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusEventLoseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // If rootView is not a ViewGroup at all, findChildViewById returns null here, so the failure
      // is reported as a missing btn_confirm rather than as a bad cast.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // This id constant comes from another package's R class instead of the app's own;
      // findChildViewById matches by the integer value alone, as with every other lookup here.
      id = com.unity3d.ads.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed, so a ViewGroup root
      // of another type fails here with ClassCastException.
      return new DialogBonusEventLoseBinding((RelativeLayout) rootView, btnConfirm, imageIcon,
          root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
