/*
 * Wraps the works_other_list layout: a LinearLayout root with a RecyclerView and a title text
 * view. Both inflate overloads end in bind, which finds the two children by id and either builds
 * the binding or throws naming the one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class WorksOtherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView themaRecyclerview;

  @NonNull
  public final TextView titleText;

  private WorksOtherListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView themaRecyclerview, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.themaRecyclerview = themaRecyclerview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksOtherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attaching stays off; addView below attaches on request
    // and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.works_other_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksOtherListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The list is checked before the title, so if both are missing only thema_recyclerview is
      // reported.
      id = R.id.thema_recyclerview;
      RecyclerView themaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (themaRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WorksOtherListBinding((LinearLayout) rootView, themaRecyclerview, titleText);
    }
    // id holds the lookup that failed, which getResourceName turns into its qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
