/*
 * Finds the search box's lens icon and text field under an inflated root and keeps them beside
 * that root. Both inflate overloads end in bind, which looks up each required id in turn and
 * builds the binding only when both views are present.
 */
package searchbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the search_box layout. bind throws rather than build a partial binding.
 */
public final class SearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchBoxIconLens;

  @NonNull
  public final EditText searchBoxEditText;

  private SearchBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchBoxIconLens, @NonNull EditText searchBoxEditText) {
    this.rootView = rootView;
    this.searchBoxIconLens = searchBoxIconLens;
    this.searchBoxEditText = searchBoxEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the first missing view: with the lens
    // found and the edit text absent, the message carries the edit text's resource name.
    int id;
    missingId: {
      id = R.id.searchBoxIconLens;
      ImageView searchBoxIconLens = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxIconLens == null) {
        break missingId;
      }

      id = R.id.searchBoxEditText;
      EditText searchBoxEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxEditText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new SearchBoxBinding((LinearLayout) rootView, searchBoxIconLens, searchBoxEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
