/*
 * Sits between presenter calls and TransactionDetailView instances, using Moxy's view-state
 * mechanism. Every interface method wraps its arguments in a ViewCommand and registers it with
 * viewCommands. It then forwards the call to each attached view and reports the command as
 * applied. Commands stay in the queue according to their strategy, so a view that attaches later
 * is brought up to date by replaying them. Each command class carries a tag and a strategy, and
 * commands that share a tag replace one another under AddToEndSingleStrategy.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import java.util.List;

import app.commission2.ShortTransactionCommissionDto;
import app.sytalio.PaymentDocument;
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo;
import welrera.ru.bl.transactions.dataModel.Warning;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each override follows the same four steps; keep them in that order when adding a method, because
 * the queue must hold the command before any view sees it.
 */
public class DetailTransactionViewState extends MvpViewState<TransactionDetailView> implements TransactionDetailView {

    @Override
    public void showCommission(ShortTransactionCommissionDto commission) {
        UpdateCommissionCommand command = new UpdateCommissionCommand(commission);
        // Registering first records the command even when no view is attached; under
        // AddToEndSingleStrategy it also drops an earlier command with the same tag.
        viewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply and leaves the command
        // queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }
        // Every currently attached view receives the call directly, not through the command's
        // apply.
        for (TransactionDetailView view : views) {
            view.showCommission(commission);
        }
        // Lets the strategy react to delivery; for OneExecutionStateStrategy this removes the
        // command so it is not replayed.
        viewCommands.afterApply(command);
    }

    @Override
    public void showCommissionTariff(Warning warning) {
        ShowWarningsCommand command = new ShowWarningsCommand(warning);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TransactionDetailView view : views) {
            view.showCommissionTariff(warning);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Uses the setCommissionLoading tag, separate from setLoadingState, so the commission
        // progress and the main loader are tracked independently. Example: calling
        // setProgressVisible(true) and then setLoaderVisible(false) while detached leaves both
        // commands queued, one per tag.
        SetCommissionLoadingCommand command = new SetCommissionLoadingCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TransactionDetailView view : views) {
            view.setProgressVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void closeFragment() {
        // One-shot command: if no view is attached, it waits in the queue, is delivered once, and
        // is dropped after that delivery.
        CloseFragmentCommand command = new CloseFragmentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TransactionDetailView view : views) {
            view.closeFragment();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TransactionDetailView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoaderVisible(boolean visible) {
        // Example: setLoaderVisible(true) followed by setLoaderVisible(false) while detached keeps
        // only the false command, so the next view sees only the hidden loader.
        SetLoadingStateCommand command = new SetLoadingStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (TransactionDetailView view : views) {
            view.setLoaderVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTransactionDetails(ShortTransactionInfo transaction, List<? extends PaymentDocument> documents, boolean withCommission) {
        // The documents list is stored by reference, so changes made to it after this call show up
        // in any later replay.
        ShowTransactionCommand command = new ShowTransactionCommand(transaction, documents, withCommission);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransactionDetailView view : views) {
            view.showTransactionDetails(transaction, documents, withCommission);
        }

        viewCommands.afterApply(command);
    }

    public class CloseFragmentCommand extends ViewCommand<TransactionDetailView> {
        CloseFragmentCommand() {
            // OneExecutionStateStrategy keeps this command only until a view has received it.
            super("closeFragment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionDetailView mvpView) {
            mvpView.closeFragment();
        }
    }

    public class ShowErrorCommand extends ViewCommand<TransactionDetailView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            // Only the latest error is replayed, because a newer showError replaces the queued one
            // by tag.
            super("showError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(TransactionDetailView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowWarningsCommand extends ViewCommand<TransactionDetailView> {
        public final Warning warning;

        ShowWarningsCommand(Warning warning) {
            // The tag is showWarnings while the replayed call is showCommissionTariff; tags only
            // need to differ between command kinds.
            super("showWarnings", AddToEndSingleStrategy.class);
            this.warning = warning;
        }

        @Override
        public void apply(TransactionDetailView mvpView) {
            mvpView.showCommissionTariff(warning);
        }
    }

    public class UpdateCommissionCommand extends ViewCommand<TransactionDetailView> {
        public final ShortTransactionCommissionDto commission;

        UpdateCommissionCommand(ShortTransactionCommissionDto commission) {
            super("updateCommission", AddToEndSingleStrategy.class);
            this.commission = commission;
        }

        @Override
        public void apply(TransactionDetailView mvpView) {
            mvpView.showCommission(commission);
        }
    }

    public class SetCommissionLoadingCommand extends ViewCommand<TransactionDetailView> {
        public final boolean visible;

        SetCommissionLoadingCommand(boolean visible) {
            super("setCommissionLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransactionDetailView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    public class SetLoadingStateCommand extends ViewCommand<TransactionDetailView> {
        public final boolean visible;

        SetLoadingStateCommand(boolean visible) {
            super("setLoadingState", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransactionDetailView mvpView) {
            mvpView.setLoaderVisible(visible);
        }
    }

    public class ShowTransactionCommand extends ViewCommand<TransactionDetailView>{

        public final ShortTransactionInfo transaction;
        public final List<? extends PaymentDocument> documents;
        public final boolean withCommission;

        ShowTransactionCommand(ShortTransactionInfo transaction, List<? extends PaymentDocument> documents, boolean withCommission) {
            super("showTransaction", AddToEndSingleStrategy.class);
            this.transaction = transaction;
            this.documents = documents;
            this.withCommission = withCommission;
        }

        @Override
        public void apply(TransactionDetailView mvpView) {
            mvpView.showTransactionDetails(transaction, documents, withCommission);
        }
    }
}
