/*
 * Holds typed references to eight views under a LinearLayout root: an actions view, four text
 * views, two amount views and a state view. inflate creates the layout from
 * LayoutIds.transactionDetail, optionally attaches it, and passes its root to bind. bind can also
 * be called on its own and is the only creator of instances. It checks each id in turn and throws
 * on the first one missing, so a returned binding has every field set.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;

public final class TransactionDetailBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransactionActionsView actionsView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TransactionAmountView amountView;

  /**
   * Same type as amountView but found under its own id, ViewIds.secondaryAmountView, so the two
   * are separate views.
   */
  @NonNull
  public final TransactionAmountView secondaryAmountView;

  @NonNull
  public final TransactionStateView stateView;

  /**
   * Private; bind calls it only after all eight lookups succeed.
   */
  private TransactionDetailBinding2(@NonNull LinearLayout rootView,
      @NonNull TransactionActionsView actionsView, @NonNull TextView dateText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView statusText,
      @NonNull TransactionAmountView amountView,
      @NonNull TransactionAmountView secondaryAmountView,
      @NonNull TransactionStateView stateView) {
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.dateText = dateText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.amountView = amountView;
    this.secondaryAmountView = secondaryAmountView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since attaching calls parent.addView.
   */
  @NonNull
  public static TransactionDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind needs, while parent still
    // lets the inflater build matching layout params.
    View root = inflater.inflate(LayoutIds.transactionDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses a labeled block instead of nesting. Each failed lookup does break missingId and leaves
   * the block with id set to the id that failed, while a full run returns from inside the block
   * and never reaches the throw.
   */
  @NonNull
  public static TransactionDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // This label and the local String missingId below share a name without clashing, because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      id = ViewIds.actionsView;
      TransactionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      // If actionsView is found but ViewIds.transactionDateText has no match, the break leaves id
      // equal to that id and the remaining six lookups are skipped.
      id = ViewIds.transactionDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.transactionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.transactionSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.transactionStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.amountView;
      TransactionAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.secondaryAmountView;
      TransactionAmountView secondaryAmountView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAmountView == null) {
        break missingId;
      }

      id = ViewIds.stateView;
      TransactionStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TransactionDetailBinding2((LinearLayout) rootView, actionsView, dateText, titleText,
          subtitleText, statusText, amountView, secondaryAmountView, stateView);
    }
    // Runs only after a break and turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
