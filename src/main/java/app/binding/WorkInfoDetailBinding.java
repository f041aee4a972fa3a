/*
 * Wraps the workinfo_detail layout, a LinearLayout root with five text views. inflate builds the
 * tree and passes it to bind, which looks up each text view in a fixed order. The first absent one
 * stops the search and is named in a NullPointerException; otherwise all five and the root go to
 * the private constructor, and callers read the public final fields.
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

public final class WorkInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textUserAge;

  @NonNull
  public final TextView textWriter;

  @NonNull
  public final TextView textWriterOrgnm;

  /**
   * Private so that instances come only through bind, which ensures none of the five arguments is
   * null.
   */
  private WorkInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textCategory,
      @NonNull TextView textDesc, @NonNull TextView textUserAge, @NonNull TextView textWriter,
      @NonNull TextView textWriterOrgnm) {
    this.rootView = rootView;
    this.textCategory = textCategory;
    this.textDesc = textDesc;
    this.textUserAge = textUserAge;
    this.textWriter = textWriter;
    this.textWriterOrgnm = textWriterOrgnm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root carries no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workinfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkInfoDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.text_category;
      // If the found view is not a TextView, the generic return's implicit cast throws
      // ClassCastException at this assignment instead of the missing-view error.
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_user_age;
      TextView textUserAge = ViewBindings.findChildViewById(rootView, id);
      if (textUserAge == null) {
        break missingId;
      }

      id = R.id.text_writer;
      TextView textWriter = ViewBindings.findChildViewById(rootView, id);
      if (textWriter == null) {
        break missingId;
      }

      // Last lookup: if text_writer_orgnm is missing, the four earlier text views were all found,
      // and the message names text_writer_orgnm.
      id = R.id.text_writer_orgnm;
      TextView textWriterOrgnm = ViewBindings.findChildViewById(rootView, id);
      if (textWriterOrgnm == null) {
        break missingId;
      }

      return new WorkInfoDetailBinding((LinearLayout) rootView, textCategory, textDesc, textUserAge,
          textWriter, textWriterOrgnm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
