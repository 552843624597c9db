/*
 * Acts as a Moxy view-state proxy for StatusView2 that mixes two replay rules. hideKeyboard,
 * showErrorMessage and showTitle use AddToEndSingleStrategy, so the latest of each stays queued
 * and is replayed to every view that attaches later. finishScreen, showErrorOnce and showToastOnce
 * use OneExecutionStateStrategy, so each such call is delivered once and then removed from the
 * queue. Every method queues its command first, stops if no view is attached, otherwise calls each
 * attached view and then afterApply.
 */
package app.mvp.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TestApiSettingsViewState extends MvpViewState<StatusView2> implements StatusView2 {
    @Override
    public void hideKeyboard() {
        ShowLoadSettingsProgressCommand showLoadSettingsProgressCommand = new ShowLoadSettingsProgressCommand();
        // Queued with AddToEndSingleStrategy, so only the latest hideKeyboard command is kept and
        // replayed on each reattach.
        viewCommands.beforeApply(showLoadSettingsProgressCommand);
        if (hasNotView()) return;

        for (StatusView2 view : views) {
            view.hideKeyboard();
        }
        // For this strategy afterApply changes nothing, so the command stays queued for later
        // views.
        viewCommands.afterApply(showLoadSettingsProgressCommand);
    }

    @Override
    public void finishScreen() {
        // OneExecutionStateStrategy appends without removing earlier copies; if no view is
        // attached, the early return skips afterApply, so the command waits in the queue and is
        // delivered once to the next attaching view.
        ShowSendTestApiRequestProgressCommand showSendTestApiRequestProgressCommand = new ShowSendTestApiRequestProgressCommand();
        viewCommands.beforeApply(showSendTestApiRequestProgressCommand);
        if (hasNotView()) return;

        for (StatusView2 view : views) {
            view.finishScreen();
        }
        // Here afterApply removes the command, so finishScreen is not repeated when a view
        // attaches later.
        viewCommands.afterApply(showSendTestApiRequestProgressCommand);
    }

    @Override
    public void showErrorMessage(Throwable e) {
        ShowLoadSettingsErrorCommand showLoadSettingsErrorCommand = new ShowLoadSettingsErrorCommand(e);
        viewCommands.beforeApply(showLoadSettingsErrorCommand);
        if (hasNotView()) return;

        for (StatusView2 view : views) {
            view.showErrorMessage(e);
        }
        viewCommands.afterApply(showLoadSettingsErrorCommand);
    }

    @Override
    public void showErrorOnce(Throwable e) {
        // The error is delivered once; repeated calls while detached queue one command each, and
        // all are delivered in order on attach.
        ShowSendTestApiRequestErrorCommand showSendTestApiRequestErrorCommand = new ShowSendTestApiRequestErrorCommand(e);
        viewCommands.beforeApply(showSendTestApiRequestErrorCommand);
        if (hasNotView()) return;

        for (StatusView2 view : views) {
            view.showErrorOnce(e);
        }
        viewCommands.afterApply(showSendTestApiRequestErrorCommand);
    }

    @Override
    public void showToastOnce(String s) {
        // Example: showToastOnce("a") and showToastOnce("b") with no view attached queue two
        // commands; the next view to attach gets both toasts in that order, after which both are
        // removed from the queue.
        ShowSendTestApiRequestSuccessCommand showSendTestApiRequestSuccessCommand = new ShowSendTestApiRequestSuccessCommand(s);
        viewCommands.beforeApply(showSendTestApiRequestSuccessCommand);
        if (hasNotView()) return;

        for (StatusView2 view : views) {
            view.showToastOnce(s);
        }
        viewCommands.afterApply(showSendTestApiRequestSuccessCommand);
    }

    @Override
    public void showTitle(String title) {
        // showTitle is stored under the AddToEndSingle success command, so the latest title is
        // replayed on every reattach.
        ShowLoadSettingsSuccessCommand showLoadSettingsSuccessCommand = new ShowLoadSettingsSuccessCommand(title);
        viewCommands.beforeApply(showLoadSettingsSuccessCommand);
        if (hasNotView()) return;

        for (StatusView2 view : views) {
            view.showTitle(title);
        }
        viewCommands.afterApply(showLoadSettingsSuccessCommand);
    }

    /**
     * Has no argument; replay calls hideKeyboard.
     */
    public class ShowLoadSettingsProgressCommand extends ViewCommand<StatusView2> {
        ShowLoadSettingsProgressCommand() {
            super("onLoadTestApiSettingsJsonProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StatusView2 mvpView) {
            mvpView.hideKeyboard();
        }
    }

    /**
     * Holds the string from showTitle in a field named json and replays it through showTitle.
     */
    public class ShowLoadSettingsSuccessCommand extends ViewCommand<StatusView2> {
        public final String json;

        ShowLoadSettingsSuccessCommand(String json) {
            super("onLoadTestApiSettingsJsonSuccess", AddToEndSingleStrategy.class);
            this.json = json;
        }

        @Override
        public void apply(StatusView2 mvpView) {
            mvpView.showTitle(this.json);
        }
    }

    /**
     * Keeps the Throwable from showErrorMessage for replay on every attach until a newer error
     * replaces it.
     */
    public class ShowLoadSettingsErrorCommand extends ViewCommand<StatusView2> {
        public final Throwable error;

        ShowLoadSettingsErrorCommand(Throwable error) {
            super("onLoadTestApiSettingsJsonFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(StatusView2 mvpView) {
            mvpView.showErrorMessage(this.error);
        }
    }

    /**
     * Has no argument; under OneExecutionStateStrategy its apply runs finishScreen once.
     */
    public class ShowSendTestApiRequestProgressCommand extends ViewCommand<StatusView2> {
        ShowSendTestApiRequestProgressCommand() {
            super("onSendTestApiRequestProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StatusView2 mvpView) {
            mvpView.finishScreen();
        }
    }

    /**
     * Holds the message from showToastOnce; it leaves the queue once it has been applied.
     */
    public class ShowSendTestApiRequestSuccessCommand extends ViewCommand<StatusView2> {
        public final String message;

        ShowSendTestApiRequestSuccessCommand(String message) {
            super("onSendTestApiRequestSuccess", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(StatusView2 mvpView) {
            mvpView.showToastOnce(this.message);
        }
    }

    /**
     * Holds the Throwable from showErrorOnce; it is removed from the queue once delivered.
     */
    public class ShowSendTestApiRequestErrorCommand extends ViewCommand<StatusView2> {
        public final Throwable error;

        ShowSendTestApiRequestErrorCommand(Throwable error) {
            super("onSendTestApiRequestFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(StatusView2 mvpView) {
            mvpView.showErrorOnce(this.error);
        }
    }
}
