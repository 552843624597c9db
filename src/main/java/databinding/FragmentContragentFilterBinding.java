/*
 * Binds the fragment_contragent_filter layout, a LinearLayout root holding a RecyclerView, a
 * search EditText, a toolbar and a progress bar. The inflate overloads build the view tree and
 * delegate to bind, which finds the four children by id in a fixed order and returns an instance
 * only when all are present. The first missing view in that order aborts binding with an exception
 * naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_contragent_filter layout. bind throws rather than build a partial binding.
 */
public final class FragmentContragentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progress;

  private FragmentContragentFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull EditText searchField, @NonNull Toolbar toolbar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.toolbar = toolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContragentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContragentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; when attachToParent is true it is added with
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_contragent_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContragentFilterBinding bind(@NonNull View rootView) {
    int id;
    // A missing recyclerView, for example, breaks out while id still equals R.id.recyclerView, so
    // the message names it and the later three views are not searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout.
      return new FragmentContragentFilterBinding((LinearLayout) rootView, recyclerView, searchField, toolbar, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
