/*
 * Binds a LinearLayout-rooted panel layout to typed fields. bind looks up each required child by
 * resource ID under the given root and passes the results to the private constructor, which stores
 * them in final fields. Callers then reach views through those fields instead of repeating
 * lookups. The first child that cannot be found stops binding with a NullPointerException naming
 * its resource, and there is no inflate method, so the view tree must already exist before bind is
 * called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button panelButton;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the binding's lifetime.
   */
  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull Button panelButton, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.panelButton = panelButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still
    // holding the ID that failed; reaching the return means all five lookups matched. Checks run
    // in the order frame_layout, panel_button, left_panel, left_text, right_text, so if both
    // panel_button and left_text are absent, the message names panel_button.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.panel_button;
      Button panelButton = ViewBindings.findChildViewById(rootView, id);
      if (panelButton == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      // rightPanel is not looked up; it is the root view itself, so a root that is not a
      // LinearLayout makes this cast throw ClassCastException before left_text is checked.
      LinearLayout rightPanel = (LinearLayout) rootView;

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new ButtonPanelBinding((LinearLayout) rootView, frameLayout, panelButton, leftPanel,
          rightPanel, leftText, rightText);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
