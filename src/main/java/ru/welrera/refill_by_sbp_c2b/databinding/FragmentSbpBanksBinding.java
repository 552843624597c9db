/*
 * Finds the six child views of fragment_sbp_banks, among them two separate progress bars, the
 * search field and the list, and keeps them with the LinearLayout root. inflate and bind share one
 * path: inflate never attaches through the inflater, and bind returns only when every view is
 * present, checking them in the order the fields are listed.
 */
package ru.welrera.refill_by_sbp_c2b.databinding;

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
import ru.welrera.refill_by_sbp_c2b.R;

/**
 * Holds the views of the fragment_sbp_banks layout. bind throws rather than build a partial binding.
 */
public final class FragmentSbpBanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final ProgressBar blockingProgressBar;

  @NonNull
  public final RecyclerView sbpBanksRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so a view of any class under nothingIsFoundView's id passes the lookup.
   */
  @NonNull
  public final View nothingIsFoundView;

  /**
   * Private; its only caller is bind, after all six lookups succeed.
   */
  private FragmentSbpBanksBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar contentProgressBar, @NonNull ProgressBar blockingProgressBar, @NonNull RecyclerView sbpBanksRecyclerView, @NonNull EditText searchEditText, @NonNull Toolbar toolbar, @NonNull View nothingIsFoundView) {
    this.rootView = rootView;
    this.contentProgressBar = contentProgressBar;
    this.blockingProgressBar = blockingProgressBar;
    this.sbpBanksRecyclerView = sbpBanksRecyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    this.nothingIsFoundView = nothingIsFoundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpBanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root stays the layout's LinearLayout; addView does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sbp_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpBanksBinding bind(@NonNull View rootView) {
    // The last id tried; it is read only after a break, where it names the missing view.
    int id;
    missingId: {
      // contentProgressBar is checked first, so it is the one reported when several views are
      // absent.
      id = R.id.contentProgressBar;
      ProgressBar contentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressBar == null) {
        break missingId;
      }

      id = R.id.blockingProgressBar;
      ProgressBar blockingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgressBar == null) {
        break missingId;
      }

      id = R.id.sbpBanksRecyclerView;
      RecyclerView sbpBanksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sbpBanksRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nothingIsFoundView;
      View nothingIsFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingIsFoundView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new FragmentSbpBanksBinding((LinearLayout) rootView, contentProgressBar, blockingProgressBar, sbpBanksRecyclerView, searchEditText, toolbar, nothingIsFoundView);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
