/*
 * Wraps an inflated action screen whose root is a LinearLayout, giving typed access to its check
 * box, content layout, title, banner, two buttons and toolbar. The only way to get an instance is
 * bind, which looks each view up by id under the given root, stops at the first one not found and
 * throws with that id. Otherwise it casts the root and passes every view to the private
 * constructor, after which callers read the public final fields and getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.views.NotificationBannerView;
import resources.ViewIds;

public final class ActionsScreenBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NotificationBannerView banner;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Toolbar toolbar;

  private ActionsScreenBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleView,
      @NonNull NotificationBannerView banner, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.banner = banner;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionsScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so after a break it holds
    // the id of the first view that was not found; views after it are never searched.
    missingId: {
      id = ViewIds.actionsCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.actionsTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.actionsBanner;
      NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActionsScreenBinding((LinearLayout) rootView, checkBox, contentLayout, titleView,
          banner, primaryButton, secondaryButton, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if the check box
    // is found but the content layout is not, the message ends with the content layout's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
