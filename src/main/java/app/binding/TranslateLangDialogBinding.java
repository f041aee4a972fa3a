/*
 * Binds the translation language dialog layout: a done button and two RecyclerViews for the left
 * and right language lists, under a RelativeLayout root. inflate reads the
 * dialog_translate_lang_ex resource and calls bind. bind requires all three children and throws an
 * exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class TranslateLangDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView leftLangList;

  @NonNull
  public final RecyclerView rightLangList;

  /**
   * Private, so instances come only from bind with all three children found.
   */
  private TranslateLangDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button doneButton, @NonNull RecyclerView leftLangList,
      @NonNull RecyclerView rightLangList) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.leftLangList = leftLangList;
    this.rightLangList = rightLangList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TranslateLangDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateLangDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog layout's own root. A true
    // attachToParent adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_translate_lang_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateLangDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id; the order
    // btn_done, rcv_left_lang, rcv_right_lang decides which one is reported.
    missingId: {
      id = R.id.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.rcv_left_lang;
      RecyclerView leftLangList = ViewBindings.findChildViewById(rootView, id);
      if (leftLangList == null) {
        break missingId;
      }

      id = R.id.rcv_right_lang;
      RecyclerView rightLangList = ViewBindings.findChildViewById(rootView, id);
      if (rightLangList == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new TranslateLangDialogBinding((RelativeLayout) rootView, doneButton, leftLangList,
          rightLangList);
    }
    // Converts the missing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
