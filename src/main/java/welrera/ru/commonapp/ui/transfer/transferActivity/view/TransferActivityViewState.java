/*
 * Moxy view state for TransferHostView: each call is wrapped in a command, passed to beforeApply
 * so its strategy can queue it, forwarded to every attached view, and then passed to afterApply.
 * Toasts and errors use SkipStrategy and reach only views attached at that moment. Loading show
 * and hide use AddToEndSingleTagStrategy and are kept for replay. Navigation to the transfer or
 * impossible screens uses OneExecutionStateStrategy and is delivered exactly once, even when
 * issued while no view was attached.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.view;

import java.util.Iterator;
import java.util.List;

import welrera.ru.commonapp.dataModel.Transfer;
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragmentParams;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class TransferActivityViewState extends MvpViewState<TransferHostView> implements TransferHostView {

    @Override
    public void showToast(int messageResId) {
        ShowToastCommand command = new ShowToastCommand(messageResId);
        // With SkipStrategy this command is never stored, so a toast requested while the host view
        // is detached is not shown later.
        viewCommands.beforeApply(command);

        // Returning before afterApply leaves any queued command in place for the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }

        Iterator<TransferHostView> iter = views.iterator();
        while (iter.hasNext()) {
            TransferHostView view = iter.next();
            view.showToast(messageResId);
        }
        viewCommands.afterApply(command);
    }

    public class ShowToastCommand extends ViewCommand<TransferHostView> {
        public final int messageResId;

        ShowToastCommand(int messageResId) {
            super("showToast", SkipStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(TransferHostView view) {
            view.showToast(messageResId);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // AddToEndSingleTagStrategy removes queued commands carrying the tag "hideLoading" before
        // appending this one, so repeated hideLoading calls leave one copy to replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<TransferHostView> iter = views.iterator();
        while (iter.hasNext()) {
            TransferHostView view = iter.next();
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<TransferHostView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TransferHostView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Queued commands with the tag "showLoading" are replaced by this one, so only a single
        // showLoading is kept for replay however often it is called.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<TransferHostView> iter = views.iterator();
        while (iter.hasNext()) {
            TransferHostView view = iter.next();
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<TransferHostView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TransferHostView view) {
            view.showLoading();
        }
    }

    @Override
    public void navigateToImpossible(TransferImpossibleFragmentParams impossibleReason) {
        ShowTransferImpossibleFragmentCommand command = new ShowTransferImpossibleFragmentCommand(impossibleReason);
        // If the host is detached, this navigation waits in the queue and is delivered to the
        // first view that attaches. afterApply then removes it, so a later re-creation does not
        // navigate again.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<TransferHostView> iter = views.iterator();
        while (iter.hasNext()) {
            TransferHostView view = iter.next();
            view.navigateToImpossible(impossibleReason);
        }
        viewCommands.afterApply(command);
    }

    public class ShowTransferImpossibleFragmentCommand extends ViewCommand<TransferHostView> {
        public final TransferImpossibleFragmentParams impossibleReason;

        ShowTransferImpossibleFragmentCommand(TransferImpossibleFragmentParams impossibleReason) {
            super("showTransferImpossibleFragment", OneExecutionStateStrategy.class);
            this.impossibleReason = impossibleReason;
        }

        @Override
        public void apply(TransferHostView view) {
            view.navigateToImpossible(impossibleReason);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        // Errors use SkipStrategy, so an error raised while no view is attached is shown to nobody
        // and is not replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<TransferHostView> iter = views.iterator();
        while (iter.hasNext()) {
            TransferHostView view = iter.next();
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<TransferHostView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TransferHostView view) {
            view.showError(error);
        }
    }

    @Override
    public void navigateToTransfer(Transfer transferParams, List<? extends BankAccount> accounts, boolean isFirstStart, boolean isFromImpossible, TransferOpenedFrom impossibleCommand) {
        StartTransferFragmentCommand command = new StartTransferFragmentCommand(transferParams, accounts, isFirstStart, isFromImpossible, impossibleCommand);
        // Under OneExecutionStateStrategy the transfer screen is opened once, either now or on the
        // next attach if the host is detached. After that it is dropped from the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<TransferHostView> iter = views.iterator();
        while (iter.hasNext()) {
            TransferHostView view = iter.next();
            view.navigateToTransfer(transferParams, accounts, isFirstStart, isFromImpossible, impossibleCommand);
        }
        viewCommands.afterApply(command);
    }

    public class StartTransferFragmentCommand extends ViewCommand<TransferHostView> {
        public final Transfer transferParams;
        /**
         * The list is stored by reference, so a replay after a detached call sees the list's
         * contents as they are when apply runs.
         */
        public final List<? extends BankAccount> accounts;
        public final boolean isFirstStart;
        public final boolean isFromImpossible;
        public final TransferOpenedFrom impossibleCommand;

        StartTransferFragmentCommand(Transfer transferParams, List<? extends BankAccount> accounts, boolean isFirstStart, boolean isFromImpossible, TransferOpenedFrom impossibleCommand) {
            super("startTransferFragment", OneExecutionStateStrategy.class);
            this.transferParams = transferParams;
            this.accounts = accounts;
            this.isFirstStart = isFirstStart;
            this.isFromImpossible = isFromImpossible;
            this.impossibleCommand = impossibleCommand;
        }

        @Override
        public void apply(TransferHostView view) {
            view.navigateToTransfer(transferParams, accounts, isFirstStart, isFromImpossible, impossibleCommand);
        }
    }
}
