/*
 * Collects typed references to a form's views: the amount, name, innInput and comment fields, each
 * with its own TextInputLayout, plus a bank account view with its container, a submit button,
 * title, subtitle and hint text, a divider, a ScrollView and a toolbar. bind is the only way to
 * build an instance. It checks seventeen child IDs in turn and throws on the first missing one, so
 * every public field of a returned binding is non-null. contentLayout is not a separate child but
 * the root itself.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ids.ViewIds;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.refill_by_sbp_c2b.view.ShadowedBankAccountView;

public final class PaymentFormBinding implements ViewBinding {
  /**
   * Holds the same object as contentLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Looked up by its own ID, separately from amountLayout. bind does not check how the input and
   * the layout relate in the hierarchy.
   */
  @NonNull
  public final MoneyEditText amountInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final ShadowedBankAccountView accountView;

  @NonNull
  public final FrameLayout accountContainer;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText innInput;

  @NonNull
  public final TextInputLayout innLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final TextInputLayout commentLayout;

  /**
   * Not found by ID: bind fills it with the root cast to ConstraintLayout, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns fields. Callers must go through bind, which guarantees that none of these
   * arguments is null.
   */
  private PaymentFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull MoneyEditText amountInput,
      @NonNull TextInputLayout amountLayout, @NonNull ShadowedBankAccountView accountView,
      @NonNull FrameLayout accountContainer, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText innInput,
      @NonNull TextInputLayout innLayout, @NonNull Button submitButton,
      @NonNull TextInputEditText commentInput, @NonNull TextInputLayout commentLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull View divider, @NonNull TextView hintText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.accountView = accountView;
    this.accountContainer = accountContainer;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.innInput = innInput;
    this.innLayout = innLayout;
    this.submitButton = submitButton;
    this.commentInput = commentInput;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the ID that was being
    // looked up.
    int id;
    // The seventeen lookups run in field order, and the first null one breaks out. For a layout
    // missing both nameLayout and toolbar, the message names only nameLayout, because it comes
    // earlier.
    missingId: {
      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.amountInput;
      MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.amountLayout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = ViewIds.accountView;
      ShadowedBankAccountView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = ViewIds.accountContainer;
      FrameLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = ViewIds.innInput;
      TextInputEditText innInput = ViewBindings.findChildViewById(rootView, id);
      if (innInput == null) {
        break missingId;
      }

      id = ViewIds.innLayout;
      TextInputLayout innLayout = ViewBindings.findChildViewById(rootView, id);
      if (innLayout == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.commentInput;
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = ViewIds.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException before scrollView, divider, hintText and toolbar
      // are checked, even if one of them is missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under the divider ID passes this step.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here for the private rootView field, the same instance
      // already held in contentLayout.
      return new PaymentFormBinding((ConstraintLayout) rootView, titleView, subtitleView,
          amountInput, amountLayout, accountView, accountContainer, nameInput, nameLayout, innInput,
          innLayout, submitButton, commentInput, commentLayout, contentLayout, scrollView, divider,
          hintText, toolbar);
    }
    // getResourceName gives the full resource name of the failed ID for the message rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
