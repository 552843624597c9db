/*
 * View binding for the transfer form layout, drawing its ids and layout from prirovo rather than
 * the wellero classes the payment bindings use. Its LinearLayout root holds seventeen child views,
 * among them amount, card number and comment inputs, an account list with its progress bar,
 * commission and limit views, two notification banners, an NFC button, a send button, a toolbar
 * and a logo image. inflate creates the view tree and delegates to bind. bind resolves each id in
 * a fixed order and throws a NullPointerException naming the first missing one, so a returned
 * binding has no null fields.
 */
package app.ui.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.design.views.NotificationBannerView;

import prirovo.Ids;
import prirovo.Layouts;

import ru.welrera.components.cards.nfc.NfcRecognizeButton;

public final class TransferFormBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom MoneyEditText. The lookup casts to this class, so the layout must declare it under
   * amount_edit_text.
   */
  @NonNull
  public final MoneyEditText amountEditText;

  @NonNull
  public final ProgressBar bankAccountProgress;

  @NonNull
  public final RecyclerView bankAccountRecyclerView;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final ImageView commissionImageView;

  @NonNull
  public final ProgressBar commissionProgressBar;

  @NonNull
  public final TextView commissionValue;

  /**
   * One of two NotificationBannerView fields. Only their ids, empty_account_notification_view and
   * notification_banner_view, tell them apart, so swapping the ids swaps the fields silently.
   */
  @NonNull
  public final NotificationBannerView emptyAccountNotificationView;

  @NonNull
  public final TextView limits;

  @NonNull
  public final NotificationBannerView notificationBannerView;

  @NonNull
  public final ImageView limitsArrow;

  @NonNull
  public final LinearLayout limitsContainer;

  /**
   * Required like every other view, so a layout variant without nfc_button makes bind throw.
   */
  @NonNull
  public final NfcRecognizeButton nfcButton;

  @NonNull
  public final Button sendPaymentButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView visaLogo;

  /**
   * Private, and reached only from bind after all seventeen lookups succeed. It stores the
   * references and does nothing else.
   */
  private TransferFormBinding(@NonNull LinearLayout rootView, @NonNull MoneyEditText amountEditText,
      @NonNull ProgressBar bankAccountProgress, @NonNull RecyclerView bankAccountRecyclerView,
      @NonNull TextInputEditText cardNumberEditText, @NonNull EditText commentEditText, @NonNull
      ImageView commissionImageView, @NonNull ProgressBar commissionProgressBar, @NonNull TextView
      commissionValue, @NonNull NotificationBannerView emptyAccountNotificationView, @NonNull
      TextView limits, @NonNull NotificationBannerView notificationBannerView, @NonNull ImageView
      limitsArrow, @NonNull LinearLayout limitsContainer, @NonNull NfcRecognizeButton nfcButton,
      @NonNull Button sendPaymentButton, @NonNull Toolbar toolbar, @NonNull ImageView visaLogo) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.bankAccountProgress = bankAccountProgress;
    this.bankAccountRecyclerView = bankAccountRecyclerView;
    this.cardNumberEditText = cardNumberEditText;
    this.commentEditText = commentEditText;
    this.commissionImageView = commissionImageView;
    this.commissionProgressBar = commissionProgressBar;
    this.commissionValue = commissionValue;
    this.emptyAccountNotificationView = emptyAccountNotificationView;
    this.limits = limits;
    this.notificationBannerView = notificationBannerView;
    this.limitsArrow = limitsArrow;
    this.limitsContainer = limitsContainer;
    this.nfcButton = nfcButton;
    this.sendPaymentButton = sendPaymentButton;
    this.toolbar = toolbar;
    this.visaLogo = visaLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root gets the parent's layout params, then attaches it by hand
    // only if asked.
    View root = inflater.inflate(Layouts.transfer_form, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order from amount_edit_text to visa_logo, so with several views
      // missing, the earliest in this sequence is the one reported.
      id = Ids.amount_edit_text;
      MoneyEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = Ids.bank_account_progress;
      // bankAccountProgress and commissionProgressBar are separate ProgressBars, each bound by its
      // own id.
      ProgressBar bankAccountProgress = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountProgress == null) {
        break missingId;
      }

      id = Ids.bank_account_recycler_view;
      RecyclerView bankAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountRecyclerView == null) {
        break missingId;
      }

      id = Ids.card_number_edit_text;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = Ids.comment_edit_text;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = Ids.commission_image_view;
      ImageView commissionImageView = ViewBindings.findChildViewById(rootView, id);
      if (commissionImageView == null) {
        break missingId;
      }

      id = Ids.commission_progress_bar;
      ProgressBar commissionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (commissionProgressBar == null) {
        break missingId;
      }

      id = Ids.commission_value;
      TextView commissionValue = ViewBindings.findChildViewById(rootView, id);
      if (commissionValue == null) {
        break missingId;
      }

      id = Ids.empty_account_notification_view;
      NotificationBannerView emptyAccountNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountNotificationView == null) {
        break missingId;
      }

      // limits is a TextView, distinct from limitsContainer, the LinearLayout bound further down.
      id = Ids.limits;
      TextView limits = ViewBindings.findChildViewById(rootView, id);
      if (limits == null) {
        break missingId;
      }

      id = Ids.notification_banner_view;
      NotificationBannerView notificationBannerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerView == null) {
        break missingId;
      }

      id = Ids.limits_arrow;
      ImageView limitsArrow = ViewBindings.findChildViewById(rootView, id);
      if (limitsArrow == null) {
        break missingId;
      }

      id = Ids.limits_container;
      LinearLayout limitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitsContainer == null) {
        break missingId;
      }

      id = Ids.nfc_button;
      NfcRecognizeButton nfcButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcButton == null) {
        break missingId;
      }

      id = Ids.send_payment_button;
      Button sendPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPaymentButton == null) {
        break missingId;
      }

      // Resolved from prirovo.Ids, not the wellero.Ids that the payment bindings use for their
      // toolbars.
      id = Ids.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.visa_logo;
      ImageView visaLogo = ViewBindings.findChildViewById(rootView, id);
      if (visaLogo == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a layout whose root is not a LinearLayout passes them
      // all and then throws ClassCastException.
      return new TransferFormBinding((LinearLayout) rootView, amountEditText, bankAccountProgress,
          bankAccountRecyclerView, cardNumberEditText, commentEditText, commissionImageView,
          commissionProgressBar, commissionValue, emptyAccountNotificationView, limits,
          notificationBannerView, limitsArrow, limitsContainer, nfcButton, sendPaymentButton,
          toolbar, visaLogo);
    }
    // Reached only via a break. For example, if nfc_button and send_payment_button are both
    // absent, the message names nfc_button because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing at compile time makes callers handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
