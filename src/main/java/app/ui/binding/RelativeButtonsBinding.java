/*
 * Binds a layout with a RelativeLayout root to a header layout, an icon, and left and right
 * buttons that each have a label. inflate builds it from AppResources.LayoutIds.relativeButtons
 * and gives the root to bind. bind looks the six children up by id in a fixed order: header, left
 * button, left label, icon, right button, right label. It throws NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class RelativeButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A nested RelativeLayout found by id, distinct from root, which is the view bind was given.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView rightLabel;

  private RelativeButtonsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout headerLayout, @NonNull Button leftButton,
      @NonNull TextView leftLabel, @NonNull ImageView icon, @NonNull Button rightButton,
      @NonNull TextView rightLabel) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.leftButton = leftButton;
    this.leftLabel = leftLabel;
    this.icon = icon;
    this.rightButton = rightButton;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; parent only supplies
    // layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(AppResources.LayoutIds.relativeButtons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with the icon absent, the lookups for headerLayout, leftButton and leftLabel succeed,
   * id is then set to the icon id, and findChildViewById returns null. The break skips rightButton
   * and rightLabel, so the message names the icon id.
   */
  @NonNull
  public static RelativeButtonsBinding bind(@NonNull View rootView) {
    // Every lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The cast runs only after all six views were found, so a root of another type yields
      // ClassCastException rather than the missing-view message.
      return new RelativeButtonsBinding((RelativeLayout) rootView, headerLayout, leftButton,
          leftLabel, icon, rightButton, rightLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
