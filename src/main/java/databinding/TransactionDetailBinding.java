/*
 * Collects six views of the transaction_detail layout into typed fields beside the root
 * LinearLayout: a frame, a RecyclerView, a NestedScrollView, the sign-actions view, a plain View
 * and a progress bar. Inflation builds the layout, optionally adds it to a parent, then hands it
 * to bind, which searches the root for each ID in a fixed order and throws on the first absent one
 * instead of returning a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.TransactionSignActionsView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the transaction_detail layout. bind throws rather than build a partial binding.
 */
public final class TransactionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final RecyclerView childrenView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TransactionSignActionsView signActionsView;

  /**
   * Typed only as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dimBackground;

  @NonNull
  public final ProgressBar transactionLoader;

  private TransactionDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rightFrame, @NonNull RecyclerView childrenView, @NonNull NestedScrollView scrollContainer, @NonNull TransactionSignActionsView signActionsView, @NonNull View dimBackground, @NonNull ProgressBar transactionLoader) {
    this.rootView = rootView;
    this.rightFrame = rightFrame;
    this.childrenView = childrenView;
    this.scrollContainer = scrollContainer;
    this.signActionsView = signActionsView;
    this.dimBackground = dimBackground;
    this.transactionLoader = transactionLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, giving a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false still uses a non-null parent to build layout params, while a
    // null parent skips that.
    View root = inflater.inflate(R.layout.transaction_detail, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this block carries the ID that
    // failed to resolve down to the message below.
    missingId: {
      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.childrenView;
      RecyclerView childrenView = ViewBindings.findChildViewById(rootView, id);
      if (childrenView == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.signActionsView;
      // The found view is assigned to the custom view type, so a view with this ID of another
      // class fails with ClassCastException.
      TransactionSignActionsView signActionsView = ViewBindings.findChildViewById(rootView, id);
      if (signActionsView == null) {
        break missingId;
      }

      id = R.id.dimBackground;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.transactionLoader;
      ProgressBar transactionLoader = ViewBindings.findChildViewById(rootView, id);
      if (transactionLoader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must itself be a LinearLayout for the
      // cast to hold.
      return new TransactionDetailBinding((LinearLayout) rootView, rightFrame, childrenView, scrollContainer, signActionsView, dimBackground, transactionLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If rightFrame and transactionLoader are both absent, only rightFrame is named, since it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
