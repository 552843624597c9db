/*
 * Binds a ConstraintLayout root to one text view and two image views found beneath it. bind
 * searches for the text first and then the left and right icons, builds the binding only when all
 * three exist, and otherwise throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class LabelWithIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private LabelWithIconsBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView labelText, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon) {
    this.root = root;
    this.labelText = labelText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelWithIconsBinding bind(@NonNull final View rootView) {
    // Reassigned before each search so the error names the view that failed; if labelText is found
    // but leftIcon is not, the message uses ViewIds.leftIcon and rightIcon is never searched.
    int id = ViewIds.labelText;
    final TextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText != null) {
      id = ViewIds.leftIcon;
      final ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon != null) {
        id = ViewIds.rightIcon;
        final ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
        if (rightIcon != null) {
          // The root is cast only once all three children are found, so a wrong root type shows up
          // here as ClassCastException.
          return new LabelWithIconsBinding((ConstraintLayout) rootView, labelText, leftIcon,
              rightIcon);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
