/*
 * Gives typed access to the views of activity_refill_by_sbp. Both inflate overloads end in bind,
 * which looks up fourteen child views by id in a fixed order. It passes them, with the root cast
 * to LinearLayout, to the private constructor. That constructor is the only way to get an
 * instance, so every field of a returned binding refers to a view that was found.
 */
package ru.welrera.refill_by_sbp_c2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.refill_by_sbp_c2b.view.ShadowedBankAccountView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import ru.welrera.refill_by_sbp_c2b.R;
import welrera.ru.commonapp.customView.PaymentPurposeEditText;

/**
 * Holds the views of the activity_refill_by_sbp layout. bind throws rather than build a partial binding.
 */
public final class ActivityRefillBySbpBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind has already cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentPurposeEditText paymentPurposeEditText;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final TextInputLayout documentNumberLayout;

  @NonNull
  public final TextInputLayout documentDateLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextInputLayout paymentPurposeLayout;

  /**
   * accountView and amountEditText use the app's own view classes, so a view of any other class
   * under those ids makes bind throw ClassCastException.
   */
  @NonNull
  public final ShadowedBankAccountView accountView;

  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final MoneyEditText amountEditText;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final EditText innInput;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all fourteen views have been found.
   */
  private ActivityRefillBySbpBinding(@NonNull LinearLayout rootView, @NonNull PaymentPurposeEditText paymentPurposeEditText, @NonNull Button nextStepButton, @NonNull TextInputLayout documentNumberLayout, @NonNull TextInputLayout documentDateLayout, @NonNull EditText nameInput, @NonNull TextInputLayout paymentPurposeLayout, @NonNull ShadowedBankAccountView accountView, @NonNull TextInputLayout amountTextInputLayout, @NonNull MoneyEditText amountEditText, @NonNull ProgressBar blockingProgress, @NonNull EditText innInput, @NonNull TextView subtitleView, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentPurposeEditText = paymentPurposeEditText;
    this.nextStepButton = nextStepButton;
    this.documentNumberLayout = documentNumberLayout;
    this.documentDateLayout = documentDateLayout;
    this.nameInput = nameInput;
    this.paymentPurposeLayout = paymentPurposeLayout;
    this.accountView = accountView;
    this.amountTextInputLayout = amountTextInputLayout;
    this.amountEditText = amountEditText;
    this.blockingProgress = blockingProgress;
    this.innInput = innInput;
    this.subtitleView = subtitleView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Fulfils ViewBinding by returning the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefillBySbpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefillBySbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root as the layout's
    // own top view; with true, inflate would return the parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_refill_by_sbp, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefillBySbpBinding bind(@NonNull View rootView) {
    // id is left holding the last id tried, so after a break it names the view that was not found.
    int id;
    // Each null check breaks out of this block past the return, straight to the throw below; the
    // binding is built only when all fourteen views are found.
    missingId: {
      id = R.id.paymentPurposeEditText;
      // Searches the views below rootView; a view of another class under this id throws
      // ClassCastException on this assignment.
      PaymentPurposeEditText paymentPurposeEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentPurposeEditText == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.documentNumberLayout;
      TextInputLayout documentNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberLayout == null) {
        break missingId;
      }

      id = R.id.documentDateLayout;
      TextInputLayout documentDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentDateLayout == null) {
        break missingId;
      }

      // The checks run in field order, so when several views are missing, only the first in this
      // order is reported; with nameInput and toolbar both absent, the message names nameInput.
      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.paymentPurposeLayout;
      TextInputLayout paymentPurposeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPurposeLayout == null) {
        break missingId;
      }

      id = R.id.accountView;
      ShadowedBankAccountView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.amountTextInputLayout;
      TextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      MoneyEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.innInput;
      EditText innInput = ViewBindings.findChildViewById(rootView, id);
      if (innInput == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other top view throws
      // ClassCastException here.
      return new ActivityRefillBySbpBinding((LinearLayout) rootView, paymentPurposeEditText, nextStepButton, documentNumberLayout, documentDateLayout, nameInput, paymentPurposeLayout, accountView, amountTextInputLayout, amountEditText, blockingProgress, innInput, subtitleView, scrollView, toolbar);
    }
    // getResourceName gives the full name of the id, in the form package:id/entry, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
