/*
 * Binds a layout whose root is a FrameLayout holding one required ProgressBar.
 */
package app.ui.payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.ResourceIds;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // The root itself serves as the container, so container and root are the same FrameLayout; a
    // root of another type fails this cast before any lookup.
    FrameLayout container = (FrameLayout) rootView;

    int id = ResourceIds.m;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed, so the missing case throws here with the
    // ID's resource name.
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProgressBinding((FrameLayout) rootView, container, progressBar);
  }
}
