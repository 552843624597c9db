/*
 * View binding for the payments menu layout: a LinearLayout root holding seven PaymentMenuItem
 * rows, a MaterialToolbar, a scroll view, three inner LinearLayouts and a divider. Unlike the
 * other bindings here it offers only bind, so callers must already have an inflated view tree.
 * bind looks up the thirteen children by id in a fixed order and throws a NullPointerException
 * naming the first absent id, so a returned binding never holds a null field.
 */
package app.ui.payments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentMenuItem;

import wellero.Ids;

public final class PaymentMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentMenuItem cardsItem;

  @NonNull
  public final PaymentMenuItem transfersItem;

  @NonNull
  public final PaymentMenuItem depositItem;

  @NonNull
  public final PaymentMenuItem loansItem;

  @NonNull
  public final PaymentMenuItem paymentsItem;

  @NonNull
  public final PaymentMenuItem templatesItem;

  /**
   * sectionLayout, contentLayout and footerLayout are inner LinearLayouts bound by their own ids,
   * separate from the root.
   */
  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final PaymentMenuItem historyItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private, and reached only from bind once all thirteen children are found.
   */
  private PaymentMenuBinding(@NonNull LinearLayout rootView, @NonNull PaymentMenuItem cardsItem,
      @NonNull PaymentMenuItem transfersItem, @NonNull PaymentMenuItem depositItem,
      @NonNull PaymentMenuItem loansItem, @NonNull PaymentMenuItem paymentsItem,
      @NonNull PaymentMenuItem templatesItem, @NonNull LinearLayout sectionLayout,
      @NonNull PaymentMenuItem historyItem, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull View dividerView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.cardsItem = cardsItem;
    this.transfersItem = transfersItem;
    this.depositItem = depositItem;
    this.loansItem = loansItem;
    this.paymentsItem = paymentsItem;
    this.templatesItem = templatesItem;
    this.sectionLayout = sectionLayout;
    this.historyItem = historyItem;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated from the menu layout, since no inflate helper exists here;
   * bind only searches it.
   */
  @NonNull
  public static PaymentMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = Ids.cards_item;
      PaymentMenuItem cardsItem = ViewBindings.findChildViewById(rootView, id);
      if (cardsItem == null) {
        break missingId;
      }

      // transfersItem and paymentsItem use the ids that PaymentDetailsBinding binds to menuItemOne
      // and menuItemThree.
      id = Ids.transfers_item;
      PaymentMenuItem transfersItem = ViewBindings.findChildViewById(rootView, id);
      if (transfersItem == null) {
        break missingId;
      }

      id = Ids.deposit_item;
      PaymentMenuItem depositItem = ViewBindings.findChildViewById(rootView, id);
      if (depositItem == null) {
        break missingId;
      }

      id = Ids.loans_item;
      PaymentMenuItem loansItem = ViewBindings.findChildViewById(rootView, id);
      if (loansItem == null) {
        break missingId;
      }

      id = Ids.payments_item;
      PaymentMenuItem paymentsItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentsItem == null) {
        break missingId;
      }

      id = Ids.templates_item;
      PaymentMenuItem templatesItem = ViewBindings.findChildViewById(rootView, id);
      if (templatesItem == null) {
        break missingId;
      }

      id = Ids.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      // history_item is also the id behind PaymentDetailsBinding's menuItemFourteen.
      id = Ids.history_item;
      PaymentMenuItem historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }

      id = Ids.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Bound as a MaterialToolbar. The generic lookup casts to this type, so a plain Toolbar
      // under the id throws ClassCastException rather than taking the break.
      id = Ids.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // dividerView comes from menu_divider, not the details_divider id that PaymentDetailsBinding
      // uses.
      id = Ids.menu_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Ids.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a wrong root type surfaces
      // here as ClassCastException.
      return new PaymentMenuBinding((LinearLayout) rootView, cardsItem, transfersItem, depositItem,
          loansItem, paymentsItem, templatesItem, sectionLayout, historyItem, contentLayout,
          scrollView, toolbar, dividerView, footerLayout);
    }
    // Reached only through a break, with id naming the failed view. For example, id is
    // footer_layout when the twelve earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
