/*
 * Buffers and forwards PaymentsMenuView calls using Moxy's view state. Every interface method
 * wraps its arguments in a ViewCommand and records it in viewCommands through beforeApply. When at
 * least one view is attached, it then calls the same method on each attached view, followed by
 * afterApply. Each command's strategy decides what is kept for views that attach later:
 * AddToEndSingleStrategy keeps only the newest command of its kind, AddToEndStrategy keeps every
 * call in order, and OneExecutionStateStrategy keeps a command only until it has been applied
 * once. A command's apply method is how Moxy replays it onto a newly attached view.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu;

import app.account.PaymentCategory;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import welrera.ru.bl.transactions.dataModel.DraftsCounterModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements PaymentsMenuView itself, so callers can hold it in place of a view; calls made while
 * no view is attached are recorded, not lost.
 */
public class PaymentsMenuViewState extends MvpViewState<PaymentsMenuView> implements PaymentsMenuView {

    /**
     * With AddToEndSingleStrategy, if showDraftsSummary is called with model A and then model B
     * before a view attaches, only B is kept and the new view receives a single
     * showDraftsSummary(B).
     */
    public class SetupDraftsCounterCommand extends ViewCommand<PaymentsMenuView> {

        public final DraftsCounterModel draftsData;

        SetupDraftsCounterCommand(DraftsCounterModel draftsData) {
            super("setupDraftsCounter", AddToEndSingleStrategy.class);
            this.draftsData = draftsData;
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showDraftsSummary(draftsData);
        }
    }

    /**
     * Carries the model passed to showTransactionsSummary and replays it to that same method; as
     * with the drafts command, only the latest call is kept.
     */
    public class SetupFavoritesCounterCommand extends ViewCommand<PaymentsMenuView> {

        public final DraftsCounterModel favoritesData;

        SetupFavoritesCounterCommand(DraftsCounterModel favoritesData) {
            super("setupFavoritesCounter", AddToEndSingleStrategy.class);
            this.favoritesData = favoritesData;
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showTransactionsSummary(favoritesData);
        }

    }

    /**
     * Calls with true and then false leave one queued command, which replays
     * showSbpAvailability(false).
     */
    public class SetupRefillViaSbpCommand extends ViewCommand<PaymentsMenuView> {

        public final boolean enabled;

        SetupRefillViaSbpCommand(boolean enabled) {
            super("setupRefillViaSbp", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showSbpAvailability(enabled);
        }

    }

    /**
     * Replays showMoneyCollectionAvailability with the stored flag; only the newest flag is kept.
     */
    public class SetupRefillFromCardOfAnotherBankCommand extends ViewCommand<PaymentsMenuView> {

        public final boolean enabled;

        SetupRefillFromCardOfAnotherBankCommand(boolean enabled) {
            super("setupRefillFromCardOfAnotherBank", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showMoneyCollectionAvailability(enabled);
        }

    }

    /**
     * AddToEndStrategy keeps every call: setPaymentTypeEnabled(A, true) followed by (B, false)
     * replays both, in that order, to a view that attaches later. Repeated calls for the same
     * category also pile up and replay in sequence, and the last one determines what the view
     * shows.
     */
    public class SetPaymentItemVisibilityCommand extends ViewCommand<PaymentsMenuView> {

        public final PaymentCategory item;
        public final boolean visible;

        SetPaymentItemVisibilityCommand(PaymentCategory item, boolean visible) {
            super("setPaymentItemVisibility", AddToEndStrategy.class);
            this.item = item;
            this.visible = visible;
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.setPaymentTypeEnabled(item, visible);
        }

    }

    /**
     * When a view is attached, the command runs once and afterApply drops it, so reattaching does
     * not reopen the form. With no view attached it stays queued, holding the Fragment reference,
     * until the next view attaches and receives it once.
     */
    public class ShowPaymentFragmentCommand extends ViewCommand<PaymentsMenuView> {

        public final Fragment fragment;
        public final PaymentCategory paymentData;

        ShowPaymentFragmentCommand(Fragment fragment, PaymentCategory paymentData) {
            super("showPaymentFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
            this.paymentData = paymentData;
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showPaymentForm(fragment, paymentData);
        }

    }

    /**
     * Replays showNoPaymentOptions with the flag; because every call is kept, toggling true then
     * false replays both calls.
     */
    public class SetBlockTranslationsVisibilityCommand extends ViewCommand<PaymentsMenuView> {


        public final boolean visible;

        SetBlockTranslationsVisibilityCommand(boolean visible) {
            super("setBlockTranslationsVisibility", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showNoPaymentOptions(visible);
        }
    }

    /**
     * Carries no data; applying it calls showCardPaymentOnly, and a copy is stored for each call.
     */
    public class SetBlockTelephonePaymentVisibilityCommand extends ViewCommand<PaymentsMenuView> {

        SetBlockTelephonePaymentVisibilityCommand() {
            super("setBlockTelephonePaymentVisibility", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showCardPaymentOnly();
        }

    }


    /**
     * Applying it calls showTelephonePaymentOnly; like the previous command, one copy is kept per
     * call.
     */
    public class SetBlockCardPaymentVisibilityCommand extends ViewCommand<PaymentsMenuView> {

