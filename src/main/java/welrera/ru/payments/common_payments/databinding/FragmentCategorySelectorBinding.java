/*
 * Binds the search field, toolbar, list and search button of the category selector layout to typed
 * fields. inflate inflates without attaching, attaches by hand if asked (the parent must then be
 * non-null) and calls bind. bind looks the four ids up in order and throws, naming the first one
 * that is absent.
 */
package welrera.ru.payments.common_payments.databinding;

import android.widget.EditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_category_selector layout. bind throws rather than build a partial binding.
 */
public final class FragmentCategorySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is android.widget.EditText, so the view with the search id must be that class or a
   * subclass.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchButton;

  private FragmentCategorySelectorBinding(@NonNull LinearLayout rootView, @NonNull EditText search, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.search = search;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the R class of welrera.ru.commonapp, not from this binding's own
    // package.
    View root = inflater.inflate(R.layout.fragment_category_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySelectorBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id, so after a break it is the missing one. For example, it is
    // R.id.recyclerView when search and toolbar were found but the list was not, and searchButton
    // is then never searched for.
    int id;
    missingId: {
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children are found.
      return new FragmentCategorySelectorBinding((LinearLayout) rootView, search, toolbar, recyclerView, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
