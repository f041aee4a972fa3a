/*
 * Binds the service-question screen, made of a LinearLayout root, two tab views each wrapped in a
 * MainTabBinding, and a FrameLayout for content. bind finds each tab view by id and passes it
 * straight to MainTabBinding.bind, so each nested binding is built before the next id is searched.
 * An exception thrown inside those calls leaves bind directly, not through the missing-id path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ServiceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBinding btnAnswer;

  @NonNull
  public final MainTabBinding btnQuestion;

  @NonNull
  public final FrameLayout cntentsFrame;

  /**
   * Holds the root view itself, cast from rootView in bind, so it matches getRoot().
   */
  @NonNull
  public final LinearLayout layout;

  private ServiceQuestionBinding(@NonNull LinearLayout rootView, @NonNull MainTabBinding btnAnswer,
      @NonNull MainTabBinding btnQuestion, @NonNull FrameLayout cntentsFrame,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnQuestion = btnQuestion;
    this.cntentsFrame = cntentsFrame;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails before either tab is
      // searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.btn_answer;
      View btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }
      // The found view becomes the root handed to MainTabBinding.bind, and only the resulting
      // wrapper is kept for the field.
      MainTabBinding btnAnswer1 = MainTabBinding.bind(btnAnswer);

      id = R.id.btn_question;
      View btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }
      // btn_question gets its own wrapper of the same type, so both tab fields expose the same
      // members.
      MainTabBinding btnQuestion1 = MainTabBinding.bind(btnQuestion);

      // Reached only after both tab bindings are built; a missing content frame still discards
      // them and throws.
      id = R.id.cntents_frame;
      FrameLayout cntentsFrame = ViewBindings.findChildViewById(rootView, id);
      if (cntentsFrame == null) {
        break missingId;
      }

      return new ServiceQuestionBinding((LinearLayout) rootView, btnAnswer1, btnQuestion1,
          cntentsFrame, layout);
    }
    // id is one of btn_answer, btn_question or cntents_frame, whichever lookup failed first;
    // failures inside the nested bind calls never reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
