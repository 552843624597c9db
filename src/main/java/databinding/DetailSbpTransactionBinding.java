/*
 * Binds the detail_sbp_transaction layout, which is inflated straight into a caller-supplied
 * parent, to typed fields. These cover its transaction state, amount, requisites and actions
 * views, text labels, banner, header and footer rows and an action button. Unlike the other
 * bindings here, its only inflate attaches the layout at once and then binds the parent itself, so
 * getRoot returns that parent rather than a new view. bind walks a fixed list of ids and gives up
 * at the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Holds the views of the detail_sbp_transaction layout. bind throws rather than build a partial binding.
 */
public final class DetailSbpTransactionBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because bind receives the parent given to
   * inflate, whatever its class; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView stateView;

  @NonNull
  public final welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView amountView;

  @NonNull
  public final welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView requisitesView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView actionsView;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final NotificationBannerView notificationBannerView;

  @NonNull
  public final FrameLayout commissionContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  /**
   * Found under the id named view. Any View class satisfies this lookup, so callers must cast to
   * reach type-specific methods.
   */
  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view.
   */
  private DetailSbpTransactionBinding(@NonNull View rootView, @NonNull welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView stateView, @NonNull welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView amountView, @NonNull welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView requisitesView, @NonNull TextView tvNumber, @NonNull TextView primaryText, @NonNull welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView actionsView, @NonNull TextView tertiaryText, @NonNull NotificationBannerView notificationBannerView, @NonNull FrameLayout commissionContainer, @NonNull TextView titleText, @NonNull LinearLayout footerLayout, @NonNull TextView messageText, @NonNull LinearLayout headerLayout, @NonNull TextView subtitleText, @NonNull Button actionButton, @NonNull View view) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.amountView = amountView;
    this.requisitesView = requisitesView;
    this.tvNumber = tvNumber;
    this.primaryText = primaryText;
    this.actionsView = actionsView;
    this.tertiaryText = tertiaryText;
    this.notificationBannerView = notificationBannerView;
    this.commissionContainer = commissionContainer;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSbpTransactionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before anything is inflated. parent is needed both as the inflation target and as the root
    // handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null root. They therefore
    // become children of parent, and no separate addView is needed.
    inflater.inflate(R.layout.detail_sbp_transaction, parent);
    // Binding parent rather than a new root makes the lookups search parent's children, which
    // include the views just added.
    return bind(parent);
  }

  @NonNull
  public static DetailSbpTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found, and
    // the statement after the block reports it. When several views are absent, only the first in
    // this order is named. For example, if both amountView and view are missing, the message names
    // amountView.
    missingId: {
      id = R.id.stateView;
      // The assignment casts the generic result to TransactionStateView. A view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.amountView;
      welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.requisitesView;
      welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView requisitesView = ViewBindings.findChildViewById(rootView, id);
      if (requisitesView == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.actionsView;
      welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.notificationBannerView;
      NotificationBannerView notificationBannerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerView == null) {
        break missingId;
      }

      id = R.id.commissionContainer;
      FrameLayout commissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (commissionContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This lookup uses the id action_button, spelled with an underscore, while the field is
      // named actionButton.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is passed on uncast.
      return new DetailSbpTransactionBinding(rootView, stateView, amountView, requisitesView, tvNumber, primaryText, actionsView, tertiaryText, notificationBannerView, commissionContainer, titleText, footerLayout, messageText, headerLayout, subtitleText, actionButton, view);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
