/*
 * Gives typed access to the search box, list, buttons and three included sections of the
 * fragment_filtered_transactions layout. inflate produces the view tree and passes it to bind,
 * which walks nine ids in a fixed order and collects the private constructor's arguments. For the
 * loading, empty and error sections the found view is wrapped by that section's own binding class,
 * so callers reach their inner views through nested binding objects. A missing id anywhere stops
 * the walk and throws with that id's resource name; no partial instance is returned.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_filtered_transactions layout. bind throws rather than build a partial binding.
 */
public final class FragmentFilteredTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View iconBadge;

  @NonNull
  public final EditText transactionsSearchBox;

  @NonNull
  public final RecyclerView transactionsList;

  /**
   * Not a view but a binding built from the included loading section's root; its views are reached
   * through that object's own fields.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final Button clearSearchBoxBtn;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button transactionFilterBtn;

  private FragmentFilteredTransactionsBinding(@NonNull LinearLayout rootView, @NonNull View iconBadge, @NonNull EditText transactionsSearchBox, @NonNull RecyclerView transactionsList, @NonNull LoadingLayoutBinding loadingLayout, @NonNull EmptyLayoutBinding emptyLayout, @NonNull ErrorLayoutBinding errorLayout, @NonNull Button clearSearchBoxBtn, @NonNull Button backBtn, @NonNull Button transactionFilterBtn) {
    this.rootView = rootView;
    this.iconBadge = iconBadge;
    this.transactionsSearchBox = transactionsSearchBox;
    this.transactionsList = transactionsList;
    this.loadingLayout = loadingLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.clearSearchBoxBtn = clearSearchBoxBtn;
    this.backBtn = backBtn;
    this.transactionFilterBtn = transactionFilterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilteredTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilteredTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_filtered_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilteredTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconBadge;
      View iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.transactionsSearchBox;
      EditText transactionsSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSearchBox == null) {
        break missingId;
      }

      id = R.id.transactionsList;
      RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // An included layout is fetched as a plain View first, and the null check runs before the
      // nested bind, so an absent include is reported under loadingLayout.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged rather
      // than through the missing-view message below.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.clearSearchBoxBtn;
      Button clearSearchBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBoxBtn == null) {
        break missingId;
      }

      // Example: if the layout lacks backBtn, the first seven lookups succeed, id becomes
      // R.id.backBtn, the message ends in <package>:id/backBtn, and transactionFilterBtn is never
      // looked up.
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.transactionFilterBtn;
      Button transactionFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (transactionFilterBtn == null) {
        break missingId;
      }

      return new FragmentFilteredTransactionsBinding((LinearLayout) rootView, iconBadge, transactionsSearchBox, transactionsList, binding_loadingLayout, binding_emptyLayout, binding_errorLayout, clearSearchBoxBtn, backBtn, transactionFilterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
