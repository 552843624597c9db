/*
 * Binds a RelativeLayout-rooted form layout whose children include text views, input fields, a
 * MoneyEditText, two LoadingView instances, a FormValidator view, a scroll view, a toolbar and a
 * WebView. inflate builds the view tree from R.layout.form_layout and passes it to bind. bind
 * resolves 25 child IDs in a fixed order and hands the results, together with the root, to the
 * private constructor. Every field is final and filled only when all lookups succeed, so code
 * holding a FormLayoutBinding can use any field without null checks. topLayout is the root itself
 * rather than a looked-up child, so it and getRoot return the same object.
 */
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

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView limitTextView;

  @NonNull
  public final TextView comissionDescriptionTextView;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final MoneyEditText amountEditText;

  @NonNull
  public final LinearLayout feeRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView balanceToggleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoadingView comissionLoader;

  @NonNull
  public final LinearLayout cardNumberLayout;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final EditText cardInput;

  @NonNull
  public final TextView cardHint;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * validator is a view found in the layout by ID like every other field; the binding only stores
   * it and never calls it.
   */
  @NonNull
  public final FormValidator validator;

  @NonNull
  public final LinearLayout masterLayout;

  @NonNull
  public final TextView comissionSum;

  @NonNull
  public final LoadingView loader;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout commentRow;

  @NonNull
  public final TextView commentLabel;

  /**
   * Holds the same object as rootView, cast from the root in bind, so topLayout and getRoot() are
   * always identical.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Arguments follow the field declarations with rootView first, and bind passes them in exactly
   * this order. Many neighbouring parameters share a type (for example cardLabel, cardInput and
   * cardHint around an EditText), so a reordering here that is not matched in bind would compile
   * but attach views to the wrong fields.
   */
  private FormLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView limitTextView,
      @NonNull TextView comissionDescriptionTextView, @NonNull LinearLayout contentRow,
      @NonNull MoneyEditText amountEditText, @NonNull LinearLayout feeRow,
      @NonNull TextView subtitleText, @NonNull ImageView balanceToggleImage,
      @NonNull TextView titleText, @NonNull LoadingView comissionLoader,
      @NonNull LinearLayout cardNumberLayout, @NonNull TextView cardLabel,
      @NonNull EditText cardInput, @NonNull TextView cardHint,
      @NonNull RelativeLayout containerLayout, @NonNull FormValidator validator,
      @NonNull LinearLayout masterLayout, @NonNull TextView comissionSum,
      @NonNull LoadingView loader, @NonNull Button nextStepButton, @NonNull EditText commentInput,
      @NonNull LinearLayout commentRow, @NonNull TextView commentLabel,
      @NonNull RelativeLayout topLayout, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.limitTextView = limitTextView;
    this.comissionDescriptionTextView = comissionDescriptionTextView;
    this.contentRow = contentRow;
    this.amountEditText = amountEditText;
    this.feeRow = feeRow;
    this.subtitleText = subtitleText;
    this.balanceToggleImage = balanceToggleImage;
    this.titleText = titleText;
    this.comissionLoader = comissionLoader;
    this.cardNumberLayout = cardNumberLayout;
    this.cardLabel = cardLabel;
    this.cardInput = cardInput;
    this.cardHint = cardHint;
    this.containerLayout = containerLayout;
    this.validator = validator;
    this.masterLayout = masterLayout;
    this.comissionSum = comissionSum;
    this.loader = loader;
    this.nextStepButton = nextStepButton;
    this.commentInput = commentInput;
    this.commentRow = commentRow;
    this.commentLabel = commentLabel;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater uses root only for layout parameters, then
   * adds the new view itself when attachToRoot is true. root must be non-null in that case because
   * addView is called on it. The returned binding's getRoot is the inflated view, not root.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View root_ = inflater.inflate(R.layout.form_layout, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    // bind runs on the fresh tree, so a form_layout resource missing any required ID fails here
    // with the missing-view exception.
    return bind(root_);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes id before the lookup so that a break leaves it naming the view that failed.
    // The 25 lookups run top to bottom: if both card_hint and webview are missing, the error names
    // card_hint, because its check comes first.
    missingId: {
      id = R.id.limit_text_view;
      TextView limitTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      id = R.id.comission_description_text_view;
      TextView comissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (comissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view with this ID
      // that is not a MoneyEditText throws ClassCastException here rather than the missing-view
      // message; the same applies to every typed lookup in this block.
      id = R.id.amount_edit_text;
      MoneyEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.fee_row;
      LinearLayout feeRow = ViewBindings.findChildViewById(rootView, id);
      if (feeRow == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.balance_toggle_image;
      ImageView balanceToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceToggleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // comissionLoader and loader are both LoadingView but come from distinct IDs, so they are
      // two separate views and both must exist.
      id = R.id.comission_loader;
      LoadingView comissionLoader = ViewBindings.findChildViewById(rootView, id);
      if (comissionLoader == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      LinearLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.card_input;
      EditText cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.card_hint;
      TextView cardHint = ViewBindings.findChildViewById(rootView, id);
      if (cardHint == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.validator;
      FormValidator validator = ViewBindings.findChildViewById(rootView, id);
      if (validator == null) {
        break missingId;
      }

      id = R.id.master_layout;
      LinearLayout masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.comission_sum;
      TextView comissionSum = ViewBindings.findChildViewById(rootView, id);
      if (comissionSum == null) {
        break missingId;
      }

      id = R.id.loader;
      LoadingView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.next_step_button;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_row;
      LinearLayout commentRow = ViewBindings.findChildViewById(rootView, id);
      if (commentRow == null) {
        break missingId;
      }

      id = R.id.comment_label;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly. It depends on no earlier result, but it sits
      // after comment_label, so a root that is not a RelativeLayout throws ClassCastException here
      // only after the first 22 lookups have passed.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The root is cast again for the rootView argument; it is the same object already stored as
      // topLayout.
      return new FormLayoutBinding((RelativeLayout) rootView, limitTextView, comissionDescriptionTextView,
          contentRow, amountEditText, feeRow, subtitleText, balanceToggleImage, titleText,
          comissionLoader, cardNumberLayout, cardLabel, cardInput, cardHint,
          containerLayout, validator, masterLayout, comissionSum, loader, nextStepButton, commentInput,
          commentRow, commentLabel, topLayout, scrollView, toolbar, webview);
    }
    // Only reached through a break, so id holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
