/*
 * Holds typed references to an icon, two nested LinearLayouts and a label inside a layout whose
 * root is a LinearLayout. inflate loads the layout with the parent for layout parameters,
 * optionally attaches it, and then delegates to bind. bind resolves the four children in the order
 * icon, firstLayout, secondLayout, label. It stops at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView label;

  private IconLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater does not attach the view itself. That happens
    // only through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(ResIdsPrimary.iconLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break carries the failing ID out to the
    // error code below.
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another type throws
      // ClassCastException, not the missing-view error.
      return new IconLabelBinding((LinearLayout) rootView, icon, firstLayout, secondLayout, label);
    }
    // getResourceName maps the numeric ID to its resource name so the exception text identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
