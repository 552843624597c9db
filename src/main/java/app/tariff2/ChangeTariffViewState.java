/*
 * Stands between a presenter and any attached ChangeTariffView objects, implementing the same
 * interface. Every method wraps its call in a ViewCommand, lets the command queue record it,
 * forwards the call to each attached view, then tells the queue it was applied. Commands use
 * OneExecutionStateStrategy, so one issued while no view is attached waits in the queue and runs
 * once a view attaches, while one already shown is dropped.
 */
package app.tariff2;

import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeTariffViewState extends MvpViewState<ChangeTariffView> implements ChangeTariffView {
    @Override
    public void showRequestCancelProgress() {
        ChangeTariffViewState.RequestCancelProgressCommand command = new ChangeTariffViewState.RequestCancelProgressCommand();
        // beforeApply must come first so the command is queued even when the early return below
        // skips the views.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ChangeTariffView view : this.views) {
            view.showRequestCancelProgress();
        }

        // afterApply runs only after every view got the call, letting the one-execution strategy
        // remove the command so a later attach does not show it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSignCancelFailed(Throwable error) {
        // The error is kept in the command so a view that attaches later still receives it.
        ChangeTariffViewState.SignCancelFailedCommand command = new ChangeTariffViewState.SignCancelFailedCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ChangeTariffView view : this.views) {
            view.showSignCancelFailed(error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSignCancelSuccess(SmsRequestStatus tariff) {
        // The status object is stored by reference in the command until it is applied.
        ChangeTariffViewState.SignCancelSuccessCommand command = new ChangeTariffViewState.SignCancelSuccessCommand(tariff);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ChangeTariffView view : this.views) {
            view.showSignCancelSuccess(tariff);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRequestCancelFailed(Throwable error) {
        ChangeTariffViewState.RequestCancelFailedCommand command = new ChangeTariffViewState.RequestCancelFailedCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ChangeTariffView view : this.views) {
            view.showRequestCancelFailed(error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRequestCancelSuccess(SmsRequestStatus tariff) {
        ChangeTariffViewState.RequestCancelSuccessCommand command = new ChangeTariffViewState.RequestCancelSuccessCommand(tariff);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        // Views are called in the order of the views collection, and each gets the same tariff
        // object.
        for (ChangeTariffView view : this.views) {
            view.showRequestCancelSuccess(tariff);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Replays showRequestCancelProgress; the first super argument is the command's tag, and it
     * carries no data.
     */
    public class RequestCancelProgressCommand extends ViewCommand<ChangeTariffView> {
        RequestCancelProgressCommand() {
            super("onRequestCancelTariffChangeProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeTariffView view) {
            view.showRequestCancelProgress();
        }
    }

    public class RequestCancelSuccessCommand extends ViewCommand<ChangeTariffView> {
        /**
         * Public and final so the captured status can be read but not replaced after queuing.
         */
        public final SmsRequestStatus tariff;

        RequestCancelSuccessCommand(SmsRequestStatus tariff) {
            super("onRequestCancelTariffChangeSuccess", OneExecutionStateStrategy.class);
            this.tariff = tariff;
        }

        @Override
        public void apply(ChangeTariffView view) {
            view.showRequestCancelSuccess(this.tariff);
        }
    }

    public class RequestCancelFailedCommand extends ViewCommand<ChangeTariffView> {
        public final Throwable error;

        RequestCancelFailedCommand(Throwable error) {
            super("onRequestCancelTariffChangeFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ChangeTariffView view) {
            view.showRequestCancelFailed(this.error);
        }
    }

    public class SignCancelSuccessCommand extends ViewCommand<ChangeTariffView> {
        public final SmsRequestStatus tariff;

        SignCancelSuccessCommand(SmsRequestStatus tariff) {
            super("onSignCancelTariffChangeSuccess", OneExecutionStateStrategy.class);
            this.tariff = tariff;
        }

        @Override
        public void apply(ChangeTariffView view) {
            view.showSignCancelSuccess(this.tariff);
        }
    }

    /**
     * Replays showSignCancelFailed with the error captured when the command was built.
     */
    public class SignCancelFailedCommand extends ViewCommand<ChangeTariffView> {
        public final Throwable error;

        SignCancelFailedCommand(Throwable error) {
            super("onSignCancelTariffChangeFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ChangeTariffView view) {
            view.showSignCancelFailed(this.error);
        }
    }
}
