/*
 * Binds the activity_search layout: an app bar with a toolbar, a search field, two RecyclerViews,
 * a LinearLayout and a count TextView under a LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind can also take a root inflated elsewhere. It resolves each child by ID in
 * a fixed order and builds the holder only when all seven are found. The root is exposed both
 * through getRoot and as contentLayout, so both refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.module.common.view.search.ClearableAutoCompleteTextView;
import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID; bind assigns the root itself here, so changes to contentLayout apply to the
   * whole layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView dataRecyclerView;

  /**
   * Typed as ClearableAutoCompleteTextView, so the view under edit_search must be of that type or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ClearableAutoCompleteTextView searchEdit;

  @NonNull
  public final RecyclerView popularityRecyclerView;

  @NonNull
  public final LinearLayout popularityWordLayout;

  @NonNull
  public final TextView searchCountText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind creates instances, after every required view has been found.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView dataRecyclerView, @NonNull ClearableAutoCompleteTextView searchEdit,
      @NonNull RecyclerView popularityRecyclerView, @NonNull LinearLayout popularityWordLayout,
      @NonNull TextView searchCountText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.dataRecyclerView = dataRecyclerView;
    this.searchEdit = searchEdit;
    this.popularityRecyclerView = popularityRecyclerView;
    this.popularityWordLayout = popularityWordLayout;
    this.searchCountText = searchCountText;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is always the search layout itself. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // before any ID is checked.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // Lookups run in the order appbar, data_recyclerview, edit_search, popularity_recyclerview,
    // popularity_word_view, text_search_count, toolbar. id is set before each one, so the break
    // leaves id holding the first missing ID in that order.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.data_recyclerview;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_search;
      ClearableAutoCompleteTextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.popularity_recyclerview;
      RecyclerView popularityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularityRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularity_word_view;
      LinearLayout popularityWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularityWordLayout == null) {
        break missingId;
      }

      id = R.id.text_search_count;
      TextView searchCountText = ViewBindings.findChildViewById(rootView, id);
      if (searchCountText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the second cast gives the same object that
      // contentLayout already holds.
      return new SearchActivityBinding((LinearLayout) rootView, contentLayout, appBar,
          dataRecyclerView, searchEdit, popularityRecyclerView, popularityWordLayout,
          searchCountText, toolbar);
    }
    // Resolves the failing ID to its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
