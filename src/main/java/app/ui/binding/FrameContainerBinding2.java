/*
 * Binds a view with a ConstraintLayout root to two FrameLayouts found by id, plus contentLayout.
 * There is no inflate, so bind must be given an existing root. It looks up firstFrame then
 * secondFrame and throws NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class FrameContainerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Holds the same object as root, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private FrameContainerBinding2(@NonNull ConstraintLayout root,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameContainerBinding2 bind(@NonNull View rootView) {
    // Every lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, because
      // ViewBindings.findChildViewById looks only below the root. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException after both frames were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FrameContainerBinding2((ConstraintLayout) rootView, firstFrame, secondFrame,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
