/*
 * Exposes thirteen child views of a LinearLayout-rooted screen, among them header and content
 * layouts, a progress bar, a status text, an action button and a toolbar. bind is the only way to
 * create an instance. It resolves each child in the order the fields are declared and either
 * builds the binding from all of them or throws naming the first id it could not resolve. The
 * class does no inflation itself, so callers must pass an already-inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field is assigned once from the matching lookup in bind and never reassigned.
   */
  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any widget carrying the screenDivider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView message;

  /**
   * An appcompat Toolbar, so the view carrying screenToolbar must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarScreenBinding(@NonNull LinearLayout root, @NonNull TextView title,
      @NonNull View divider, @NonNull TextView subtitle, @NonNull LinearLayout header,
      @NonNull LinearLayout content, @NonNull ProgressBar progress, @NonNull FrameLayout frame,
      @NonNull TextView status, @NonNull Button actionButton, @NonNull ImageView icon,
      @NonNull LinearLayout footer, @NonNull TextView message, @NonNull Toolbar toolbar) {
    this.root = root;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
    this.header = header;
    this.content = content;
    this.progress = progress;
    this.frame = frame;
    this.status = status;
    this.actionButton = actionButton;
    this.icon = icon;
    this.footer = footer;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run from title to toolbar, and a layout missing several views reports only the first
   * in this order. With both screenStatus and screenIcon absent, for example, the message names
   * screenStatus.
   */
  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = AppResources.ResourceIds.screenTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenProgress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenFooter;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.screenToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new ToolbarScreenBinding((LinearLayout) rootView, title, divider, subtitle, header,
          content, progress, frame, status, actionButton, icon, footer, message, toolbar);
    }
    // The resource name, not the raw integer, goes into the exception so the message identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
