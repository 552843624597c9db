/*
 * Wraps one inflated card layout and gives typed access to its views: a ConstraintLayout root
 * holding a button, an icon and a title. inflate builds the view tree and hands it to bind, which
 * looks up each child by id and only then calls the private constructor. If any lookup fails, bind
 * throws a NullPointerException naming that id, so no binding is ever built with a null field. The
 * fields are final and are set once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appresources.LayoutIds;
import appresources.ViewIds;

public final class ButtonCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Not a separate child view: bind fills it with the root itself, so container and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  private ButtonCardBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. Attaching is then done by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(welrera.ru.commonapp.R.layout.button_card_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCardBinding2 bind(@NonNull View rootView) {
    // Each lookup first stores its id here. When a lookup comes back null and breaks out of the
    // labeled block, this still holds the id that failed, and the message after the block names
    // it.
    int id;
    missingId: {
      id = ViewIds.buttonId;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.iconId;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.titleId;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is done for the container, so it cannot cause the missing-id error. A root that
      // is not a ConstraintLayout fails here with a ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ButtonCardBinding2((ConstraintLayout) rootView, button, icon, title, container);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
