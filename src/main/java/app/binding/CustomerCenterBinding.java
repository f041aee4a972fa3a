/*
 * Binds the customer-center screen layout, turning its five LinearLayout children, an underline
 * View and two TextViews into final fields beside the root. inflate builds the tree from
 * activity_customer_center and passes the root to bind. bind checks the eight children in field
 * order and stops at the first missing one, so the private constructor runs only after all eight
 * are found.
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

public final class CustomerCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bntLicense;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnPolicy;

  @NonNull
  public final LinearLayout btnQuestion;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnQuestionUnderline;

  @NonNull
  public final LinearLayout btnTrTutorial;

  /**
   * Holds the root view, not a child; bind fills it from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private CustomerCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bntLicense,
      @NonNull LinearLayout btnHelp, @NonNull LinearLayout btnPolicy,
      @NonNull LinearLayout btnQuestion, @NonNull View btnQuestionUnderline,
      @NonNull LinearLayout btnTrTutorial, @NonNull LinearLayout layout,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.bntLicense = bntLicense;
    this.btnHelp = btnHelp;
    this.btnPolicy = btnPolicy;
    this.btnQuestion = btnQuestion;
    this.btnQuestionUnderline = btnQuestionUnderline;
    this.btnTrTutorial = btnTrTutorial;
    this.layout = layout;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_center, parent, false);
    // The view is attached by hand after inflation, so bind sees the same tree whether or not it
    // is attached. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast comes first, so a root of the wrong type throws ClassCastException before any
      // child is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.bnt_license;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id. A null result breaks to the throw after this block.
      LinearLayout bntLicense = ViewBindings.findChildViewById(rootView, id);
      if (bntLicense == null) {
        break missingId;
      }

      id = R.id.btn_help;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_question;
      LinearLayout btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.btn_question_underline;
      // The lookup is typed as View, so a view of any class with this id satisfies it.
      View btnQuestionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionUnderline == null) {
        break missingId;
      }

      id = R.id.btn_tr_tutorial;
      LinearLayout btnTrTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTrTutorial == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView is cast again here, so rootView and
      // layout hold the same object.
      return new CustomerCenterBinding((LinearLayout) rootView, bntLicense, btnHelp, btnPolicy,
          btnQuestion, btnQuestionUnderline, btnTrTutorial, layout, textView2, textView3);
    }
    // For example, if textView2 is missing, the checks stop there with id equal to R.id.textView2,
    // and the message names that resource even though textView3 was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
