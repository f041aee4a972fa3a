/*
 * Gives typed access to the views of a works list item: an image, title, writer, genre, rank and
 * grade texts, five grade images beside a grade container, and several other images. inflate
 * creates the item and forwards it to bind, which may also be given a view inflated elsewhere.
 * bind looks up seventeen children in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. It casts the root to FrameLayout only after every lookup
 * succeeds, so an instance always holds all seventeen views, none of them null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class WorkItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a FrameLayout, unlike the LinearLayout held in viewGrade.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageFreeType;

  /**
   * imageGrade1 to imageGrade5 are five separate fields rather than an array, so code that sets a
   * grade must address each one by name. bind requires all five.
   */
  @NonNull
  public final ImageView imageGrade1;

  @NonNull
  public final ImageView imageGrade2;

  @NonNull
  public final ImageView imageGrade3;

  @NonNull
  public final ImageView imageGrade4;

  @NonNull
  public final ImageView imageGrade5;

  @NonNull
  public final ImageView imageTransUp;

  /**
   * Bound to R.id.image_view and typed as a plain ImageView, like the other image fields.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imateNew;

  @NonNull
  public final TextView textFiwWaitingDays;

  @NonNull
  public final TextView textGenre;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textWriter;

  @NonNull
  public final LinearLayout viewGrade;

  private WorkItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageCheck,
      @NonNull ImageView imageFreeType, @NonNull ImageView imageGrade1,
      @NonNull ImageView imageGrade2, @NonNull ImageView imageGrade3,
      @NonNull ImageView imageGrade4, @NonNull ImageView imageGrade5,
      @NonNull ImageView imageTransUp, @NonNull ImageView imageView,
      @NonNull ImageView imateNew, @NonNull TextView textFiwWaitingDays,
      @NonNull TextView textGenre, @NonNull TextView textGrade, @NonNull TextView textRank,
      @NonNull TextView textTitle, @NonNull TextView textWriter,
      @NonNull LinearLayout viewGrade) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imageFreeType = imageFreeType;
    this.imageGrade1 = imageGrade1;
    this.imageGrade2 = imageGrade2;
    this.imageGrade3 = imageGrade3;
    this.imageGrade4 = imageGrade4;
    this.imageGrade5 = imageGrade5;
    this.imageTransUp = imageTransUp;
    this.imageView = imageView;
    this.imateNew = imateNew;
    this.textFiwWaitingDays = textFiwWaitingDays;
    this.textGenre = textGenre;
    this.textGrade = textGrade;
    this.textRank = textRank;
    this.textTitle = textTitle;
    this.textWriter = textWriter;
    this.viewGrade = viewGrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // the item stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. The add below happens when attachToParent is true, and
    // it then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. With image_grade_3 absent, id holds
      // R.id.image_grade_3 at the break, the two grade images already found are dropped, and no
      // later child is searched.
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.image_free_type;
      ImageView imageFreeType = ViewBindings.findChildViewById(rootView, id);
      if (imageFreeType == null) {
        break missingId;
      }

      id = R.id.image_grade_1;
      ImageView imageGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (imageGrade1 == null) {
        break missingId;
      }

      id = R.id.image_grade_2;
      ImageView imageGrade2 = ViewBindings.findChildViewById(rootView, id);
      if (imageGrade2 == null) {
        break missingId;
      }

      id = R.id.image_grade_3;
      ImageView imageGrade3 = ViewBindings.findChildViewById(rootView, id);
      if (imageGrade3 == null) {
        break missingId;
      }

      id = R.id.image_grade_4;
      ImageView imageGrade4 = ViewBindings.findChildViewById(rootView, id);
      if (imageGrade4 == null) {
        break missingId;
      }

      id = R.id.image_grade_5;
      ImageView imageGrade5 = ViewBindings.findChildViewById(rootView, id);
      if (imageGrade5 == null) {
        break missingId;
      }

      id = R.id.image_trans_up;
      ImageView imageTransUp = ViewBindings.findChildViewById(rootView, id);
      if (imageTransUp == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imate_new;
      ImageView imateNew = ViewBindings.findChildViewById(rootView, id);
      if (imateNew == null) {
        break missingId;
      }

      // text_fiwWaitingDays and imate_new must match the layout ids letter for letter. A mismatch
      // makes the lookup return null, and bind throws.
      id = R.id.text_fiwWaitingDays;
      TextView textFiwWaitingDays = ViewBindings.findChildViewById(rootView, id);
      if (textFiwWaitingDays == null) {
        break missingId;
      }

      id = R.id.text_genre;
      TextView textGenre = ViewBindings.findChildViewById(rootView, id);
      if (textGenre == null) {
        break missingId;
      }

      id = R.id.text_grade;
      TextView textGrade = ViewBindings.findChildViewById(rootView, id);
      if (textGrade == null) {
        break missingId;
      }

      id = R.id.text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_writer;
      TextView textWriter = ViewBindings.findChildViewById(rootView, id);
      if (textWriter == null) {
        break missingId;
      }

      id = R.id.view_grade;
      // The result type is taken from the variable, so a view with this id that is not a
      // LinearLayout throws a ClassCastException here instead of reaching the missing-id report.
      LinearLayout viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      return new WorkItemBinding((FrameLayout) rootView, imageCheck, imageFreeType, imageGrade1,
          imageGrade2, imageGrade3, imageGrade4, imageGrade5, imageTransUp, imageView, imateNew,
          textFiwWaitingDays, textGenre, textGrade, textRank, textTitle, textWriter, viewGrade);
    }
    // Reached only through a break. The stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
