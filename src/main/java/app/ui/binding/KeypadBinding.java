/*
 * Binds the keypad layout, whose content is inflated directly into a caller's container rather
 * than into its own root view. inflate therefore requires a non-null parent, adds the keypad
 * children to it, and binds the parent itself, so getRoot returns that parent. bind resolves
 * fourteen children by id in a fixed order. It builds the instance only if all are present;
 * otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.design.views.NotificationBanner;

/**
 * Holds the views of the keypad layout. bind throws rather than build a partial binding.
 */
public final class KeypadBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout: it is whatever view was passed to bind, and
   * through inflate it is the parent that received the keypad content.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button digit1Button;

  @NonNull
  public final Button digit9Button;

  @NonNull
  public final Button btnPoints;

  @NonNull
  public final Button btnCompany;

  /**
   * Typed as Toolbar rather than Button, so the view with this id must be a Toolbar, or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final Toolbar btnTariff;

  @NonNull
  public final Button btnSbpSettings;

  @NonNull
  public final Button btnOffers;

  @NonNull
  public final Button btnInviteContacts;

  @NonNull
  public final Button digit3Button;

  @NonNull
  public final Button digit5Button;

  @NonNull
  public final Button digit4Button;

  @NonNull
  public final LinearLayout layoutExit;

  @NonNull
  public final LinearLayout footer;

  /**
   * Must be a NotificationBanner view; it is the last of the fourteen lookups in bind.
   */
  @NonNull
  public final NotificationBanner notificationBanner;

  private KeypadBinding(@NonNull View rootView, @NonNull Button digit1Button, @NonNull Button digit9Button, @NonNull Button btnPoints, @NonNull Button btnCompany, @NonNull Toolbar btnTariff, @NonNull Button btnSbpSettings, @NonNull Button btnOffers, @NonNull Button btnInviteContacts, @NonNull Button digit3Button, @NonNull Button digit5Button, @NonNull Button digit4Button, @NonNull LinearLayout layoutExit, @NonNull LinearLayout footer, @NonNull NotificationBanner notificationBanner) {
    this.rootView = rootView;
    this.digit1Button = digit1Button;
    this.digit9Button = digit9Button;
    this.btnPoints = btnPoints;
    this.btnCompany = btnCompany;
    this.btnTariff = btnTariff;
    this.btnSbpSettings = btnSbpSettings;
    this.btnOffers = btnOffers;
    this.btnInviteContacts = btnInviteContacts;
    this.digit3Button = digit3Button;
    this.digit5Button = digit5Button;
    this.digit4Button = digit4Button;
    this.layoutExit = layoutExit;
    this.footer = footer;
    this.notificationBanner = notificationBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked up front because inflation attaches to parent and the parent becomes the binding
    // root; this class offers no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, since attachToRoot defaults to true when a root
    // is given; its return value is the parent, so it is ignored.
    inflater.inflate(R.layout.keypad, parent);
    // Binds the parent, so the lookups search the container that now holds the keypad children;
    // any other views already in parent are searched too.
    return bind(parent);
  }

  @NonNull
  public static KeypadBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup; after a break it is the id of the missing view.
    int id;
    missingId: {
      id = R.id.digit1Button;
      Button digit1Button = ViewBindings.findChildViewById(rootView, id);
      if (digit1Button == null) {
        break missingId;
      }

      id = R.id.digit9Button;
      Button digit9Button = ViewBindings.findChildViewById(rootView, id);
      if (digit9Button == null) {
        break missingId;
      }

      id = R.id.btnPoints;
      Button btnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnPoints == null) {
        break missingId;
      }

      id = R.id.btnCompany;
      Button btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      // For example, if only btnTariff is missing, the four buttons before it are found, id stays
      // R.id.btnTariff at the break, and the message names it.
      id = R.id.btnTariff;
      Toolbar btnTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnTariff == null) {
        break missingId;
      }

      id = R.id.btnSbpSettings;
      Button btnSbpSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSbpSettings == null) {
        break missingId;
      }

      id = R.id.btnOffers;
      Button btnOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnOffers == null) {
        break missingId;
      }

      id = R.id.btnInviteContacts;
      Button btnInviteContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteContacts == null) {
        break missingId;
      }

      id = R.id.digit3Button;
      Button digit3Button = ViewBindings.findChildViewById(rootView, id);
      if (digit3Button == null) {
        break missingId;
      }

      id = R.id.digit5Button;
      Button digit5Button = ViewBindings.findChildViewById(rootView, id);
      if (digit5Button == null) {
        break missingId;
      }

      id = R.id.digit4Button;
      Button digit4Button = ViewBindings.findChildViewById(rootView, id);
      if (digit4Button == null) {
        break missingId;
      }

      id = R.id.layoutExit;
      LinearLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      NotificationBanner notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      // No cast is needed: rootView is stored as a plain View, so any container type can serve as
      // the root.
      return new KeypadBinding(rootView, digit1Button, digit9Button, btnPoints, btnCompany, btnTariff, btnSbpSettings, btnOffers, btnInviteContacts, digit3Button, digit5Button, digit4Button, layoutExit, footer, notificationBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
