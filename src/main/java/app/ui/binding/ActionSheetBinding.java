/*
 * Gives typed access to the views of the action sheet layout, whose root is a CoordinatorLayout.
 * Both inflate overloads inflate that layout and pass the new root to bind. bind finds six child
 * views by id and casts the root, and only then calls the private constructor, so a binding never
 * holds a null view. sheetLayout and getRoot return the same root object. A missing child ends
 * bind with a NullPointerException naming its resource, and a root of another type ends it with a
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final CoordinatorLayout sheetLayout;

  @NonNull
  public final TextView messageView;

  private ActionSheetBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final Button confirmButton, @NonNull final FrameLayout frameContainer,
      @NonNull final TextView titleView, @NonNull final LinearLayout leftPanel,
      @NonNull final LinearLayout rightPanel, @NonNull final CoordinatorLayout sheetLayout,
      @NonNull final TextView messageView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.frameContainer = frameContainer;
    this.titleView = titleView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.sheetLayout = sheetLayout;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated view itself, not the
    // parent; the parent still supplies layout params, and attaching is done by hand below.
    final View root = inflater.inflate(LayoutIds.actionSheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call, before
      // any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.sheetConfirmButton;
      // The found view is cast to Button on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view report.
      final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.sheetFrameContainer;
      final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.headlineText;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.sheetLeftPanel;
      final LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.sheetRightPanel;
      final LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The cast runs only after the five lookups above succeed, so a missing child is reported
      // before a wrong root type can surface.
      final CoordinatorLayout sheetLayout = (CoordinatorLayout) rootView;

      id = ViewIds.sheetMessage;
      final TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ActionSheetBinding((CoordinatorLayout) rootView, confirmButton, frameContainer,
          titleView, leftPanel, rightPanel, sheetLayout, messageView);
    }
    // A failed lookup leaves id set to that lookup's id, so with both the button and the message
    // missing this names only the button. getResourceName throws Resources.NotFoundException if id
    // is not a known resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
