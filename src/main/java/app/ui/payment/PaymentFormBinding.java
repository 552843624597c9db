/*
 * Binds a payment form layout rooted at a ConstraintLayout to typed references. bind looks up
 * fourteen required child views by ID, in a fixed order, and stores them with the root in final
 * public fields. The caller supplies an inflated root view. The first absent child ends the search
 * with a NullPointerException that names its resource.
 */
package app.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import welrera.ru.commonapp.customView.horizontalSelectorView.HorizontalSelectorView;
import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.PaymentInputView;

import payments.ResourceIds;

public final class PaymentFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MoneyInputView amountInput;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final HorizontalSelectorView selectorView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * primaryInput, secondaryInput and tertiaryInput share one type, as do amountInput and sumInput;
   * they are told apart only by the ID each lookup uses, so the type check cannot catch swapped
   * IDs.
   */
  @NonNull
  public final PaymentInputView primaryInput;

  @NonNull
  public final PaymentInputView secondaryInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MoneyInputView sumInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PaymentInputView tertiaryInput;

  @NonNull
  public final ProgressBar blockingProgress;

  /**
   * Private: only bind creates instances, after confirming that every view is present.
   */
  private PaymentFormBinding(@NonNull ConstraintLayout root, @NonNull MoneyInputView amountInput,
      @NonNull FrameLayout topContainer, @NonNull HorizontalSelectorView selectorView,
      @NonNull Button submitButton, @NonNull FrameLayout bottomContainer,
      @NonNull PaymentInputView primaryInput, @NonNull PaymentInputView secondaryInput,
      @NonNull TextView hintText, @NonNull ImageView iconView, @NonNull NestedScrollView scrollView,
      @NonNull MoneyInputView sumInput, @NonNull MaterialToolbar toolbar,
      @NonNull PaymentInputView tertiaryInput, @NonNull ProgressBar blockingProgress) {
    this.root = root;
    this.amountInput = amountInput;
    this.topContainer = topContainer;
    this.selectorView = selectorView;
    this.submitButton = submitButton;
    this.bottomContainer = bottomContainer;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
    this.hintText = hintText;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.sumInput = sumInput;
    this.toolbar = toolbar;
    this.tertiaryInput = tertiaryInput;
    this.blockingProgress = blockingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Every failed lookup breaks here to the exception below, and only a full set of fourteen
    // views reaches the return.
    missingId: {
      id = ResourceIds.b;
      // The generic result is typed by the variable; a view of the wrong class under this ID
      // throws ClassCastException instead of counting as missing.
      MoneyInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.d;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ResourceIds.h;
      HorizontalSelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = ResourceIds.i;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.j;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ResourceIds.k;
      PaymentInputView primaryInput = ViewBindings.findChildViewById(rootView, id);
      if (primaryInput == null) {
        break missingId;
      }

      id = ResourceIds.n;
      PaymentInputView secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = ResourceIds.o;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.p;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.q;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.s;
      MoneyInputView sumInput = ViewBindings.findChildViewById(rootView, id);
      if (sumInput == null) {
        break missingId;
      }

      id = ResourceIds.t;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.u;
      PaymentInputView tertiaryInput = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryInput == null) {
        break missingId;
      }

      // Unlike the other IDs, this one comes from the commonapp R class rather than ResourceIds,
      // so the layout must contain a view carrying that module's ID.
      id = welrera.ru.commonapp.R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new PaymentFormBinding((ConstraintLayout) rootView, amountInput, topContainer,
          selectorView, submitButton, bottomContainer, primaryInput, secondaryInput, hintText,
          iconView, scrollView, sumInput, toolbar, tertiaryInput, blockingProgress);
    }
    // Reached only through a break; the message names the resource of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
