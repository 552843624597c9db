package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.validators.FormValidator;
import resources.R;

/**
 * Holds the views of form_layout by field. Every field is non-null once built, because bind throws
 * rather than leave one unset. topLayout and getRoot() refer to the same RelativeLayout.
 */
public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountHint;

  @NonNull
  public final TextView amountSubtitle;

  @NonNull
  public final LinearLayout amountTitleLayout;

  @NonNull
  public final MoneyEditText amounte;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceName;

  @NonNull
  public final ImageView balanceToggleImage;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final LoadingView cardLoadingProgressView;

  @NonNull
  public final LinearLayout cardNumberLayout;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final EditText cardNumbere;

  @NonNull
  public final TextView cardValue;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FormValidator formValidator;

  @NonNull
  public final LinearLayout masterLayout;

  @NonNull
  public final TextView offersError;

  @NonNull
  public final LoadingView progress;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText titlee;

  @NonNull
  public final LinearLayout titleeLayout;

  @NonNull
  public final TextView titleeText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ScrollView topScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already found every view. The argument
   * order must match the call in bind. Many neighbours share a type (TextView, LinearLayout,
   * EditText), so a swap still compiles and silently binds the wrong view.
   */
  private FormLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountHint,
      @NonNull TextView amountSubtitle, @NonNull LinearLayout amountTitleLayout,
      @NonNull MoneyEditText amounte, @NonNull LinearLayout balanceLayout,
      @NonNull TextView balanceName, @NonNull ImageView balanceToggleImage,
      @NonNull TextView balanceValue, @NonNull LoadingView cardLoadingProgressView,
      @NonNull LinearLayout cardNumberLayout, @NonNull TextView cardNumberText,
      @NonNull EditText cardNumbere, @NonNull TextView cardValue,
      @NonNull RelativeLayout contentLayout, @NonNull FormValidator formValidator,
      @NonNull LinearLayout masterLayout, @NonNull TextView offersError,
      @NonNull LoadingView progress, @NonNull Button submitButton, @NonNull EditText titlee,
      @NonNull LinearLayout titleeLayout, @NonNull TextView titleeText,
      @NonNull RelativeLayout topLayout, @NonNull ScrollView topScrollView,
      @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.amountHint = amountHint;
    this.amountSubtitle = amountSubtitle;
    this.amountTitleLayout = amountTitleLayout;
    this.amounte = amounte;
    this.balanceLayout = balanceLayout;
    this.balanceName = balanceName;
    this.balanceToggleImage = balanceToggleImage;
    this.balanceValue = balanceValue;
    this.cardLoadingProgressView = cardLoadingProgressView;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberText = cardNumberText;
    this.cardNumbere = cardNumbere;
    this.cardValue = cardValue;
    this.contentLayout = contentLayout;
    this.formValidator = formValidator;
    this.masterLayout = masterLayout;
    this.offersError = offersError;
    this.progress = progress;
    this.submitButton = submitButton;
    this.titlee = titlee;
    this.titleeLayout = titleeLayout;
    this.titleeText = titleeText;
    this.topLayout = topLayout;
    this.topScrollView = topScrollView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates form_layout and binds it. When attachToRoot is true, root must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Always inflates with attach set to false so that LayoutInflater returns the inflated view
    // rather than root. root still supplies the layout params, and the view is added by hand
    // below.
    View root_ = inflater.inflate(R.layout.form_layout, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry every required ID. Otherwise this
   * throws instead of returning a partial binding.
   */
  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_hint;
      // Each lookup searches only the views below rootView. If a view with this ID exists but has
      // another type, the assignment throws ClassCastException rather than reporting the view as
      // missing.
      TextView amountHint = ViewBindings.findChildViewById(rootView, id);
      if (amountHint == null) {
        break missingId;
      }

      id = R.id.amount_subtitle;
      TextView amountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (amountSubtitle == null) {
        break missingId;
      }

      id = R.id.amount_title_layout;
      LinearLayout amountTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleLayout == null) {
        break missingId;
      }

      id = R.id.amounte;
      MoneyEditText amounte = ViewBindings.findChildViewById(rootView, id);
      if (amounte == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_name;
      TextView balanceName = ViewBindings.findChildViewById(rootView, id);
      if (balanceName == null) {
        break missingId;
      }

      id = R.id.balance_toggle_image;
      ImageView balanceToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceToggleImage == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.card_loading_progress_view;
      LoadingView cardLoadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingProgressView == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      LinearLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.card_numbere;
      EditText cardNumbere = ViewBindings.findChildViewById(rootView, id);
      if (cardNumbere == null) {
        break missingId;
      }

      id = R.id.card_value;
      TextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.formValidator;
      FormValidator formValidator = ViewBindings.findChildViewById(rootView, id);
      if (formValidator == null) {
        break missingId;
      }

      id = R.id.master_layout;
      LinearLayout masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.offers_error;
      TextView offersError = ViewBindings.findChildViewById(rootView, id);
      if (offersError == null) {
        break missingId;
      }

      id = R.id.progress;
      LoadingView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titlee;
      EditText titlee = ViewBindings.findChildViewById(rootView, id);
      if (titlee == null) {
        break missingId;
      }

      id = R.id.titlee_layout;
      LinearLayout titleeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleeLayout == null) {
        break missingId;
      }

      id = R.id.titlee_text;
      TextView titleeText = ViewBindings.findChildViewById(rootView, id);
      if (titleeText == null) {
        break missingId;
      }

      // topLayout is the root itself. The child lookup never matches rootView, so it is taken by
      // cast and can never be reported missing.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.top_scroll_view;
      ScrollView topScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FormLayoutBinding((RelativeLayout) rootView, amountHint, amountSubtitle,
          amountTitleLayout, amounte, balanceLayout, balanceName, balanceToggleImage, balanceValue,
          cardLoadingProgressView, cardNumberLayout, cardNumberText, cardNumbere, cardValue,
          contentLayout, formValidator, masterLayout, offersError, progress, submitButton, titlee,
          titleeLayout, titleeText, topLayout, topScrollView, toolbar, webview);
    }
    // Reached only through a break, with id holding the first ID that failed; IDs after it are not
    // checked. The name reads like "<package>:id/amount_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
