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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.design.views.NotificationBannerView;

import prirovo.Ids;
import prirovo.Layouts;

import ru.welrera.components.cards.nfc.NfcRecognizeButton;

/**
 * Typed references to the views of Layouts.transfer_form. Instances come only from bind, which
 * fails unless every listed view exists, so no field is ever null.
 */
public final class TransferFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyEditText amountInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NotificationBannerView errorBanner;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final NotificationBannerView warningBanner;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final NfcRecognizeButton nfcButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private TransferFormBinding(@NonNull LinearLayout rootView, @NonNull MoneyEditText amountInput,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView clearIcon, @NonNull EditText commentInput, @NonNull ImageView scanIcon,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView statusText,
      @NonNull LinearLayout contentLayout, @NonNull NotificationBannerView errorBanner,
      @NonNull TextView hintText, @NonNull ImageView actionIcon, @NonNull Button submitButton,
      @NonNull NotificationBannerView warningBanner, @NonNull TextInputEditText cardNumberInput,
      @NonNull NfcRecognizeButton nfcButton, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.clearIcon = clearIcon;
    this.commentInput = commentInput;
    this.scanIcon = scanIcon;
    this.loadingIndicator = loadingIndicator;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.errorBanner = errorBanner;
    this.hintText = hintText;
    this.actionIcon = actionIcon;
    this.submitButton = submitButton;
    this.warningBanner = warningBanner;
    this.cardNumberInput = cardNumberInput;
    this.nfcButton = nfcButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was handed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then attaches the
   * root by hand. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static TransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.transfer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a LinearLayout. The cast comes only after all
   * lookups, so a missing child is reported before a wrong root type, which surfaces as
   * ClassCastException.
   */
  @NonNull
  public static TransferFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one
      // here. findChildViewById searches rootView's children, never rootView itself.
      id = Ids.amount_input;
      MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = Ids.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = Ids.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = Ids.scan_icon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = Ids.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = Ids.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = Ids.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.error_banner;
      NotificationBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = Ids.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = Ids.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = Ids.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = Ids.warning_banner;
      NotificationBannerView warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      id = Ids.card_number_input;
      TextInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = Ids.nfc_button;
      NfcRecognizeButton nfcButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcButton == null) {
        break missingId;
      }

      id = Ids.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TransferFormBinding((LinearLayout) rootView, amountInput, progressBar, recyclerView,
          clearIcon, commentInput, scanIcon, loadingIndicator, statusText, contentLayout,
          errorBanner, hintText, actionIcon, submitButton, warningBanner, cardNumberInput, nfcButton,
          scrollView, toolbar);
    }
    // Turns the numeric id into its resource name, for example pkg:id/amount_input, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with this same exception type and prefix. Only the appended
    // name differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
