/*
 * Wraps a layout whose root is a FrameLayout and gives typed access to its overlay, content
 * container and label. inflate loads the layout and passes the root to bind. bind looks up each
 * child by resource ID and builds the holder only if every lookup succeeds. The root appears
 * twice, as getRoot and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView label;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
      @NonNull FrameLayout container, @NonNull FrameLayout contentContainer,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.container = container;
    this.contentContainer = contentContainer;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent gives the root layout parameters that fit it, while attaching stays a
    // separate addView call. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(ResIdsPrimary.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the ID that
    // was not found.
    missingId: {
      id = ResourceIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container
      FrameLayout container = (FrameLayout) rootView;

      // container is taken from the root without a lookup, so it can never be reported missing. A
      // root that is not a FrameLayout fails at the cast instead.
      id = ResourceIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.frameLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FrameBinding((FrameLayout) rootView, overlay, container, contentContainer, label);
    }
    // For example, if the label view is absent, id still holds ResourceIds.frameLabel here, and
    // the message names that resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
