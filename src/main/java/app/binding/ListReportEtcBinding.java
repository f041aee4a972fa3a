/*
 * Binds the list_report_etc_layout row, an EditText, an ImageView and a TextView under a
 * RelativeLayout root. It shares the image_radio and text_title ids with ListReportItemBinding and
 * adds edit_description, which is looked up first. inflate loads the layout and calls bind, which
 * resolves each id in order and throws on the first miss.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ListReportEtcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so only bind constructs it, and only after all three lookups have returned non-null
   * views.
   */
  private ListReportEtcBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editDescription, @NonNull ImageView imageRadio,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editDescription = editDescription;
    this.imageRadio = imageRadio;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReportEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReportEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_report_etc_layout, parent, false);
    // A true flag requires a non-null parent, since the view is added to it by hand after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReportEtcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return, so the only way past the block is the
    // error path below.
    missingId: {
      id = R.id.edit_description;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.image_radio;
      ImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a wrong root type surfaces only after all
      // three children are found.
      return new ListReportEtcBinding((RelativeLayout) rootView, editDescription, imageRadio,
          textTitle);
    }
    // For example, with edit_description present but image_radio missing, id is R.id.image_radio,
    // and text_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
