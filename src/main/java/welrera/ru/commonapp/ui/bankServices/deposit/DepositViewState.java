/*
 * Moxy view state for DepositView that records each view call as a command, so it can reach views
 * that attach later, and forwards the call to the views attached now. Every interface method keeps
 * the same order: build a command, pass it to viewCommands.beforeApply so its strategy can queue
 * it, return if no view is attached, otherwise call every attached view and finish with
 * afterApply. Commands on AddToEndStrategy stay queued and replay on each reattach, while those on
 * OneExecutionStateStrategy are dropped after one delivery.
 */
package welrera.ru.commonapp.ui.bankServices.deposit;

import java.util.Date;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.welrera.core.network.error.ApiError;

import app.deposit.Currency2;

public class DepositViewState extends MvpViewState<DepositView> implements DepositView {

    @Override
    public void onIncorrectSmsCodeError(Throwable throwable) {
        // The command captures the throwable so a view attached later receives the same argument.
        DepositViewState.IncorrectSmsCodeErrorCommand incorrectSmsCodeErrorCommand
                = new DepositViewState.IncorrectSmsCodeErrorCommand(throwable);
        // beforeApply runs before the view check so the strategy records the command even when no
        // view is attached; a one-execution command then waits in the queue for the next view.
        viewCommands.beforeApply(incorrectSmsCodeErrorCommand);

        // With no attached view the method stops here and afterApply is skipped, which keeps a
        // one-execution command pending instead of discarding it.
        if (hasNotView()) {
            return;
        }

        // views holds the currently attached DepositViews; each receives the call directly, not
        // through the command object.
        for (DepositView view : views) {
            view.onIncorrectSmsCodeError(throwable);
        }

        // Under this command's OneExecutionStateStrategy, afterApply removes it from the queue, so
        // it is not shown again when a view reattaches.
        viewCommands.afterApply(incorrectSmsCodeErrorCommand);
    }

