/*
 * Sits between a presenter and the LimitsView instances attached to it in Moxy. Each view method
 * wraps its call in a ViewCommand, queues it, and forwards it to every attached view. The queue
 * replays commands to views that attach later. The three load commands use SingleStateStrategy and
 * the three delete commands use OneExecutionStateStrategy, which sets how long each call is
 * remembered.
 */
package app.fennoto.presentation;

import app.card2.LorreVo;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class LimitsViewState extends MvpViewState<LimitsView> implements LimitsView {
    /**
     * The string passed to super is only a tag; apply calls the view method in its body, here
     * showErrorMessage with the stored error.
     */
    public class DeleteFailedCommand extends ViewCommand<LimitsView> {
        public final Throwable error;

        DeleteFailedCommand(Throwable throwable) {
            super("onDeleteAttachedFailed", OneExecutionStateStrategy.class);
            this.error = throwable;
        }

        @Override
        public void apply(LimitsView view) {
            view.showErrorMessage(error);
        }
    }

    public class DeleteProgressCommand extends ViewCommand<LimitsView> {
        DeleteProgressCommand() {
            super("onDeleteLorreVoProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LimitsView view) {
            view.hideProgress();
        }
    }

    public class DeleteSuccessCommand extends ViewCommand<LimitsView> {
        DeleteSuccessCommand() {
            super("onDeleteLorreVoSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LimitsView view) {
            view.showEmptyState();
        }
    }

    public class LoadFailedCommand extends ViewCommand<LimitsView> {
        public final Throwable error;

        LoadFailedCommand(Throwable throwable) {
            // With SingleStateStrategy, queuing this command clears everything queued before it,
            // so a view that attaches later replays from the latest load state, not the whole
            // history.
            super("onLoadLorreVoListFailed", SingleStateStrategy.class);
            this.error = throwable;
        }

        @Override
        public void apply(LimitsView view) {
            view.showError(error);
        }
    }

    public class LoadProgressCommand extends ViewCommand<LimitsView> {
        LoadProgressCommand() {
            super("onLoadLorreVoListProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(LimitsView view) {
            view.showContent();
        }
    }

    public class LoadSuccessCommand extends ViewCommand<LimitsView> {
        public final List<LorreVo> cards;

        LoadSuccessCommand(List<LorreVo> list) {
            super("onLoadLorreVoListSuccess", SingleStateStrategy.class);
            // Holds the list reference, so a replay passes the same list object that the presenter
            // gave to showTariffs.
            this.cards = list;
        }

        @Override
        public void apply(LimitsView view) {
            view.showTariffs(cards);
        }
    }

    @Override
    public void hideProgress() {
        // Every method below follows the same order. It queues the command with beforeApply, then
        // calls each attached view directly. Last it calls afterApply, which for
        // OneExecutionStateStrategy removes the command so it is not replayed.
        ViewCommand<LimitsView> command = new DeleteProgressCommand();
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply, so the command stays queued
        // and is delivered when a view attaches; a one-execution command is then removed after
        // that single delivery.
        if (hasNotView()) {
            return;
        }
        for (LimitsView limitsView : views) {
            limitsView.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ViewCommand<LimitsView> command = new LoadProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LimitsView limitsView : views) {
            limitsView.showContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ViewCommand<LimitsView> command = new DeleteSuccessCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LimitsView limitsView : views) {
            limitsView.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable is stored in the command, so a view that attaches later shows the same
        // error object.
        ViewCommand<LimitsView> command = new LoadFailedCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LimitsView limitsView : views) {
            limitsView.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        ViewCommand<LimitsView> command = new DeleteFailedCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LimitsView limitsView : views) {
            limitsView.showErrorMessage(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTariffs(List<LorreVo> cards) {
        ViewCommand<LimitsView> command = new LoadSuccessCommand(cards);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LimitsView limitsView : views) {
            limitsView.showTariffs(cards);
        }
        viewCommands.afterApply(command);
    }
}
