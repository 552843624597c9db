/*
 * Turns an on_pay view tree into an object with typed references to two of its descendants. Both
 * inflate overloads end in bind. bind looks each id up in a fixed order and only then calls the
 * private constructor, so every instance holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the on_pay layout: the pull-to-refresh wrapper and the container the
 * transaction list is added to. bind throws rather than build a partial binding.
 */
public final class OnPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout transactionsContainer;

  private OnPayBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull FrameLayout transactionsContainer) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transactionsContainer = transactionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so parent only lends layout parameters and
    // addView does the attaching afterwards. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.on_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnPayBinding bind(@NonNull View rootView) {
    // id always holds the id searched for most recently, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transactionsContainer;
      FrameLayout transactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-id message.
      return new OnPayBinding((LinearLayout) rootView, swipeRefreshLayout, transactionsContainer);
    }
    // getResourceName returns package:type/entry, so a missing container yields a message ending
    // in :id/transactionsContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