    @Override
    public void showLoadingOpenDeposit() {
        // One-execution: the loading indicator is delivered once per call and is not replayed
        // after a view reattaches.
        DepositViewState.ShowLoadingOpenDepositCommand showLoadingCommand
                = new DepositViewState.ShowLoadingOpenDepositCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showLoadingOpenDeposit();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showOpenDepositFragment() {
        // Uses AddToEndStrategy, so the command stays queued after delivery and every view that
        // attaches later opens the same screen again; each repeated call adds one more queued
        // command.
        DepositViewState.ShowOpenDepositFragmentCommand showOpenDepositFragmentCommand
                = new DepositViewState.ShowOpenDepositFragmentCommand();
        viewCommands.beforeApply(showOpenDepositFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showOpenDepositFragment();
        }

        viewCommands.afterApply(showOpenDepositFragmentCommand);
    }

    @Override
    public void onWrongSmsCode() {
        // Also AddToEndStrategy, so for example two wrong codes queue two commands and a
        // reattaching view receives onWrongSmsCode twice.
        DepositViewState.OnWrongSmsCodeCommand onWrongSmsCodeCommand
                = new DepositViewState.OnWrongSmsCodeCommand();
        viewCommands.beforeApply(onWrongSmsCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.onWrongSmsCode();
        }

        viewCommands.afterApply(onWrongSmsCodeCommand);
    }

    @Override
    public void showCloseDepositFragment() {
        // Queued with AddToEndStrategy like showOpenDepositFragment, so a reattaching view is sent
        // to the close screen again.
        DepositViewState.ShowCloseDepositFragmentCommand showCloseDepositFragmentCommand
                = new DepositViewState.ShowCloseDepositFragmentCommand();
        viewCommands.beforeApply(showCloseDepositFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showCloseDepositFragment();
        }

        viewCommands.afterApply(showCloseDepositFragmentCommand);
    }

    @Override
    public void showLoadingCloseDeposit() {
        // One-execution like the opening spinner: if no view is attached, the first view that
        // attaches shows it and the command is then forgotten.
        DepositViewState.ShowLoadingCloseDepositCommand showLoadingCloseDepositCommand
                = new DepositViewState.ShowLoadingCloseDepositCommand();
        viewCommands.beforeApply(showLoadingCloseDepositCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showLoadingCloseDeposit();
        }

        viewCommands.afterApply(showLoadingCloseDepositCommand);
    }

    @Override
    public void resolveError(ApiError error, int errorCode) {
        // Both the ApiError and the int code go into the command so a deferred delivery sees the
        // same pair.
        DepositViewState.ResolveErrorCommand resolveErrorCommand
                = new DepositViewState.ResolveErrorCommand(error, errorCode);
        viewCommands.beforeApply(resolveErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.resolveError(error, errorCode);
        }

        viewCommands.afterApply(resolveErrorCommand);
    }

    @Override
    public void showSmsFragment(String phone, String historyCode) {
        // The historyCode argument travels in the command's smsCode field; a view that attaches
        // before delivery still receives it once.
        DepositViewState.ShowSmsFragmentCommand showSmsFragmentCommand
                = new DepositViewState.ShowSmsFragmentCommand(phone, historyCode);
        viewCommands.beforeApply(showSmsFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showSmsFragment(phone, historyCode);
        }

        viewCommands.afterApply(showSmsFragmentCommand);
    }

    @Override
    public void showToastAndFinish(boolean isSuccess) {
        // isSuccess is stored as finishOnSuccess and delivered once, so a recreated view does not
        // repeat the toast and finish.
        DepositViewState.ShowToastAndFinishCommand showToastAndFinishCommand
                = new DepositViewState.ShowToastAndFinishCommand(isSuccess);
        viewCommands.beforeApply(showToastAndFinishCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showToastAndFinish(isSuccess);
        }

        viewCommands.afterApply(showToastAndFinishCommand);
    }

    @Override
    public void stopLoading() {
        // stopLoading uses AddToEndStrategy while both loading commands are one-execution, so
        // after a reattach the stop call is replayed even though the matching start is not.
        DepositViewState.StopLoadingCommand stopLoadingCommand
                = new DepositViewState.StopLoadingCommand();
        viewCommands.beforeApply(stopLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.stopLoading();
        }

        viewCommands.afterApply(stopLoadingCommand);
    }

    @Override
    public void showOpenedDepositFragment(Currency2 depositData, double percent, Date closingDate) {
        // percent is kept in the command's amount field, closingDate in its date field and
        // depositData as openedDeposit.
        DepositViewState.ShowOpenedDepositFragmentCommand showOpenedDepositFragmentCommand
                = new DepositViewState.ShowOpenedDepositFragmentCommand(depositData, percent, closingDate);
        viewCommands.beforeApply(showOpenedDepositFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showOpenedDepositFragment(depositData, percent, closingDate);
        }

        viewCommands.afterApply(showOpenedDepositFragmentCommand);
    }

    @Override
    public void onSigning() {
        // Queued with AddToEndStrategy, so each onSigning call is replayed to every view that
        // attaches later.
        DepositViewState.OnSigningCommand onSigningCommand = new DepositViewState.OnSigningCommand();
        viewCommands.beforeApply(onSigningCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.onSigning();
        }

        viewCommands.afterApply(onSigningCommand);
    }

    @Override
    public void showDepositOpeningError() {
        DepositViewState.ShowDepositOpeningErrorCommand showDepositOpeningErrorCommand
                = new DepositViewState.ShowDepositOpeningErrorCommand();
        viewCommands.beforeApply(showDepositOpeningErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DepositView view : views) {
            view.showDepositOpeningError();
        }

        viewCommands.afterApply(showDepositOpeningErrorCommand);
    }

    /**
     * The string passed to super is the command tag and the strategy class decides how long the
     * command stays queued; apply repeats the call on a view that attaches later.
     */
    public class ShowOpenDepositFragmentCommand extends ViewCommand<DepositView> {

        ShowOpenDepositFragmentCommand() {
            super("showOpenDepositFragment", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showOpenDepositFragment();
        }
    }

    public class ShowCloseDepositFragmentCommand extends ViewCommand<DepositView> {

        ShowCloseDepositFragmentCommand() {
            super("showCloseDepositFragment", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showCloseDepositFragment();
        }
    }

    public class StopLoadingCommand extends ViewCommand<DepositView> {

        StopLoadingCommand() {
            super("stopLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.stopLoading();
        }
    }

    /**
     * Holds both strings so a deferred delivery calls showSmsFragment with the values from the
     * original call.
     */
    public class ShowSmsFragmentCommand extends ViewCommand<DepositView> {
        public final String phone;
        /**
         * Receives the historyCode argument of showSmsFragment.
         */
        public final String smsCode;

        ShowSmsFragmentCommand(String phone, String smsCode) {
            super("showSmsFragment", OneExecutionStateStrategy.class);
            this.phone = phone;
            this.smsCode = smsCode;
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showSmsFragment(phone, smsCode);
        }
    }

    public class ShowOpenedDepositFragmentCommand extends ViewCommand<DepositView> {
        public final Currency2 openedDeposit;
        /**
         * Receives the percent argument of showOpenedDepositFragment.
         */
        public final double amount;
        public final Date date;

        ShowOpenedDepositFragmentCommand(Currency2 openedDeposit, double amount, Date date) {
            super("showOpenedDepositFragment", OneExecutionStateStrategy.class);
            this.openedDeposit = openedDeposit;
            this.amount = amount;
            this.date = date;
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showOpenedDepositFragment(openedDeposit, amount, date);
        }
    }

    public class ShowDepositOpeningErrorCommand extends ViewCommand<DepositView> {

        ShowDepositOpeningErrorCommand() {
            super("showDepositOpeningError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showDepositOpeningError();
        }
    }

    public class ShowToastAndFinishCommand extends ViewCommand<DepositView> {
        /**
         * Holds the isSuccess value passed to showToastAndFinish.
         */
        public final boolean finishOnSuccess;

        ShowToastAndFinishCommand(boolean finishOnSuccess) {
            super("showToastAndFinish", OneExecutionStateStrategy.class);
            this.finishOnSuccess = finishOnSuccess;
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showToastAndFinish(finishOnSuccess);
        }
    }

    public class OnWrongSmsCodeCommand extends ViewCommand<DepositView> {

        OnWrongSmsCodeCommand() {
            super("onWrongSmsCode", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.onWrongSmsCode();
        }
    }

    public class OnSigningCommand extends ViewCommand<DepositView> {

        OnSigningCommand() {
            super("onSigning", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.onSigning();
        }
    }

    public class ResolveErrorCommand extends ViewCommand<DepositView> {
        public final ApiError error;
        public final int errorCode;

        ResolveErrorCommand(ApiError error, int errorCode) {
            super("resolveError", OneExecutionStateStrategy.class);
            this.error = error;
            this.errorCode = errorCode;
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.resolveError(error, errorCode);
        }
    }

    public class IncorrectSmsCodeErrorCommand extends ViewCommand<DepositView> {
        public final Throwable throwable;

        IncorrectSmsCodeErrorCommand(Throwable throwable) {
            // The tag here is incorrectSmsCodeError, without the on prefix of the view method that
            // apply calls.
            super("incorrectSmsCodeError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.onIncorrectSmsCodeError(throwable);
        }
    }

    public class ShowLoadingCloseDepositCommand extends ViewCommand<DepositView> {

        ShowLoadingCloseDepositCommand() {
            super("showLoadingCloseDeposit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showLoadingCloseDeposit();
        }
    }

    public class ShowLoadingOpenDepositCommand extends ViewCommand<DepositView> {

        ShowLoadingOpenDepositCommand() {
            super("showLoadingOpenDeposit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DepositView mvpView) {
            mvpView.showLoadingOpenDeposit();
        }
    }
}
