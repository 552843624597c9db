/*
 * Binds a detail screen with a LinearLayout root. It contains an actions view, a notification
 * banner, three TextViews and four custom component views for amount, counterparty, requisites and
 * state. inflate builds the tree from LayoutIds.transactionDetailLayout and forwards it to bind.
 * bind searches for the nine children one by one and fails on the first absent one with a
 * NullPointerException naming its id. The typed fields let callers reach these views directly,
 * without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appresources.LayoutIds;
import appresources.ViewIds;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionCounterpartyView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView;
import welrera.ru.design.views.NotificationBannerView;

public final class TransactionDetailBinding5 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The custom view fields are typed as the component classes, not as View.
   * ViewBindings.findChildViewById returns a generic type that is inferred from the variable it is
   * assigned to, so no explicit cast is written in bind.
   */
  @NonNull
  public final TransactionActionsView actionsView;

  @NonNull
  public final NotificationBannerView bannerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TransactionAmountView amountView;

  @NonNull
  public final TransactionCounterpartyView counterpartyView;

  @NonNull
  public final TransactionRequisitesView requisitesView;

  @NonNull
  public final TransactionStateView stateView;

  private TransactionDetailBinding5(@NonNull LinearLayout rootView,
      @NonNull TransactionActionsView actionsView, @NonNull NotificationBannerView bannerView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView captionView,
      @NonNull TransactionAmountView amountView,
      @NonNull TransactionCounterpartyView counterpartyView,
      @NonNull TransactionRequisitesView requisitesView,
      @NonNull TransactionStateView stateView) {
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.bannerView = bannerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.amountView = amountView;
    this.counterpartyView = counterpartyView;
    this.requisitesView = requisitesView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent the inflated root
   * gets no layout params from a parent.
   */
  @NonNull
  public static TransactionDetailBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the returned view is the layout's own root, and bind can
    // cast it to LinearLayout.
    View root = inflater.inflate(LayoutIds.transactionDetailLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailBinding5 bind(@NonNull View rootView) {
    int id;
    // Shared failure path for all nine lookups. A null result breaks here with id still set to the
    // id just searched for, so the message is accurate whichever view is absent.
    missingId: {
      id = ViewIds.actionsViewId;
      TransactionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = ViewIds.bannerViewId;
      NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The three TextViews use ids with a detail prefix in ViewIds, which keeps them separate
      // from the title, subtitle and caption ids used by the other bindings.
      id = ViewIds.detailTitleViewId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitleViewId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.detailCaptionViewId;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.amountViewId;
      TransactionAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.counterpartyViewId;
      TransactionCounterpartyView counterpartyView = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyView == null) {
        break missingId;
      }

      id = ViewIds.requisitesViewId;
      TransactionRequisitesView requisitesView = ViewBindings.findChildViewById(rootView, id);
      if (requisitesView == null) {
        break missingId;
      }

      // Final lookup. Passing this check means every constructor argument except the root cast is
      // known to be non-null.
      id = ViewIds.stateViewId;
      TransactionStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The LinearLayout cast is the only step not checked by the missing-id logic. A root of
      // another type throws ClassCastException here.
      return new TransactionDetailBinding5((LinearLayout) rootView, actionsView, bannerView,
          titleView, subtitleView, captionView, amountView, counterpartyView, requisitesView,
          stateView);
    }
    // Converts the failing integer id into its resource name, so the thrown message identifies the
    // view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
