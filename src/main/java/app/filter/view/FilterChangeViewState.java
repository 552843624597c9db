/*
 * Moxy view state for ArchiveView. Each view method wraps its arguments in a ViewCommand, records
 * it in the command queue, forwards the call to every attached view, then reports completion to
 * the queue. The queue replays recorded commands to views that attach later. Progress, filter and
 * load-error commands use AddToEndSingleStrategy and persist, keeping only the newest of each
 * class. Archive dialog, success and archive-error commands use OneExecutionStateStrategy and are
 * delivered once. Each command's apply calls the same view method that created it.
 */
package app.filter.view;

import app.statements.StatementFilter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FilterChangeViewState extends MvpViewState<ArchiveView> implements ArchiveView {
    /**
     * beforeApply must come before the early return. With no view attached the command is still
     * queued and reaches the next view that attaches.
     */
    @Override
    public void hideProgress() {
        FilterLoadProgressCommand successCommand = new FilterLoadProgressCommand();
        viewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveView view : views) {
            view.hideProgress();
        }

        // afterApply runs only after delivery; under AddToEndSingleStrategy it leaves the command
        // queued for replay.
        viewCommands.afterApply(successCommand);
    }

    @Override
    public void showArchiveDialog() {
        // OneExecutionStateStrategy removes the command in afterApply, so a dialog already shown
        // to a live view is not shown again on reattach. If no view was attached, the early return
        // skips that removal and the first view to attach gets the dialog once.
        ChangeProgressCommand progressCommand = new ChangeProgressCommand();
        viewCommands.beforeApply(progressCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveView view : views) {
            view.showArchiveDialog();
        }

        viewCommands.afterApply(progressCommand);
    }

    @Override
    public void showDialogInfo(StatementFilter filter) {
        FilterModelCommand filterModelCommand = new FilterModelCommand(filter);
        viewCommands.beforeApply(filterModelCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveView view : views) {
            view.showDialogInfo(filter);
        }

        viewCommands.afterApply(filterModelCommand);
    }

    @Override
    public void showArchiveError(Throwable throwable) {
        // The error is kept in the command so a later delivery passes the same Throwable.
        ChangeFailedCommand failedCommand = new ChangeFailedCommand(throwable);
        viewCommands.beforeApply(failedCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveView view : views) {
            view.showArchiveError(throwable);
        }

        viewCommands.afterApply(failedCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        FilterLoadFailedCommand failedCommand = new FilterLoadFailedCommand(throwable);
        viewCommands.beforeApply(failedCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(failedCommand);
    }

    @Override
    public void showArchiveSuccess() {
        ChangeSuccessCommand successCommand = new ChangeSuccessCommand();
        viewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (ArchiveView view : views) {
            view.showArchiveSuccess();
        }

        viewCommands.afterApply(successCommand);
    }

    /**
     * Replacement is by class, so a second hideProgress drops the earlier queued command instead
     * of stacking it.
     */
    public class FilterLoadProgressCommand extends ViewCommand<ArchiveView> {
        FilterLoadProgressCommand() {
            // The tag only labels the command. Neither strategy in this class matches commands by
            // tag.
            super("onLoadFilterModelProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ArchiveView archiveView) {
            archiveView.hideProgress();
        }
    }

    /**
     * Stores the filter passed in, and replay hands that same object to showDialogInfo.
     */
    public class FilterModelCommand extends ViewCommand<ArchiveView> {
        public final StatementFilter filterModel;

        FilterModelCommand(StatementFilter model) {
            super("onLoadFilterModelSuccess", AddToEndSingleStrategy.class);
            filterModel = model;
        }

        @Override
        public void apply(ArchiveView archiveView) {
            archiveView.showDialogInfo(filterModel);
        }
    }

    public class FilterLoadFailedCommand extends ViewCommand<ArchiveView> {
        public final Throwable error;

        FilterLoadFailedCommand(Throwable throwable) {
            super("onLoadFilterModelFailed", AddToEndSingleStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(ArchiveView archiveView) {
            archiveView.showError(error);
        }
    }

    public class ChangeProgressCommand extends ViewCommand<ArchiveView> {
        ChangeProgressCommand() {
            super("onChangeProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ArchiveView archiveView) {
            archiveView.showArchiveDialog();
        }
    }

    public class ChangeSuccessCommand extends ViewCommand<ArchiveView> {
        ChangeSuccessCommand() {
            super("onChangeSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ArchiveView archiveView) {
            archiveView.showArchiveSuccess();
        }
    }

    public class ChangeFailedCommand extends ViewCommand<ArchiveView> {
        public final Throwable error;

        ChangeFailedCommand(Throwable throwable) {
            super("onChangeFailed", OneExecutionStateStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(ArchiveView archiveView) {
            archiveView.showArchiveError(error);
        }
    }
}
