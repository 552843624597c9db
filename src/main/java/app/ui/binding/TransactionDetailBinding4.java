/*
 * Binds a transaction detail screen with a LinearLayout root: action, amount, state, counterparty
 * and requisites components from commonapp, a notification banner and three text views. inflate
 * builds the tree from a layout resource, attaches it to a parent on request and passes it to
 * bind. bind looks up the nine child views by id in a fixed order, throws with the resource name
 * of the first one it cannot find, and otherwise hands them with the root to the private
 * constructor. Every field is final and points into the tree returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionCounterpartyView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView;
import welrera.ru.design.views.NotificationBannerView;

public final class TransactionDetailBinding4 implements ViewBinding {
    /**
     * Private root, exposed only through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TransactionActionsView actionsView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TransactionAmountView amountView;
    @NonNull
    public final NotificationBannerView bannerView;
    @NonNull
    public final TransactionCounterpartyView counterpartyView;
    @NonNull
    public final TransactionRequisitesView requisitesView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TransactionStateView stateView;
    @NonNull
    public final TextView thirdText;

    /**
     * Only bind calls this, passing references it has already checked for null; parameter order
     * follows the lookup order in bind rather than the field order.
     */
    private TransactionDetailBinding4(
            @NonNull LinearLayout rootLayout,
            @NonNull TransactionActionsView actionsView,
            @NonNull NotificationBannerView bannerView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TransactionAmountView amountView,
            @NonNull TransactionCounterpartyView counterpartyView,
            @NonNull TransactionRequisitesView requisitesView,
            @NonNull TransactionStateView stateView
    ) {
        this.rootLayout = rootLayout;
        this.actionsView = actionsView;
        this.bannerView = bannerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.amountView = amountView;
        this.counterpartyView = counterpartyView;
        this.requisitesView = requisitesView;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Combines inflation and binding so callers never hold a view tree whose required children
     * were not checked.
     */
    @NonNull
    public static TransactionDetailBinding4 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false, so the parent, if any, supplies layout params but the
        // view is added only by the explicit step below.
        android.view.View view = inflater.inflate(AppResources.LayoutIds.transactionDetail, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the view is appended after the parent's
            // existing children.
            parent.addView(view);
        }
        // Runs the id checks on the new tree, so an incomplete layout throws from inflate itself.
        return bind(view);
    }

    @NonNull
    public static TransactionDetailBinding4 bind(@NonNull android.view.View rootView) {
        // Updated before every lookup so that after a break it names the view that was not found.
        int id;

        // Early-exit block: a null lookup breaks to the throw and skips the rest. For example, if
        // the third text view is absent, the actions view, banner and first two texts are found,
        // id equals transactionThirdText, and the amount, counterparty, requisites and state views
        // are not searched.
        missingId:
        {
            id = AppResources.ViewIds.transactionActionsView;
            TransactionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionBannerView;
            // The banner comes from the design module; like the commonapp components, it is
            // resolved purely by id through the same generic lookup.
            NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionFirstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionSecondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionThirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionAmountView;
            TransactionAmountView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionCounterpartyView;
            TransactionCounterpartyView counterpartyView = ViewBindings.findChildViewById(rootView, id);
            if (counterpartyView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionRequisitesView;
            TransactionRequisitesView requisitesView = ViewBindings.findChildViewById(rootView, id);
            if (requisitesView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transactionStateView;
            TransactionStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a non-LinearLayout root
            // fails with ClassCastException rather than the missing-view exception.
            return new TransactionDetailBinding4(
                    (LinearLayout) rootView,
                    actionsView,
                    bannerView,
                    firstText,
                    secondText,
                    thirdText,
                    amountView,
                    counterpartyView,
                    requisitesView,
                    stateView
            );
        }

        // Reached only through a break; getResourceName converts the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
