/*
 * Moxy view state for MassTransferView that queues a command for each of its three view calls and
 * forwards the call to any attached views. Views that attach later replay the queue. All three
 * commands use SingleStateStrategy, which clears the queue before adding the new command. At most
 * one command is therefore stored, and a newly attached view sees only the latest of error, dialog
 * or done.
 */
package app.filter.view;

import app.statements.StatementFilter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class FilterLoadViewState extends MvpViewState<MassTransferView> implements MassTransferView {
    @Override
    public void showMassTransferError(Throwable throwable) {
        FilterLoadFailedCommand failedCommand = new FilterLoadFailedCommand(throwable);
        // Because the strategy replaces the whole queue, recording this error drops any queued
        // dialog or done command.
        viewCommands.beforeApply(failedCommand);

        if (hasNotView()) {
            return;
        }

        for (MassTransferView view : views) {
            view.showMassTransferError(throwable);
        }

        // With no attached view, the return above skips afterApply, and the single queued command
        // waits for the next view.
        viewCommands.afterApply(failedCommand);
    }

    @Override
    public void showMassTransferDialog(StatementFilter filter) {
        FilterLoadSuccessCommand successCommand = new FilterLoadSuccessCommand(filter);
        viewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (MassTransferView view : views) {
            view.showMassTransferDialog(filter);
        }

        viewCommands.afterApply(successCommand);
    }

    @Override
    public void showMassTransferDone() {
        // Recorded as FilterLoadProgressCommand, whose apply calls showMassTransferDone, so a
        // reattaching view receives the done call.
        FilterLoadProgressCommand progressCommand = new FilterLoadProgressCommand();
        viewCommands.beforeApply(progressCommand);

        if (hasNotView()) {
            return;
        }

        for (MassTransferView view : views) {
            view.showMassTransferDone();
        }

        viewCommands.afterApply(progressCommand);
    }

    /**
     * Keeps the filter so a replay can reopen the dialog with the same argument.
     */
    public class FilterLoadSuccessCommand extends ViewCommand<MassTransferView> {
        public final StatementFilter filter;

        FilterLoadSuccessCommand(StatementFilter model) {
            super("onFilterLoadSuccess", SingleStateStrategy.class);
            filter = model;
        }

        @Override
        public void apply(MassTransferView massTransferView) {
            massTransferView.showMassTransferDialog(filter);
        }
    }

    public class FilterLoadFailedCommand extends ViewCommand<MassTransferView> {
        public final Throwable error;

        FilterLoadFailedCommand(Throwable throwable) {
            super("onFilterLoadFailed", SingleStateStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(MassTransferView massTransferView) {
            massTransferView.showMassTransferError(error);
        }
    }

    public class FilterLoadProgressCommand extends ViewCommand<MassTransferView> {
        FilterLoadProgressCommand() {
            super("onFilterLoadProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(MassTransferView massTransferView) {
            massTransferView.showMassTransferDone();
        }
    }
}
