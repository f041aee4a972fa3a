/*
 * Binds the four required views of the dialog_country_list layout, which has a RelativeLayout
 * root, into final public fields. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent and then hand it to bind. bind checks each view in a fixed order and throws
 * on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ListView countryList;

  @NonNull
  public final TextView selectText;

  /**
   * Only bind calls this constructor, and only after all four lookups have returned non-null
   * views.
   */
  private CountryListDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button closeButton,
      @NonNull EditText searchEdit, @NonNull ListView countryList,
      @NonNull TextView selectText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.searchEdit = searchEdit;
    this.countryList = countryList;
    this.selectText = selectText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and does not receive the view. It must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null result breaks out of this block, id still holds
    // the ID of the missing view for the message below.
    missingId: {
      id = R.id.btn_input_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edit_search_country;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.list_country;
      ListView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.text_select_country;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new CountryListDialogBinding((RelativeLayout) rootView, closeButton, searchEdit,
          countryList, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
