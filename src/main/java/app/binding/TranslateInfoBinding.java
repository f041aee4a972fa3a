/*
 * Binds the translate info screen layout. The inflate overloads build the tree from the layout
 * resource, and bind checks for eight required views before creating the binding: three buttons,
 * two edit fields, a scroll view and two text views. The extra layout field is not looked up by
 * id; it is the root itself, so layout and getRoot return the same object. A missing view stops
 * the lookups and raises a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class TranslateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; public, unlike rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final ScrollView descriptionScroll;

  @NonNull
  public final TextView orgTitleText;

  @NonNull
  public final TextView worksDescText;

  /**
   * Private; bind passes the root twice, once as rootView and once as layout.
   */
  private TranslateInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button requestButton, @NonNull Button saveButton, @NonNull Button skipButton,
      @NonNull EditText descriptionEdit, @NonNull EditText titleEdit,
      @NonNull ScrollView descriptionScroll, @NonNull TextView orgTitleText,
      @NonNull TextView worksDescText) {
    this.rootView = rootView;
    this.layout = layout;
    this.requestButton = requestButton;
    this.saveButton = saveButton;
    this.skipButton = skipButton;
    this.descriptionEdit = descriptionEdit;
    this.titleEdit = titleEdit;
    this.descriptionScroll = descriptionScroll;
    this.orgTitleText = orgTitleText;
    this.worksDescText = worksDescText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built unattached so bind gets the screen's own root; when attachToParent is true, parent
    // must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_translate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, ahead of any missing-view check.
      LinearLayout layout = (LinearLayout) rootView;
      id = R.id.btn_request;
      // Lookups follow this fixed order; if several views are absent, only the first in the
      // sequence is reported, starting with the request button.
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.scroll_description;
      ScrollView descriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScroll == null) {
        break missingId;
      }

      id = R.id.text_org_title;
      TextView orgTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orgTitleText == null) {
        break missingId;
      }

      id = R.id.text_works_dec;
      TextView worksDescText = ViewBindings.findChildViewById(rootView, id);
      if (worksDescText == null) {
        break missingId;
      }

      return new TranslateInfoBinding((LinearLayout) rootView, layout, requestButton, saveButton,
          skipButton, descriptionEdit, titleEdit, descriptionScroll, orgTitleText, worksDescText);
    }
    // The message names the id set just before the failing lookup, for example one ending in
    // id/text_works_dec if only the last text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
