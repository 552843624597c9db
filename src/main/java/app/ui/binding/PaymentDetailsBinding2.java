/*
 * Binds a payment details screen whose root is a ConstraintLayout, exposing its buttons, check
 * boxes, images, dividers, switches, loading indicators and text, plus four included rows that get
 * their own nested bindings. bind walks the children in a fixed order. For an included row it
 * first finds the row's root view here and then delegates to that row's binding class. Only after
 * every lookup has succeeded does the private constructor run, so all public fields are set once
 * and are never null. A missing view stops the walk, and bind throws, naming that view's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.PaymentSwitchView;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class PaymentDetailsBinding2 implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; the nested row bindings and plain views below are
   * all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A nested binding for an included row, built by ThreeTextBinding.bind from the view found under
   * the headerRow id, rather than a raw View.
   */
  @NonNull
  public final ThreeTextBinding headerRow;

  @NonNull
  public final FormBinding2 amountRow;

  /**
   * feeRow and limitRow share the ConstraintFourTextBinding type, so both rows are bound through
   * the same class but from different root views found under different ids.
   */
  @NonNull
  public final ConstraintFourTextBinding feeRow;

  @NonNull
  public final ConstraintFourTextBinding limitRow;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed as plain View, so any view class found under this id is accepted; bind only checks that
   * it is present.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Four switches of the same custom type, each looked up under its own id; bind checks them first
   * through fourth.
   */
  @NonNull
  public final PaymentSwitchView switchFirst;

  @NonNull
  public final PaymentSwitchView switchSecond;

  @NonNull
  public final PaymentSwitchView switchThird;

  @NonNull
  public final PaymentSwitchView switchFourth;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView footnoteText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments follow the same order as the lookups.
   */
  private PaymentDetailsBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull ThreeTextBinding headerRow, @NonNull FormBinding2 amountRow,
      @NonNull ConstraintFourTextBinding feeRow, @NonNull ConstraintFourTextBinding limitRow,
      @NonNull Button confirmButton, @NonNull CheckBox agreeCheckBox,
      @NonNull LinearLayout actionsLayout, @NonNull TextView titleText, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout contentFrame, @NonNull View dividerTop, @NonNull View dividerMiddle,
      @NonNull View dividerBottom, @NonNull TextView subtitleText, @NonNull LoadingView loadingView,
      @NonNull PaymentSwitchView switchFirst, @NonNull PaymentSwitchView switchSecond,
      @NonNull PaymentSwitchView switchThird, @NonNull PaymentSwitchView switchFourth,
      @NonNull CheckBox termsCheckBox, @NonNull LinearLayout footerLayout,
      @NonNull TextView hintText, @NonNull ScrollView scrollContainer, @NonNull View spacerView,
      @NonNull TextView footnoteText) {
    this.rootLayout = rootLayout;
    this.headerRow = headerRow;
    this.amountRow = amountRow;
    this.feeRow = feeRow;
    this.limitRow = limitRow;
    this.confirmButton = confirmButton;
    this.agreeCheckBox = agreeCheckBox;
    this.actionsLayout = actionsLayout;
    this.titleText = titleText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.subtitleText = subtitleText;
    this.loadingView = loadingView;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.termsCheckBox = termsCheckBox;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.scrollContainer = scrollContainer;
    this.spacerView = spacerView;
    this.footnoteText = footnoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects rootView to be the inflated layout root. findChildViewById searches rootView's
   * descendants, not rootView itself, and the final cast needs a ConstraintLayout.
   */
  @NonNull
  public static PaymentDetailsBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.headerRow;
      View headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }
      // The row is bound immediately after its root is found. Any exception from
      // ThreeTextBinding.bind therefore propagates out of this method before later views are
      // looked up, without passing through the break and the message below.
      ThreeTextBinding binding_headerRow = ThreeTextBinding.bind(headerRow);

      id = AppResources.ViewIds.amountRow;
      View amountRow = ViewBindings.findChildViewById(rootView, id);
      if (amountRow == null) {
        break missingId;
      }
      // Same pattern as the header row: a found amountRow view is handed to FormBinding2.bind, and
      // only the resulting binding is kept, not the raw view.
      FormBinding2 binding_amountRow = FormBinding2.bind(amountRow);

      id = AppResources.ViewIds.feeRow;
      View feeRow = ViewBindings.findChildViewById(rootView, id);
      if (feeRow == null) {
        break missingId;
      }
      // The fee and limit rows are bound separately, yielding two independent
      // ConstraintFourTextBinding objects over different views.
      ConstraintFourTextBinding binding_feeRow = ConstraintFourTextBinding.bind(feeRow);

      id = AppResources.ViewIds.limitRow;
      View limitRow = ViewBindings.findChildViewById(rootView, id);
      if (limitRow == null) {
        break missingId;
      }
      ConstraintFourTextBinding binding_limitRow = ConstraintFourTextBinding.bind(limitRow);

      // Plain views begin here; from this point each step only checks for null, with no further
      // delegation.
      id = AppResources.ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = AppResources.ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loadingView;
      // findChildViewById's generic result is cast to the declared local type on assignment, so a
      // view of another class under this id fails with ClassCastException instead of the
      // missing-view message.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.switchFirst;
      PaymentSwitchView switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = AppResources.ViewIds.switchSecond;
      PaymentSwitchView switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = AppResources.ViewIds.switchThird;
      PaymentSwitchView switchThird = ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = AppResources.ViewIds.switchFourth;
      PaymentSwitchView switchFourth = ViewBindings.findChildViewById(rootView, id);
      if (switchFourth == null) {
        break missingId;
      }

      id = AppResources.ViewIds.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. The cast of rootView to ConstraintLayout is the
      // last check and throws ClassCastException for any other root type.
      return new PaymentDetailsBinding2((ConstraintLayout) rootView, binding_headerRow,
          binding_amountRow, binding_feeRow, binding_limitRow, confirmButton, agreeCheckBox,
          actionsLayout, titleText, iconLeft, iconRight, progressBar, contentFrame, dividerTop,
          dividerMiddle, dividerBottom, subtitleText, loadingView, switchFirst, switchSecond,
          switchThird, switchFourth, termsCheckBox, footerLayout, hintText, scrollContainer,
          spacerView, footnoteText);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if headerRow through titleText exist but iconLeft does not, the message is built
    // from the iconLeft resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
