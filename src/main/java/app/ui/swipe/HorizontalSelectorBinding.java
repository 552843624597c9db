/*
 * Wraps an inflated horizontal_selector view tree and exposes its RecyclerView and its title
 * TextView as non-null fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up both views by ID and throws a NullPointerException naming the first one it
 * cannot find. Only bind calls the private constructor.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the horizontal_selector layout. bind throws rather than build a partial binding.
 */
public final class HorizontalSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final TextView topTitleTextView;

  private HorizontalSelectorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView horizontalRecyclerView, @NonNull TextView topTitleTextView) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.topTitleTextView = topTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, and it is added only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. When both views are missing, the message names
      // horizontalRecyclerView and topTitleTextView is never searched for.
      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.topTitleTextView;
      TextView topTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here, not the missing-view error.
      return new HorizontalSelectorBinding((LinearLayout) rootView, horizontalRecyclerView, topTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
