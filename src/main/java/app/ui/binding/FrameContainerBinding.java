/*
 * Binds a ConstraintLayout root and the one FrameLayout child it must contain, exposing both. bind
 * is the only entry point and throws, naming the id, when the frame is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  /**
   * Refers to the same object as root; the binding exposes the root under a second public name.
   */
  @NonNull
  public final ConstraintLayout container;

  private FrameContainerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.frame = frame;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = AppResources.ResourceIds.containerFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // No lookup is needed because container is the root itself, so only the frame can be
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FrameContainerBinding((ConstraintLayout) rootView, frame, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
