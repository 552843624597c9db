/*
 * Binds a ConstraintLayout root with one required message view and an optional action button; the
 * root is exposed twice, through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ConstraintActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageView;

  @Nullable
  public final Button actionButton;

  private ConstraintActionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView messageView,
      @Nullable final Button actionButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintActionBinding bind(@NonNull final View rootView) {
    // The message view is required; the action button may be absent.
    final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when the message view exists.
    int id;
    missingId: {
      id = ViewIds.actionMessage;
      final TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      // This result is not checked, so a layout without the button yields a binding whose
      // actionButton is null, and callers must test it before use.
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);

      return new ConstraintActionBinding((ConstraintLayout) rootView, contentLayout, messageView,
          actionButton);
    }
    // Only the message lookup can break out of the block, so the name reported here is always the
    // actionMessage resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
