/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout. inflate
 * creates the layout from a resource and hands the new root to bind. bind looks up nine required
 * child views by id in a fixed order, stops at the first one that is absent, and throws with that
 * view's resource name. Only a complete set of views reaches the private constructor, so each
 * public field is set once and holds a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.widget.AdaptiveValueTextView;
import resources.LayoutIds;
import resources.ViewIds;

public final class AdaptiveValueBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  @NonNull
  public final AdaptiveValueTextView valueView;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final RelativeLayout badgeLayout;

  private AdaptiveValueBinding2(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout frame, @NonNull TextView label,
      @NonNull AdaptiveValueTextView valueView, @NonNull FrameLayout leftPanel,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull FrameLayout footer,
      @NonNull RelativeLayout badgeLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.frame = frame;
    this.label = label;
    this.valueView = valueView;
    this.leftPanel = leftPanel;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.footer = footer;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptiveValueBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters for the new root
    // without adding it; attaching is done separately below. With a null parent, no layout
    // parameters come from it.
    View root = inflater.inflate(welrera.ru.commonapp.R.layout.adaptive_value_2, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, not on parent, so the lookups are limited to this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static AdaptiveValueBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.icon;
      // findChildViewById is generic, so a view that has this id but is not an ImageView makes
      // this assignment throw ClassCastException instead of taking the missing-view path.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.value_view;
      AdaptiveValueTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.left_panel;
      FrameLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all nine lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new AdaptiveValueBinding2((FrameLayout) rootView, icon, frame, label, valueView,
          leftPanel, firstRow, secondRow, footer, badgeLayout);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null;
    // getResourceName turns it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
