/*
 * Holds typed references to nine child views of a ConstraintLayout root: an account selector, a
 * button, a text view, an image, a nested ConstraintLayout, three labels and a toolbar. The static
 * bind method is the only way to get an instance. It reads an already inflated tree, because no
 * inflate method exists here, and it throws instead of returning a partial binding when any child
 * is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

public final class BankAccountPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind builds instances, after it has confirmed every argument is non-null;
   * the constructor just stores them.
   */
  private BankAccountPaymentBinding(@NonNull final ConstraintLayout root,
      @NonNull final BankAccountSelectorView accountSelector, @NonNull final Button actionButton,
      @NonNull final TextView primaryText, @NonNull final ImageView iconImage,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView firstLabel,
      @NonNull final TextView secondLabel, @NonNull final TextView thirdLabel,
      @NonNull final Toolbar toolbar) {
    this.root = root;
    this.accountSelector = accountSelector;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * and yields null when none has the id. Every lookup sits in the success branch of the one
   * before it, so the first null skips all later lookups and falls through to the throw.
   */
  @NonNull
  public static BankAccountPaymentBinding bind(@NonNull final View rootView) {
    // id is reassigned before each search so it names the view that failed; if the selector and
    // button are found but primaryText is not, id holds ViewIds.paymentPrimaryText at the throw.
    int id = ViewIds.accountSelector;
    final BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
    if (accountSelector != null) {
      id = ViewIds.paymentActionButton;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
        id = ViewIds.paymentPrimaryText;
        final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null) {
          id = ViewIds.paymentIconImage;
          final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
          if (iconImage != null) {
            id = ViewIds.paymentContentLayout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
              id = ViewIds.paymentFirstLabel;
              final TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
              if (firstLabel != null) {
                id = ViewIds.paymentSecondLabel;
                final TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                if (secondLabel != null) {
                  id = ViewIds.paymentThirdLabel;
                  final TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                  if (thirdLabel != null) {
                    id = ViewIds.paymentToolbar;
                    final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                      // The root is cast only after all nine children are found, so a root of
                      // another type fails here with ClassCastException.
                      return new BankAccountPaymentBinding((ConstraintLayout) rootView, accountSelector,
                          actionButton, primaryText, iconImage, contentLayout, firstLabel, secondLabel, thirdLabel, toolbar);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message is
    // readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
