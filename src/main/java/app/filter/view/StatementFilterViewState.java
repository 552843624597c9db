/*
 * Moxy view state for ArchiveDialogView that turns each of its nine view calls into a queued
 * ViewCommand and forwards the call to every attached view; views that attach later get the queue
 * replayed. hideProgress, showDialogInfo and showError use AddToEndSingleStrategy, so the newest
 * command of each class stays queued and is reapplied after recreation. The six statement and
 * download calls use OneExecutionStateStrategy, so each reaches a view once and is then dropped.
 * Every apply calls the same view method that created the command.
 */
package app.filter.view;

import app.statements.StatementFilter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StatementFilterViewState extends MvpViewState<ArchiveDialogView> implements ArchiveDialogView {
    @Override
    public void showTransferError(Throwable throwable) {
        CreateStatementFailedCommand failedCommand = new CreateStatementFailedCommand(throwable);
        // Queued before the view check, so a failure reported while no view is attached is still
        // delivered once to the next attached view.
        viewCommands.beforeApply(failedCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showTransferError(throwable);
        }

        // Under this one-shot strategy afterApply removes the command, which keeps the error from
        // reappearing when the view reattaches.
        viewCommands.afterApply(failedCommand);
    }

    @Override
    public void hideProgress() {
        // Each hideProgress replaces the previous queued one, since AddToEndSingleStrategy removes
        // an earlier command of the same class before adding.
        FilterLoadProgressCommand successCommand = new FilterLoadProgressCommand();
        viewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(successCommand);
    }

    @Override
    public void showDialogInfo(StatementFilter filterModel) {
        // The newest filter replaces any earlier FilterModelCommand, so a replay shows only the
        // latest filter.
        FilterModelCommand successCommand = new FilterModelCommand(filterModel);
        viewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showDialogInfo(filterModel);
        }

        viewCommands.afterApply(successCommand);
    }

    @Override
    public void showArchivedMessage() {
        // Recorded as CreateStatementSuccessCommand; it is one-shot, so the archived message is
        // not shown again on reattach.
        CreateStatementSuccessCommand successCommand = new CreateStatementSuccessCommand();
        viewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showArchivedMessage();
        }

        viewCommands.afterApply(successCommand);
    }

    @Override
    public void showReturnedMessage() {
        // Recorded as CreateStatementProgressCommand, whose apply calls showReturnedMessage; it is
        // one-shot like the other statement commands.
        CreateStatementProgressCommand progressCommand = new CreateStatementProgressCommand();
        viewCommands.beforeApply(progressCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showReturnedMessage();
        }

        viewCommands.afterApply(progressCommand);
    }

    @Override
    public void showLoadError(Throwable throwable) {
        // Download failures go to DownloadFailedCommand, separate from the filter error command,
        // so the two errors follow different strategies.
        DownloadFailedCommand failedCommand = new DownloadFailedCommand(throwable);
        viewCommands.beforeApply(failedCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showLoadError(throwable);
        }

        viewCommands.afterApply(failedCommand);
    }

    @Override
    public void showSuccess() {
        // Recorded as DownloadProgressCommand, whose apply replays showSuccess.
        DownloadProgressCommand progressCommand = new DownloadProgressCommand();
        viewCommands.beforeApply(progressCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(progressCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        // Unlike showLoadError and showTransferError, this error persists in the queue. It is
        // shown again to each newly attached view until another showError replaces it.
        FilterLoadFailedCommand failedCommand = new FilterLoadFailedCommand(throwable);
        viewCommands.beforeApply(failedCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(failedCommand);
    }

    @Override
    public void showTransferDone() {
        // Recorded as DownloadSuccessCommand, whose apply replays showTransferDone.
        DownloadSuccessCommand successCommand = new DownloadSuccessCommand();
        viewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveDialogView view : views) {
            view.showTransferDone();
        }

        viewCommands.afterApply(successCommand);
    }

    public class FilterLoadProgressCommand extends ViewCommand<ArchiveDialogView> {
        FilterLoadProgressCommand() {
            super("onLoadFilterModelProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.hideProgress();
        }
    }

    public class FilterModelCommand extends ViewCommand<ArchiveDialogView> {
        /**
         * Public and final, so the stored filter can be read from the queued command.
         */
        public final StatementFilter filterModel;

        FilterModelCommand(StatementFilter model) {
            super("onLoadFilterModelSuccess", AddToEndSingleStrategy.class);
            filterModel = model;
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showDialogInfo(filterModel);
        }
    }

    public class FilterLoadFailedCommand extends ViewCommand<ArchiveDialogView> {
        public final Throwable error;

        FilterLoadFailedCommand(Throwable throwable) {
            super("onLoadFilterModelFailed", AddToEndSingleStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showError(error);
        }
    }

    public class CreateStatementProgressCommand extends ViewCommand<ArchiveDialogView> {
        CreateStatementProgressCommand() {
            // Tags here only label the commands. AddToEndSingleStrategy matches by class and
            // OneExecutionStateStrategy matches nothing, so changing a tag does not alter replay.
            super("onCreateOneShotStatementProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showReturnedMessage();
        }
    }

    public class CreateStatementSuccessCommand extends ViewCommand<ArchiveDialogView> {
        CreateStatementSuccessCommand() {
            super("onCreateOneShotStatementSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showArchivedMessage();
        }
    }

    public class CreateStatementFailedCommand extends ViewCommand<ArchiveDialogView> {
        /**
         * Holds the Throwable for the single deferred delivery when no view was attached at call
         * time.
         */
        public final Throwable error;

        CreateStatementFailedCommand(Throwable throwable) {
            super("onCreateOneShotStatementFailed", OneExecutionStateStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showTransferError(error);
        }
    }

    public class DownloadProgressCommand extends ViewCommand<ArchiveDialogView> {
        DownloadProgressCommand() {
            super("onRequestDownloadingStatementProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showSuccess();
        }
    }

    public class DownloadSuccessCommand extends ViewCommand<ArchiveDialogView> {
        DownloadSuccessCommand() {
            super("onRequestDownloadingStatementSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showTransferDone();
        }
    }

    public class DownloadFailedCommand extends ViewCommand<ArchiveDialogView> {
        public final Throwable error;

        DownloadFailedCommand(Throwable throwable) {
            super("onRequestDownloadingStatementFailed", OneExecutionStateStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(ArchiveDialogView archiveDialogView) {
            archiveDialogView.showLoadError(error);
        }
    }
}
