/*
 * Implements ChatListView by recording each call as a command and replaying it to attached views,
 * so a view that attaches later still receives the state it missed. Every method follows one
 * sequence. It builds the command and passes it to viewCommands.beforeApply, which updates the
 * queue according to the command's strategy. It returns early if no view is attached; otherwise it
 * calls the same method on each view and then calls afterApply. The nested command classes carry
 * the call's arguments and, in apply, repeat the call on a view being restored.
 */
package app.filter.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ui.statements.StatementRequest;

public class ScheduleStatementViewState extends MvpViewState<ChatListView> implements ChatListView {
    @Override
    public void showFailure(Throwable e) {
        ScheduleStatementFailedCommand command = new ScheduleStatementFailedCommand(e);
        // beforeApply must come first so the command is queued even when no view is attached, and
        // can be replayed when one attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // arrives instead of being dropped unseen.
        if (hasNotView()) {
            return;
        }
        for (ChatListView view : views) {
            view.showFailure(e);
        }
        // For the one-execution strategy this removes the command after delivery, so the failure
        // is shown once and not again when a view re-attaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void showItems(List<StatementRequest> items) {
        // The command keeps the caller's list reference without copying it, so changes made to
        // that list later are visible when the command is replayed.
        LoadStatementListSuccessCommand command = new LoadStatementListSuccessCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatListView view : views) {
            view.showItems(items);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNoData() {
        ScheduleStatementSuccessCommand command = new ScheduleStatementSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatListView view : views) {
            view.showNoData();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmpty() {
        LoadStatementListProgressCommand command = new LoadStatementListProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatListView view : views) {
            view.hideEmpty();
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
        for (ChatListView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public  void setButtonsEnabled(boolean emailFilled, boolean emailValid) {
        // Add-to-end-single strategy: a new call replaces the earlier queued command of the same
        // kind, so a restored view gets only the latest pair of flags.
        CheckEmailCommand command = new CheckEmailCommand(emailFilled, emailValid);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatListView view : views) {
            view.setButtonsEnabled(emailFilled, emailValid);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCompleted() {
        ScheduleStatementProgressCommand command = new ScheduleStatementProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChatListView view : views) {
            view.showCompleted();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command passes a tag string and a strategy class to ViewCommand, and the strategy
     * decides how beforeApply and afterApply change the queue.
     */
    public class CheckEmailCommand extends ViewCommand<ChatListView> {
        public final boolean emailFilled;
        public final boolean emailValid;
        CheckEmailCommand(boolean filled, boolean valid) {
            super("onCheckEmail", AddToEndSingleStrategy.class);

            emailFilled = filled;
            emailValid = valid;
        }

        @Override
        public void apply(ChatListView view) {
            view.setButtonsEnabled(emailFilled, emailValid);
        }
    }

    public class ScheduleStatementFailedCommand extends ViewCommand<ChatListView> {
        public final Throwable error;
        ScheduleStatementFailedCommand(Throwable e) {
            // One-execution commands are delivered in one round and then dropped, so they are not
            // repeated when a view re-attaches.
            super("onScheduleStatementFailed", OneExecutionStateStrategy.class);
            error = e;
        }

        @Override
        public void apply(ChatListView view) {
            view.showFailure(error);
        }
    }

    public class ScheduleStatementSuccessCommand extends ViewCommand<ChatListView> {
        ScheduleStatementSuccessCommand() {
            super("onScheduleStatementSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatListView view) {
            view.showNoData();
        }
    }

    public class ScheduleStatementProgressCommand extends ViewCommand<ChatListView> {
        ScheduleStatementProgressCommand() {
            super("onScheduleStatementProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatListView view) {
            view.showCompleted();
        }
    }

    public class LoadStatementListFailedCommand extends ViewCommand<ChatListView> {
        public final Throwable error;
        LoadStatementListFailedCommand(Throwable e) {
            // Add-to-end-single keeps only the newest error of this kind queued, so a restored
            // view sees the last error, not every earlier one.
            super("onLoadStatementListFailed", AddToEndSingleStrategy.class);
            error = e;
        }

        @Override
        public void apply(ChatListView view) {
            view.showError(error);
        }
    }

    public class LoadStatementListSuccessCommand extends ViewCommand<ChatListView> {
        public final List<StatementRequest> statements;
        LoadStatementListSuccessCommand(List<StatementRequest> items) {
            // With the same strategy, a restored view receives only the most recent list, not
            // every list shown before it.
            super("onLoadStatementListSuccess", AddToEndSingleStrategy.class);
            statements = items;
        }

        @Override
        public void apply(ChatListView view) {
            view.showItems(statements);
        }
    }

    public class LoadStatementListProgressCommand extends ViewCommand<ChatListView> {
        LoadStatementListProgressCommand() {
            super("onLoadStatementListProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatListView view) {
            view.hideEmpty();
        }
    }
}
