/*
 * Wraps an inflated bank-account layout and exposes its seven required child views as typed final
 * fields, with a ConstraintLayout as root. Both inflate overloads end in bind, which can also wrap
 * a view that was inflated elsewhere. bind looks the children up in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.transfer.widget.BankAccountInfoTextView;

/** Binding для разметки с данными банковских счетов. */
public final class BankAccountBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final ImageButton backButton;
  @NonNull public final Button actionButton;
  @NonNull public final ImageView iconView;
  @NonNull public final BankAccountInfoTextView senderInfo;
  @NonNull public final BankAccountInfoTextView recipientInfo;
  @NonNull public final TextView titleView;
  @NonNull public final TextView subtitleView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private BankAccountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton backButton, @NonNull Button actionButton,
      @NonNull ImageView iconView, @NonNull BankAccountInfoTextView senderInfo,
      @NonNull BankAccountInfoTextView recipientInfo, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.senderInfo = senderInfo;
    this.recipientInfo = recipientInfo;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull public static BankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the new root is returned detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull public static BankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done afterwards by addView. As a
    // result the returned binding's root is the inflated layout itself, never the parent. When
    // attachToParent is true, parent must not be null.
    final View root = inflater.inflate(AppResources.LayoutIds.bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so a null result breaks out with id still
   * naming the failed view. Example: if account_icon is absent, the back and action buttons are
   * found, id becomes account_icon, the lookup returns null, and the exception message names
   * account_icon.
   */
  @NonNull public static BankAccountBinding bind(@NonNull View view) {
    int id;
    missingId: {
    id = AppResources.ViewIds.account_back_button;
    final ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
    if (backButton == null) {
      break missingId;
    }

    id = AppResources.ViewIds.account_action_button;
    final Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
    if (actionButton == null) {
      break missingId;
    }

    id = AppResources.ViewIds.account_icon;
    final ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iconView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.account_sender_info;
    final BankAccountInfoTextView senderInfo = (BankAccountInfoTextView) ViewBindings.findChildViewById(
        view, id);
    if (senderInfo == null) {
      break missingId;
    }

    id = AppResources.ViewIds.account_recipient_info;
    final BankAccountInfoTextView recipientInfo = (BankAccountInfoTextView) ViewBindings.findChildViewById(
        view, id);
    if (recipientInfo == null) {
      break missingId;
    }

    id = AppResources.ViewIds.account_title;
    final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.account_subtitle;
    final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (subtitleView == null) {
      break missingId;
    }

    // Reached only after all seven lookups succeed; the cast requires the bound view itself to be
    // a ConstraintLayout.
    return new BankAccountBinding((ConstraintLayout) view, backButton, actionButton, iconView, senderInfo, recipientInfo, titleView, subtitleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
