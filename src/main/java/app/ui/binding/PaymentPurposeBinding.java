/*
 * Binds a payment-purpose form whose root is a CoordinatorLayout: header and value texts, two
 * RelativeLayout rows, a validator layout, a purpose edit text, a TextInputLayout, a submit button
 * and a toolbar. bind looks up thirteen ids in order and throws at the first one missing.
 * formLayout is not looked up; it is the root itself, so formLayout and getRoot return the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.customView.PaymentPurposeEditText;
import welrera.ru.commonapp.ui.validators.PaymentPurposeEditTextValidatorLayout;

public final class PaymentPurposeBinding implements ViewBinding {
  /**
   * The same object as formLayout; kept private and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final PaymentPurposeEditTextValidatorLayout validatorLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final PaymentPurposeEditText purposeEditText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the root itself rather than a separate child, so anything done to it also affects what
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout formLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this. The six TextView parameters are spread among the others, so a swapped
   * argument order still compiles and binds the wrong text.
   */
  private PaymentPurposeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerText,
      @NonNull RelativeLayout firstRow, @NonNull TextView firstValueText,
      @NonNull TextView secondValueText, @NonNull RelativeLayout secondRow,
      @NonNull PaymentPurposeEditTextValidatorLayout validatorLayout, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull PaymentPurposeEditText purposeEditText,
      @NonNull TextView hintText, @NonNull TextInputLayout inputLayout,
      @NonNull CoordinatorLayout formLayout, @NonNull Button submitButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.firstRow = firstRow;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.secondRow = secondRow;
    this.validatorLayout = validatorLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.purposeEditText = purposeEditText;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Walks the ids in layout order. For example, if only the submit button is absent, eleven
   * lookups succeed and the root cast runs; then id becomes purposeSubmitButton, the break fires
   * and the message names it.
   */
  @NonNull
  public static PaymentPurposeBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failed id is still readable after the break.
    int id;
    missingId: {
      id = AppResources.ViewIds.purposeHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeFirstRow;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeFirstValueText;
      TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeSecondValueText;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeSecondRow;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // The lookup is generic, so the result takes the type of this variable; a view with this id
      // but of another class fails with ClassCastException rather than with the missing-view
      // exception.
      id = AppResources.ViewIds.purposeValidatorLayout;
      PaymentPurposeEditTextValidatorLayout validatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (validatorLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeEditText;
      PaymentPurposeEditText purposeEditText = ViewBindings.findChildViewById(rootView, id);
      if (purposeEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.purposeInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because findChildViewById searches only
      // below rootView and would not return the root itself. Since the cast sits mid-block, a root
      // that is not a CoordinatorLayout throws ClassCastException here, before the button and
      // toolbar are checked.
      CoordinatorLayout formLayout = (CoordinatorLayout) rootView;

      id = AppResources.ViewIds.purposeSubmitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The same toolbar id constant that AccountSelectionBinding uses.
      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentPurposeBinding((CoordinatorLayout) rootView, headerText, firstRow,
          firstValueText, secondValueText, secondRow, validatorLayout, thirdText, fourthText,
          purposeEditText, hintText, inputLayout, formLayout, submitButton, toolbar);
    }
    // Turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every public field non-null on any binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
