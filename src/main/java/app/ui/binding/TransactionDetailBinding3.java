/*
 * Gives typed access to a transaction detail layout with a LinearLayout root. The root holds an
 * actions view, a content LinearLayout, a notification banner, an icon, four text views, an
 * urgent-payment checkbox, eight custom component views and a payment-name TextView. inflate
 * builds the hierarchy from its layout resource and hands it to bind. bind resolves each child by
 * ID in a fixed order, throws on the first one absent, and only then constructs the binding. The
 * result exposes the children as public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources.LayoutIds;
import app.resources.AppResources.ViewIds;
import welrera.ru.commonapp.R;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.commission.TransactionCommissionView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.schedule.TransactionScheduleView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionCounterpartyView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionCreditAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionCurrencyDetailsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.urgentPayment.UrgentPaymentCheckboxView;
import welrera.ru.design.views.NotificationBannerView;

public final class TransactionDetailBinding3 implements ViewBinding {

    /**
     * Unlike the other fields, this is not looked up: it is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TransactionActionsView actionsView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final UrgentPaymentCheckboxView urgentPaymentCheckbox;

    @NonNull
    public final TransactionAmountView amountView;

    @NonNull
    public final TransactionCreditAmountView creditAmountView;

    @NonNull
    public final TransactionCommissionView commissionView;

    @NonNull
    public final TransactionCounterpartyView counterpartyView;

    @NonNull
    public final TransactionCurrencyDetailsView currencyDetailsView;

    @NonNull
    public final TransactionRequisitesView requisitesView;

    @NonNull
    public final TransactionScheduleView scheduleView;

    @NonNull
    public final TransactionStateView stateView;

    @NonNull
    public final TextView tvPaymentName;

    /**
     * Private and called only from bind after every lookup has passed, so each field is non-null
     * once an instance exists.
     */
    private TransactionDetailBinding3(
        @NonNull LinearLayout root,
        @NonNull TransactionActionsView actionsView,
        @NonNull LinearLayout contentLayout,
        @NonNull NotificationBannerView bannerView,
        @NonNull ImageView iconView,
        @NonNull TextView firstTextView,
        @NonNull TextView secondTextView,
        @NonNull TextView thirdTextView,
        @NonNull TextView fourthTextView,
        @NonNull UrgentPaymentCheckboxView urgentPaymentCheckbox,
        @NonNull TransactionAmountView amountView,
        @NonNull TransactionCreditAmountView creditAmountView,
        @NonNull TransactionCommissionView commissionView,
        @NonNull TransactionCounterpartyView counterpartyView,
        @NonNull TransactionCurrencyDetailsView currencyDetailsView,
        @NonNull TransactionRequisitesView requisitesView,
        @NonNull TransactionScheduleView scheduleView,
        @NonNull TransactionStateView stateView,
        @NonNull TextView tvPaymentName
    ) {
        this.root = root;
        this.actionsView = actionsView;
        this.contentLayout = contentLayout;
        this.bannerView = bannerView;
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.urgentPaymentCheckbox = urgentPaymentCheckbox;
        this.amountView = amountView;
        this.creditAmountView = creditAmountView;
        this.commissionView = commissionView;
        this.counterpartyView = counterpartyView;
        this.currencyDetailsView = currencyDetailsView;
        this.requisitesView = requisitesView;
        this.scheduleView = scheduleView;
        this.stateView = stateView;
        this.tvPaymentName = tvPaymentName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById searches below view and returns the match cast to the declared type. A
     * view of another class under one of these IDs throws ClassCastException at that assignment,
     * while an absent one throws the NullPointerException below.
     */
    @NonNull
    public static TransactionDetailBinding3 bind(@NonNull View view) {
        int id;

        id = ViewIds.transactionActions;
        TransactionActionsView actionsView = ViewBindings.findChildViewById(view, id);
        if (actionsView == null) {
            // The message resolves the failing ID through getResourceName, which throws
            // Resources.NotFoundException instead if the ID is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionContent;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.notificationBanner;
        NotificationBannerView bannerView = ViewBindings.findChildViewById(view, id);
        if (bannerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The icon is found only within this view's subtree, so another layout using an ID of the
        // same name does not affect this lookup.
        id = ViewIds.icon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The four text views are checked first to fourth. For example, with the second and fourth
        // both absent, only the second is named in the exception.
        id = ViewIds.transactionFirstText;
        TextView firstTextView = ViewBindings.findChildViewById(view, id);
        if (firstTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionSecondText;
        TextView secondTextView = ViewBindings.findChildViewById(view, id);
        if (secondTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionThirdText;
        TextView thirdTextView = ViewBindings.findChildViewById(view, id);
        if (thirdTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionFourthText;
        TextView fourthTextView = ViewBindings.findChildViewById(view, id);
        if (fourthTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.urgentPaymentCheckbox;
        // The remaining lookups return custom View subclasses, and each assignment requires the
        // layout to declare exactly that class or a subclass of it under the given ID.
        UrgentPaymentCheckboxView urgentPaymentCheckbox = ViewBindings.findChildViewById(view, id);
        if (urgentPaymentCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionAmount;
        TransactionAmountView amountView = ViewBindings.findChildViewById(view, id);
        if (amountView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionCreditAmount;
        TransactionCreditAmountView creditAmountView = ViewBindings.findChildViewById(view, id);
        if (creditAmountView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionCommission;
        TransactionCommissionView commissionView = ViewBindings.findChildViewById(view, id);
        if (commissionView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionCounterparty;
        TransactionCounterpartyView counterpartyView = ViewBindings.findChildViewById(view, id);
        if (counterpartyView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionCurrencyDetails;
        TransactionCurrencyDetailsView currencyDetailsView = ViewBindings.findChildViewById(view, id);
        if (currencyDetailsView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionRequisites;
        TransactionRequisitesView requisitesView = ViewBindings.findChildViewById(view, id);
        if (requisitesView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionSchedule;
        TransactionScheduleView scheduleView = ViewBindings.findChildViewById(view, id);
        if (scheduleView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.transactionState;
        TransactionStateView stateView = ViewBindings.findChildViewById(view, id);
        if (stateView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The ID is read from the R.id class rather than ViewIds, and failure handling is the same
        // as for the other lookups.
        id = R.id.tvPaymentName;
        TextView tvPaymentName = ViewBindings.findChildViewById(view, id);
        if (tvPaymentName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The constructor takes nineteen positional arguments, several of them TextView, so the
        // order must match the constructor; swapping two same-typed arguments still compiles but
        // binds the wrong views. The root cast runs last, after all lookups, and throws
        // ClassCastException if the root is not a LinearLayout.
        return new TransactionDetailBinding3((LinearLayout) view, actionsView, contentLayout, bannerView, iconView, firstTextView, secondTextView, thirdTextView, fourthTextView, urgentPaymentCheckbox, amountView, creditAmountView, commissionView, counterpartyView, currencyDetailsView, requisitesView, scheduleView, stateView, tvPaymentName);
    }

    @NonNull
    public static TransactionDetailBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching, so a given parent only provides layout params for the new
        // root.
        View view = inflater.inflate(LayoutIds.transactionDetail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(view);
        }
        // bind runs after the view is already in the parent, so a failed lookup throws with the
        // view left attached.
        return bind(view);
    }
}
