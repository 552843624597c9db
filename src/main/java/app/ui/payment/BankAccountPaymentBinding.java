/*
 * Binds a payment layout rooted at a ConstraintLayout to typed references. bind looks up thirteen
 * required child views by ID, in a fixed order, and stores them with the root in final public
 * fields. Only bind is offered, so the caller passes in a root view that has already been
 * inflated. The lookups stop at the first absent child, and a NullPointerException names its
 * resource.
 */
package app.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

import payments.ResourceIds;

public final class BankAccountPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final PaymentInputView paymentInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: instances come only from bind, which has checked every argument for null beforehand.
   */
  private BankAccountPaymentBinding(@NonNull ConstraintLayout root,
      @NonNull BankAccountSelectorView accountSelector, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout topContainer, @NonNull ConstraintLayout infoContainer,
      @NonNull TextView titleText, @NonNull Button actionButton,
      @NonNull FrameLayout bottomContainer, @NonNull PaymentInputView paymentInput,
      @NonNull TextView hintText, @NonNull ImageView iconView, @NonNull NestedScrollView scrollView,
      @NonNull View divider, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.accountSelector = accountSelector;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.bottomContainer = bottomContainer;
    this.paymentInput = paymentInput;
    this.hintText = hintText;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BankAccountPaymentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it still holds the ID that
    // failed.
    int id;
    // Any break jumps past the return to the error path; the block never runs to its end without
    // returning.
    missingId: {
      id = ResourceIds.a;
      // findChildViewById searches the root's descendants, and its generic result is typed by the
      // variable; a view of another class under this ID would fail with ClassCastException rather
      // than return null.
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      // Each ResourceIds constant is paired with one field here. Moving a line must keep the pair
      // together, since only the type check guards which view lands in which field.
      id = ResourceIds.c;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.d;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ResourceIds.f;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ResourceIds.g;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.i;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.j;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ResourceIds.l;
      PaymentInputView paymentInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentInput == null) {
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

      id = ResourceIds.r;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.t;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new BankAccountPaymentBinding((ConstraintLayout) rootView, accountSelector,
          recyclerView, topContainer, infoContainer, titleText, actionButton, bottomContainer,
          paymentInput, hintText, iconView, scrollView, divider, toolbar);
    }
    // Reached only through a break; the exception carries the resource name of the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
