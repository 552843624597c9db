/*
 * Wraps an inflated dialog_message view tree and exposes six of its descendants as typed, non-null
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * view by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. The constructor is private and only bind calls it, so
 * every instance holds a full set of views under a LinearLayout root.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the dialog_message layout. bind throws rather than build a partial binding.
 */
public final class DialogMessageBinding implements ViewBinding {
  /**
   * The layout root, cast from the View given to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * The argument order must match the call in bind. titleTextView and descriptionTextView share a
   * type, so swapping them would still compile but bind the wrong views.
   */
  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull LinearLayout contentLayout, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull Button actionButton, @NonNull FrameLayout iconContainer) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.actionButton = actionButton;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false defers
    // the add. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the ID that was not found. For example, if titleTextView is absent, the first two
    // lookups succeed, the last three are never tried, and the message names R.id.titleTextView.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      return new DialogMessageBinding((LinearLayout) rootView, iconView, contentLayout, titleTextView, descriptionTextView, actionButton, iconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
