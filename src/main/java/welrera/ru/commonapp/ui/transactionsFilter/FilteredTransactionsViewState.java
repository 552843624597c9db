/*
 * Moxy view state for FilteredTransactionsView. Every view method wraps its arguments in a
 * matching ViewCommand, records it in viewCommands with beforeApply, calls the same method on each
 * attached view, and then calls afterApply. When no view is attached, the method returns after
 * recording, so the command waits in viewCommands and Moxy replays it through apply once a view
 * attaches. Which earlier commands survive depends on each command's strategy: the filter badge
 * command uses AddToEndStrategy and every other command uses SingleStateStrategy.
 */
package welrera.ru.commonapp.ui.transactionsFilter;

import app.sytalio.PaymentDocument;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class FilteredTransactionsViewState extends MvpViewState<FilteredTransactionsView> implements FilteredTransactionsView {

    /**
     * Recorded by hideLoader; apply calls hideLoader.
     */
    public class ShowEmptyListCommand extends ViewCommand<FilteredTransactionsView> {
        ShowEmptyListCommand() {
            super("showEpmtyList", SingleStateStrategy.class);
        }

        @Override
        public void apply(FilteredTransactionsView mvpView) {
            mvpView.hideLoader();
        }
    }

    public class ShowFilterBadgeCommand extends ViewCommand<FilteredTransactionsView> {
        public final boolean visible;

        ShowFilterBadgeCommand(boolean visible) {
            // AddToEndStrategy appends each badge command, so calls accumulate, but any later
            // SingleStateStrategy command clears the whole queue, badge commands included.
            // Example: showFilterBadge(true), then showLoader, then a detach and reattach replays
            // only showLoader.
            super("showFilterBadge", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FilteredTransactionsView mvpView) {
            mvpView.showFilterBadge(this.visible);
        }
    }

    /**
     * Recorded by showFatalError and replayed through showFatalError, separately from the
     * ShowLoadTransactionsErrorCommand that showError records.
     */
    public class ShowLoadNextPageErrorCommand extends ViewCommand<FilteredTransactionsView> {
        public final Throwable error;

        ShowLoadNextPageErrorCommand(Throwable error) {
            super("showLoadNextPageError", SingleStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FilteredTransactionsView mvpView) {
            mvpView.showFatalError(this.error);
        }
    }

    public class ShowLoadTransactionsErrorCommand extends ViewCommand<FilteredTransactionsView> {
        public final Throwable error;

        ShowLoadTransactionsErrorCommand(Throwable error) {
            super("showLoadTransactionsError", SingleStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FilteredTransactionsView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowLoaderCommand extends ViewCommand<FilteredTransactionsView> {
        ShowLoaderCommand() {
            super("showLoader", SingleStateStrategy.class);
        }

        @Override
        public void apply(FilteredTransactionsView mvpView) {
            mvpView.showLoader();
        }
    }

    /**
     * Recorded by showEmptyState; apply calls showEmptyState.
     */
    public class ShowNextPageLoaderCommand extends ViewCommand<FilteredTransactionsView> {
        ShowNextPageLoaderCommand() {
            super("showNextPageLoader", SingleStateStrategy.class);
        }

        @Override
        public void apply(FilteredTransactionsView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class ShowTransactionListCommand extends ViewCommand<FilteredTransactionsView> {
        public final String query;
        public final List<? extends PaymentDocument> transactions;

        /**
         * Stores the list reference and the query as given, so the view receives the same objects
         * on replay, including any changes made to the list after the call.
         */
        ShowTransactionListCommand(List<? extends PaymentDocument> transactions, String query) {
            super("showTransactionList", SingleStateStrategy.class);
            this.transactions = transactions;
            this.query = query;
        }

        @Override
        public void apply(FilteredTransactionsView mvpView) {
            mvpView.showTransactions(this.transactions, this.query);
        }
    }

    @Override
    public void showTransactions(List<? extends PaymentDocument> transaction, String accountId) {
        ShowTransactionListCommand command = new ShowTransactionListCommand(transaction, accountId);
        this.viewCommands.beforeApply(command);
        // Without a view, the command stays in viewCommands and afterApply is skipped. Under
        // SingleStateStrategy that skip changes nothing, because its afterApply does no work, and
        // the command replays on attach.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the call directly, not through apply, so the command object
        // serves only the queue.
        Iterator<FilteredTransactionsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showTransactions(transaction, accountId);
        }
        // Worked case: showLoader, then showTransactions(list, q), leaves only the transaction
        // command queued, because SingleStateStrategy clears the queue before adding. A view
        // attaching later sees just the list, not the loader.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowNextPageLoaderCommand command = new ShowNextPageLoaderCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilteredTransactionsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showEmptyState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showFilterBadge(boolean visible) {
        ShowFilterBadgeCommand command = new ShowFilterBadgeCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilteredTransactionsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showFilterBadge(visible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoader() {
        ShowEmptyListCommand command = new ShowEmptyListCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilteredTransactionsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().hideLoader();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        ShowLoadTransactionsErrorCommand command = new ShowLoadTransactionsErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilteredTransactionsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showError(error);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoader() {
        ShowLoaderCommand command = new ShowLoaderCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilteredTransactionsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showLoader();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showFatalError(Throwable error) {
        // Both showFatalError and showError clear the queue, so after either one only that error
        // replays to a newly attached view.
        ShowLoadNextPageErrorCommand command = new ShowLoadNextPageErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilteredTransactionsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showFatalError(error);
        }
        this.viewCommands.afterApply(command);
    }
}
