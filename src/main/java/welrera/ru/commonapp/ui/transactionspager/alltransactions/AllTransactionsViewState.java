/*
 * Records every presenter call for the all-transactions screen as a Moxy view command, so a view
 * that attaches later can be brought to the current state. Each interface method builds its
 * command and lets viewCommands.beforeApply update the queue. It returns early when no view is
 * attached; otherwise it calls the same method on every attached view and then calls afterApply.
 * Every command here uses SingleStateStrategy, which empties the queue before adding the new
 * command, so only the latest call survives for replay.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions;

import java.util.List;

import app.sytalio.PaymentDocument;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class AllTransactionsViewState extends MvpViewState<AllTransactionsMvpView>
        implements AllTransactionsMvpView {

    @Override
    public void showTransactions(List<? extends PaymentDocument> transactions, String title) {
        AllTransactionsViewState.ShowTransactionListCommand showTransactionListCommand
                = new AllTransactionsViewState.ShowTransactionListCommand(transactions, title);
        // With SingleStateStrategy this replaces whatever was queued. Example: showLoader() then
        // showTransactions(list, "Title") leaves only the list command, so a view attaching
        // afterwards receives the list and never the loader.
        this.viewCommands.beforeApply(showTransactionListCommand);
        // Without a view, the command stays in the queue from beforeApply and is replayed on the
        // next attach; afterApply is skipped in this case.
        if (hasNotView()) return;

        // Delivers the call directly with the original arguments; the queued command is used only
        // for views that attach later.
        for(AllTransactionsMvpView action : views) {
            action.showTransactions(transactions, title);
        }

        this.viewCommands.afterApply(showTransactionListCommand);
    }

    @Override
    public void showEmptyState() {
        // Recorded as ShowNextPageLoaderCommand, whose apply replays showEmptyState, so a later
        // attach receives the empty state.
        AllTransactionsViewState.ShowNextPageLoaderCommand showNextPageLoaderCommand
                = new AllTransactionsViewState.ShowNextPageLoaderCommand();
        this.viewCommands.beforeApply(showNextPageLoaderCommand);
        if (hasNotView()) return;

        for(AllTransactionsMvpView action : views) {
            action.showEmptyState();
        }

        this.viewCommands.afterApply(showNextPageLoaderCommand);
    }

    @Override
    public void hideLoader() {
        // Recorded as ShowEmptyListCommand, whose apply replays hideLoader. As the only queued
        // command, it means a reattaching view receives hideLoader alone and not any earlier list.
        AllTransactionsViewState.ShowEmptyListCommand showEmptyListCommand
                = new AllTransactionsViewState.ShowEmptyListCommand();
        this.viewCommands.beforeApply(showEmptyListCommand);
        if (hasNotView()) return;

        for(AllTransactionsMvpView action : views) {
            action.hideLoader();
        }

        this.viewCommands.afterApply(showEmptyListCommand);
    }

    @Override
    public void showError(Throwable error) {
        AllTransactionsViewState.ShowLoadTransactionsErrorCommand showLoadTransactionsErrorCommand
                = new AllTransactionsViewState.ShowLoadTransactionsErrorCommand(error);
        this.viewCommands.beforeApply(showLoadTransactionsErrorCommand);
        if (hasNotView()) return;

        for(AllTransactionsMvpView action : views) {
            action.showError(error);
        }

        this.viewCommands.afterApply(showLoadTransactionsErrorCommand);
    }

    @Override
    public void showLoader() {
        AllTransactionsViewState.ShowLoaderCommand showLoaderCommand
                = new AllTransactionsViewState.ShowLoaderCommand();
        this.viewCommands.beforeApply(showLoaderCommand);
        if (hasNotView()) return;

        for(AllTransactionsMvpView action : views) {
            action.showLoader();
        }

        this.viewCommands.afterApply(showLoaderCommand);
    }

    @Override
    public void showFatalError(Throwable error) {
        // Recorded as ShowLoadNextPageErrorCommand, which replays showFatalError with the same
        // Throwable.
        AllTransactionsViewState.ShowLoadNextPageErrorCommand showLoadNextPageErrorCommand
                = new AllTransactionsViewState.ShowLoadNextPageErrorCommand(error);
        this.viewCommands.beforeApply(showLoadNextPageErrorCommand);
        if (hasNotView()) return;

        for(AllTransactionsMvpView action : views) {
            action.showFatalError(error);
        }

        this.viewCommands.afterApply(showLoadNextPageErrorCommand);
    }

    /**
     * Like every command in this class, it is a non-static inner class, so each queued instance
     * also keeps a reference to this view state.
     */
    public class ShowLoadNextPageErrorCommand extends ViewCommand<AllTransactionsMvpView> {

        public final Throwable error;

        ShowLoadNextPageErrorCommand(Throwable error) {
            super("showLoadNextPageError", SingleStateStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(AllTransactionsMvpView mvpView) {
            mvpView.showFatalError(this.error);
        }
    }

    public class ShowNextPageLoaderCommand extends ViewCommand<AllTransactionsMvpView> {

        ShowNextPageLoaderCommand() {
            super("showNextPageLoader", SingleStateStrategy.class);
        }

        @Override
        public void apply(AllTransactionsMvpView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class ShowTransactionListCommand extends ViewCommand<AllTransactionsMvpView> {

        /**
         * The list is stored by reference, not copied, so a replay delivers whatever the list
         * holds at that moment.
         */
        public final List<? extends PaymentDocument> transactions;
        public final String title;

        ShowTransactionListCommand(List<? extends PaymentDocument> transactions, String title) {
            super("showTransactionList", SingleStateStrategy.class);

            this.transactions = transactions;
            this.title = title;
        }

        @Override
        public void apply(AllTransactionsMvpView mvpView) {
            mvpView.showTransactions(this.transactions, this.title);
        }
    }

    public class ShowLoaderCommand extends ViewCommand<AllTransactionsMvpView> {

        ShowLoaderCommand() {
            super("showLoader", SingleStateStrategy.class);
        }

        @Override
        public void apply(AllTransactionsMvpView mvpView) {
            mvpView.showLoader();
        }
    }

    public class ShowEmptyListCommand extends ViewCommand<AllTransactionsMvpView> {

        ShowEmptyListCommand() {
            super("showEpmtyList", SingleStateStrategy.class);
        }

        @Override
        public void apply(AllTransactionsMvpView mvpView) {
            mvpView.hideLoader();
        }
    }

    /**
     * Carries the Throwable for showError. Because the strategy is single-state, a later
     * showLoader or showTransactions discards it, and a reattaching view no longer receives the
     * error.
     */
    public class ShowLoadTransactionsErrorCommand extends ViewCommand<AllTransactionsMvpView> {

        public final Throwable error;

        ShowLoadTransactionsErrorCommand(Throwable error) {
            super("showLoadTransactionsError", SingleStateStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(AllTransactionsMvpView mvpView) {
            mvpView.showError(this.error);
        }
    }
}
