/*
 * Implements ChatHistoryView with recorded commands, and every method follows the same sequence.
 * It creates a command, passes it to viewCommands.beforeApply and stops if no view is attached;
 * otherwise it calls each attached view and then afterApply. The strategy of each nested command
 * decides what a view attaching later gets back. List and empty-state commands use add-to-end
 * strategies and are replayed. Download-request results use one-execution and are dropped after
 * one delivery. ClearCommand empties the whole queue, so a clear discards earlier history before a
 * view is restored.
 */
package app.filter.view;

import java.util.List;

import app.sytalio.PaymentDocument;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class StatementListViewState extends MvpViewState<ChatHistoryView> implements ChatHistoryView {
    @Override
    public void clearList() {
        ClearCommand command = new ClearCommand();
        viewCommands.beforeApply(command);

        // The early return skips afterApply, so the command stays queued for replay when a view
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (ChatHistoryView view : views) {
            view.clearList();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showItems(List<? extends PaymentDocument> statements) {
        LoadStatementListSuccessCommand command = new LoadStatementListSuccessCommand(statements);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatHistoryView view : views) {
            view.showItems(statements);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmpty() {
        LoadStatementListProgressCommand command = new LoadStatementListProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatHistoryView view : views) {
            view.showEmpty();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadError(Throwable e) {
        RequestDownloadingStatementFailedCommand command = new RequestDownloadingStatementFailedCommand(e);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatHistoryView view : views) {
            view.showLoadError(e);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess() {
        RequestDownloadingStatementProgressCommand command = new RequestDownloadingStatementProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatHistoryView view : views) {
            view.showSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        LoadStatementListFailedCommand command = new LoadStatementListFailedCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatHistoryView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDone() {
        RequestDownloadingStatementSuccessCommand command = new RequestDownloadingStatementSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatHistoryView view : views) {
            view.showDone();
        }
        viewCommands.afterApply(command);
    }

    public class LoadStatementListFailedCommand extends ViewCommand<ChatHistoryView> {
        public final Throwable error;
        LoadStatementListFailedCommand(Throwable e) {
            // Add-to-end-single: a new error replaces the earlier queued one of the same kind, so
            // only the latest is replayed.
            super("onLoadStatementListFailed", AddToEndSingleStrategy.class);
            error = e;
        }

        @Override
        public void apply(ChatHistoryView view) {
            view.showError(error);
        }
    }

    public class LoadStatementListSuccessCommand extends ViewCommand<ChatHistoryView> {
        /**
         * Keeps the caller's list reference rather than a copy, so if the list changes after the
         * call, the changed list is what gets replayed.
         */
        public final List<? extends PaymentDocument> statements;
        LoadStatementListSuccessCommand(List<? extends PaymentDocument> items) {
            // Plain add-to-end appends every call, so a view restored after three showItems calls
            // receives all three, in order, instead of only the last.
            super("onLoadStatementListSuccess", AddToEndStrategy.class);
            statements = items;
        }

        @Override
        public void apply(ChatHistoryView view) {
            view.showItems(statements);
        }
    }

    public class LoadStatementListProgressCommand extends ViewCommand<ChatHistoryView> {
        LoadStatementListProgressCommand() {
            // The same strategy for the empty-state command means at most one of these is queued
            // at a time.
            super("onLoadStatementListProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatHistoryView view) {
            view.showEmpty();
        }
    }

    public class ClearCommand extends ViewCommand<ChatHistoryView> {
        ClearCommand() {
            // Single-state strategy empties the queue before adding this command. After clearList,
            // a restored view sees only the clear and the commands issued after it, and earlier
            // item lists are not replayed.
            super("onClear", SingleStateStrategy.class);
        }

        @Override
        public void apply(ChatHistoryView view) {
            view.clearList();
        }
    }

    public class RequestDownloadingStatementSuccessCommand extends ViewCommand<ChatHistoryView> {
        RequestDownloadingStatementSuccessCommand() {
            // One-execution: afterApply removes it after delivery. If no view is attached, it
            // waits in the queue, is delivered when a view attaches and is then removed.
            super("onRequestDownloadingStatementSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatHistoryView view) {
            view.showDone();
        }
    }

    public class RequestDownloadingStatementProgressCommand extends ViewCommand<ChatHistoryView> {
        RequestDownloadingStatementProgressCommand() {
            super("onRequestDownloadingStatementProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatHistoryView view) {
            view.showSuccess();
        }
    }

    public class RequestDownloadingStatementFailedCommand extends ViewCommand<ChatHistoryView> {
        public final Throwable error;
        RequestDownloadingStatementFailedCommand(Throwable e) {
            super("onRequestDownloadingStatementFailed", OneExecutionStateStrategy.class);
            error = e;
        }

        @Override
        public void apply(ChatHistoryView view) {
            view.showLoadError(error);
        }
    }
}
