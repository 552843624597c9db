/*
 * Binds a status-and-banner layout into a host ViewGroup and exposes its sixteen child views as
 * typed fields. inflate adds the layout's views directly into the given parent and then binds the
 * parent. The root held by the binding is therefore the caller's container, kept as a plain View.
 * bind resolves the children in a fixed order and throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.design.views.StatusView;

/** StatusBannerBinding – типизированная обёртка для разметки со статусом и баннером. */
public final class StatusBannerBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout because it is whatever view bind received; after
   * inflate it is the parent that was passed in.
   */
  @NonNull private final View rootView;

  @NonNull public final TextView titleView;
  @NonNull public final TextView subtitleView;
  @NonNull public final TextView valueView;
  @NonNull public final TextView captionView;
  @NonNull public final FrameLayout container;
  @NonNull public final LinearLayout headerLayout;
  @NonNull public final LinearLayout footerLayout;
  @NonNull public final LinearLayout actionLayout;
  @NonNull public final TextView labelView;
  @NonNull public final ImageView iconView;
  @NonNull public final TextView hintView;
  @NonNull public final LinearLayout detailsLayout;
  @NonNull public final StatusView statusView;
  /**
   * Filled from the message_text ID, the same ID InviteFriendBinding uses for its footer text.
   */
  @NonNull public final TextView messageView;
  /**
   * Looked up by ViewIds.status_banner; inflate uses a layout resource of the same name from
   * LayoutIds.
   */
  @NonNull public final NotificationBannerView bannerView;
  @NonNull public final TextView footnoteView;

  private StatusBannerBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView captionView,
      @NonNull FrameLayout container, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout actionLayout, @NonNull TextView labelView,
      @NonNull ImageView iconView, @NonNull TextView hintView, @NonNull LinearLayout detailsLayout,
      @NonNull StatusView statusView, @NonNull TextView messageView,
      @NonNull NotificationBannerView bannerView, @NonNull TextView footnoteView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.captionView = captionView;
    this.container = container;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.labelView = labelView;
    this.iconView = iconView;
    this.hintView = hintView;
    this.detailsLayout = detailsLayout;
    this.statusView = statusView;
    this.messageView = messageView;
    this.bannerView = bannerView;
    this.footnoteView = footnoteView;
  }

  /**
   * parent is required because the inflated views are attached to it, and this class offers no
   * detached variant.
   */
  @NonNull public static StatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check fails with a NullPointerException named parent before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent for
    // the children.
    inflater.inflate(AppResources.LayoutIds.status_banner, parent);
    return bind(parent);
  }

  /**
   * Example: if status_hint is absent, the ten lookups from status_title through status_icon
   * succeed and id becomes status_hint. The eleventh lookup returns null, so the exception names
   * status_hint.
   */
  @NonNull public static StatusBannerBinding bind(@NonNull View view) {
    int id;
    missingId: {
    id = AppResources.ViewIds.status_title;
    final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_subtitle;
    final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (subtitleView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_value;
    final TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
    if (valueView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_caption;
    final TextView captionView = (TextView) ViewBindings.findChildViewById(view, id);
    if (captionView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_container;
    final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (container == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_header;
    final LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (headerLayout == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_footer;
    final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (footerLayout == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_actions;
    final LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (actionLayout == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_label;
    final TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
    if (labelView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_icon;
    final ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iconView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_hint;
    final TextView hintView = (TextView) ViewBindings.findChildViewById(view, id);
    if (hintView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_details;
    final LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (detailsLayout == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_view;
    final StatusView statusView = (StatusView) ViewBindings.findChildViewById(view, id);
    if (statusView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.message_text;
    final TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
    if (messageView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_banner;
    final NotificationBannerView bannerView = (NotificationBannerView) ViewBindings.findChildViewById(view, id);
    if (bannerView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.status_footnote;
    final TextView footnoteView = (TextView) ViewBindings.findChildViewById(view, id);
    if (footnoteView == null) {
      break missingId;
    }

    // The root is stored as the given view with no cast, so bind accepts any View type as root.
    return new StatusBannerBinding(view, titleView, subtitleView, valueView, captionView, container, headerLayout, footerLayout, actionLayout, labelView, iconView, hintView, detailsLayout, statusView, messageView, bannerView, footnoteView);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }
}