        SetBlockCardPaymentVisibilityCommand() {
            super("setBlockCardPaymentVisibility", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentsMenuView mvpView) {
            mvpView.showTelephonePaymentOnly();
        }

    }


    @Override
    public void showSbpAvailability(boolean enabled) {
        SetupRefillViaSbpCommand setupRefillViaSbpCommand = new SetupRefillViaSbpCommand(enabled);
        // Recorded before any view sees it, so a view that attaches later still gets this state
        // even if none is attached now.
        this.viewCommands.beforeApply(setupRefillViaSbpCommand);

        // hasNotView is true when no view is attached; the command then only waits in viewCommands
        // and afterApply is skipped.
        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showSbpAvailability(enabled);
            }

            // Runs only after every attached view has handled the call; under
            // AddToEndSingleStrategy the stored command stays in place.
            this.viewCommands.afterApply(setupRefillViaSbpCommand);
        }
    }

    @Override
    public void showDraftsSummary(DraftsCounterModel data) {

        SetupDraftsCounterCommand setupDraftsCounterCommand = new SetupDraftsCounterCommand(data);
        this.viewCommands.beforeApply(setupDraftsCounterCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showDraftsSummary(data);
            }

            this.viewCommands.afterApply(setupDraftsCounterCommand);
        }

    }

    @Override
    public void showTransactionsSummary(DraftsCounterModel data) {

        SetupFavoritesCounterCommand setupFavoritesCounterCommand = new SetupFavoritesCounterCommand(data);
        this.viewCommands.beforeApply(setupFavoritesCounterCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showTransactionsSummary(data);
            }

            this.viewCommands.afterApply(setupFavoritesCounterCommand);
        }

    }

    @Override
    public void showMoneyCollectionAvailability(boolean enabled) {

        SetupRefillFromCardOfAnotherBankCommand setupRefillFromCardOfAnotherBankCommand = new SetupRefillFromCardOfAnotherBankCommand(enabled);
        this.viewCommands.beforeApply(setupRefillFromCardOfAnotherBankCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showMoneyCollectionAvailability(enabled);
            }

            this.viewCommands.afterApply(setupRefillFromCardOfAnotherBankCommand);
        }

    }

    @Override
    public void setPaymentTypeEnabled(PaymentCategory item, boolean visible) {

        SetPaymentItemVisibilityCommand setPaymentItemVisibilityCommand = new SetPaymentItemVisibilityCommand(item, visible);
        // Under AddToEndStrategy the stored list grows by one for every call, whether or not a
        // view is attached.
        this.viewCommands.beforeApply(setPaymentItemVisibilityCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.setPaymentTypeEnabled(item, visible);
            }

            this.viewCommands.afterApply(setPaymentItemVisibilityCommand);
        }

    }

    @Override
    public void showPaymentForm(Fragment fragment, PaymentCategory paymentData) {

        ShowPaymentFragmentCommand showPaymentFragmentCommand = new ShowPaymentFragmentCommand(fragment, paymentData);
        // Queues the one-shot command; if no view is attached it stays queued, because afterApply
        // below is not reached.
        this.viewCommands.beforeApply(showPaymentFragmentCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showPaymentForm(fragment, paymentData);
            }

            // Under OneExecutionStateStrategy this removes the command again, so views that attach
            // later do not reopen the payment form.
            this.viewCommands.afterApply(showPaymentFragmentCommand);
        }

    }

    @Override
    public void showNoPaymentOptions(boolean visible) {

        SetBlockTranslationsVisibilityCommand setBlockTranslationsVisibilityCommand = new SetBlockTranslationsVisibilityCommand(visible);
        this.viewCommands.beforeApply(setBlockTranslationsVisibilityCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showNoPaymentOptions(visible);
            }

            this.viewCommands.afterApply(setBlockTranslationsVisibilityCommand);
        }

    }


    @Override
    public void showCardPaymentOnly() {

        // The command named after the telephone block replays showCardPaymentOnly, the same method
        // called here.
        SetBlockTelephonePaymentVisibilityCommand setBlockTelephonePaymentVisibilityCommand = new SetBlockTelephonePaymentVisibilityCommand();
        this.viewCommands.beforeApply(setBlockTelephonePaymentVisibilityCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showCardPaymentOnly();
            }

            this.viewCommands.afterApply(setBlockTelephonePaymentVisibilityCommand);
        }

    }

    @Override
    public void showTelephonePaymentOnly() {

        // The command named after the card block replays showTelephonePaymentOnly, the same method
        // called here.
        SetBlockCardPaymentVisibilityCommand setBlockCardPaymentVisibilityCommand = new SetBlockCardPaymentVisibilityCommand();
        this.viewCommands.beforeApply(setBlockCardPaymentVisibilityCommand);

        if (!this.hasNotView()) {
            Iterator<PaymentsMenuView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                PaymentsMenuView view = iterator.next();
                view.showTelephonePaymentOnly();
            }

            this.viewCommands.afterApply(setBlockCardPaymentVisibilityCommand);
        }

    }


}
