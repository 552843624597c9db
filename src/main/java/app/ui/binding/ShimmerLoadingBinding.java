/*
 * Binds a loading placeholder that holds a ShimmerFrameLayout. inflate adds the layout to a parent
 * and then binds against that parent, while bind alone works on any root that already contains the
 * shimmer view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.AppResources;

public final class ShimmerLoadingBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, because after inflate it is the parent passed in, not
   * a root built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerLoadingBinding(@NonNull View rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent, so its result is ignored and
   * parent becomes the binding's root, which getRoot then returns.
   */
  @NonNull
  public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppResources.LayoutIds.shimmerLoading, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerLoadingBinding(rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
