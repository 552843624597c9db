/*
 * Wraps a view that must be a ConstraintLayout and exposes it only as the binding root; bind is
 * the one way to create it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** ViewBinding wrapper that binds only the root ConstraintLayout. */
public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  private EmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView; a view of any other type
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyLayoutBinding((ConstraintLayout) rootView);
  }

  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }
}
