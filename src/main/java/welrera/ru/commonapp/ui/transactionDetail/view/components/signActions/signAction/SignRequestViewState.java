/*
 * Moxy view state for SignActionResultView that records each call as a command, forwards it to
 * every attached view and keeps it for views that attach later. Each of the eight methods builds
 * its command, passes it to viewCommands.beforeApply before checking for a view, loops over the
 * attached views, then calls afterApply. All commands here use OneExecutionStateStrategy. Each one
 * is delivered once, to the views present or to the next view to attach, and then leaves the
 * queue, so nothing is replayed on reattach.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SignRequestViewState extends MvpViewState<SignActionResultView> implements SignActionResultView {
    /**
     * Delivers showLoading once; a view that attaches after it has run does not get showLoading
     * again.
     */
    public class OnSignRequestProgressCommand extends ViewCommand<SignActionResultView> {
        OnSignRequestProgressCommand() {
            super("onSignRequestProgress", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Carries the error for showPayrollError, passed on exactly as received, null included.
     */
    public class OnSignRequestFailedCommand extends ViewCommand<SignActionResultView> {
        public final Throwable error;

        OnSignRequestFailedCommand(Throwable error) {
            super("onSignRequestFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showPayrollError(this.error);
        }
    }

    /**
     * Holds requestId, smsCode and token for showSignResult; the method's password argument is
     * stored here as smsCode, keeping its second position.
     */
    public class OnSignRequestSuccessCommand extends ViewCommand<SignActionResultView> {
        public final String requestId;
        public final String smsCode;
        public final String token;

        OnSignRequestSuccessCommand(String requestId, String smsCode, String token) {
            super("onSignRequestSuccess", OneExecutionStateStrategy.class);
            this.requestId = requestId;
            this.smsCode = smsCode;
            this.token = token;
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showSignResult(this.requestId, this.smsCode, this.token);
        }
    }

    /**
     * Runs showSignSuccessMessage once and carries no state.
     */
    public class OnSignProgressCommand extends ViewCommand<SignActionResultView> {
        OnSignProgressCommand() {
            super("onSignProgress", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showSignSuccessMessage();
        }
    }


    /**
     * Paired with showSignCodeRequest, not showSignSuccessMessage; the pairing is set by the
     * method that apply calls.
     */
    public class OnSignSuccessCommand extends ViewCommand<SignActionResultView> {
        OnSignSuccessCommand() {
            super("onSignSuccess", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showSignCodeRequest();
        }
    }

    /**
     * Keeps the throwable for showSignError; being one-execution, the error reaches a view only
     * once.
     */
    public class OnSignFailedCommand extends ViewCommand<SignActionResultView> {
        public final Throwable error;

        OnSignFailedCommand(Throwable error) {
            super("onSignFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showSignError(this.error);
        }
    }

    /**
     * Runs showRetry once, with no arguments.
     */
    public class OnAttemptsExceedCommand extends ViewCommand<SignActionResultView> {
        OnAttemptsExceedCommand() {
            super("onAttemptsExceed", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showRetry();
        }
    }

    /**
     * Runs showWrongSmsCode once; two calls made while no view is attached queue two commands, and
     * both are delivered on attach.
     */
    public class OnWrongSmsCodeCommand extends ViewCommand<SignActionResultView> {
        OnWrongSmsCodeCommand() {
            super("onWrongSmsCode", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SignActionResultView mvpView) {
            mvpView.showWrongSmsCode();
        }
    }

    @Override
    public void showLoading() {
        OnSignRequestProgressCommand command = new OnSignRequestProgressCommand();
        // Recording comes before the view check, so with no view attached the command stays queued
        // and is delivered once a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showLoading();
        }
        // afterApply removes the one-execution command now that the views have received it;
        // skipping it would replay the call on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showSignCodeRequest() {
        OnSignSuccessCommand command = new OnSignSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showSignCodeRequest();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSignResult(String requestId, String password, String token) {
        OnSignRequestSuccessCommand command = new OnSignRequestSuccessCommand(requestId, password, token);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showSignResult(requestId, password, token);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPayrollError(Throwable error) {
        OnSignRequestFailedCommand command = new OnSignRequestFailedCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showPayrollError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRetry() {
        OnAttemptsExceedCommand command = new OnAttemptsExceedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showRetry();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Follows the same record, forward and release order as showLoading; the error is not wrapped
     * or changed.
     */
    @Override
    public void showSignError(Throwable error) {
        OnSignFailedCommand command = new OnSignFailedCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showSignError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showWrongSmsCode() {
        OnWrongSmsCodeCommand command = new OnWrongSmsCodeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showWrongSmsCode();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Last of the eight forwarding methods; like the rest, when no view is attached it only queues
     * the command.
     */
    @Override
    public void showSignSuccessMessage() {
        OnSignProgressCommand command = new OnSignProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionResultView view: views) {
            view.showSignSuccessMessage();
        }
        viewCommands.afterApply(command);
    }
}
