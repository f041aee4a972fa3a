/*
 * Binds one row of the search-keyword list layout (R.layout.list_search_keyword_item): keyword and
 * registration-date texts, a delete control, auto-save-off, close and delete-all texts, and a
 * footer view. Instances come from inflate, which creates the row and passes it to bind, or from
 * bind called directly on an existing row view. bind checks all seven children before building the
 * instance, so no field is null. If the layout lacks one of them, bind throws with that view's id
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class SearchKeywordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoSaveOffText;

  @NonNull
  public final TextView closeText;

  /**
   * Typed as a RelativeLayout despite its btn_ id. The element with id btn_delete must be a
   * RelativeLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final TextView keywordAllDeleteText;

  @NonNull
  public final TextView keywordText;

  @NonNull
  public final TextView regDateText;

  @NonNull
  public final LinearLayout footerView;

  private SearchKeywordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView autoSaveOffText,
      @NonNull TextView closeText, @NonNull RelativeLayout deleteButton,
      @NonNull TextView keywordAllDeleteText, @NonNull TextView keywordText,
      @NonNull TextView regDateText, @NonNull LinearLayout footerView) {
    this.rootView = rootView;
    this.autoSaveOffText = autoSaveOffText;
    this.closeText = closeText;
    this.deleteButton = deleteButton;
    this.keywordAllDeleteText = keywordAllDeleteText;
    this.keywordText = keywordText;
    this.regDateText = regDateText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row's root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the row take layout params from it.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_search_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeywordItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves the block with id still set to the lookup that failed, skipping the return
    // and falling through to the exception.
    missingId: {
      id = R.id.btn_auto_save_off;
      TextView autoSaveOffText = ViewBindings.findChildViewById(rootView, id);
      if (autoSaveOffText == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_keyword_all_delete;
      TextView keywordAllDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (keywordAllDeleteText == null) {
        break missingId;
      }

      id = R.id.text_keyword;
      TextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      id = R.id.text_reg_date;
      TextView regDateText = ViewBindings.findChildViewById(rootView, id);
      if (regDateText == null) {
        break missingId;
      }

      id = R.id.view_footer;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to LinearLayout here, after
      // the lookups.
      return new SearchKeywordItemBinding((LinearLayout) rootView, autoSaveOffText, closeText,
          deleteButton, keywordAllDeleteText, keywordText, regDateText, footerView);
    }
    // If the id itself is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException, and the exception below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
