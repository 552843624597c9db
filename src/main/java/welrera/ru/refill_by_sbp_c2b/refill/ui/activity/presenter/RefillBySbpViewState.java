/*
 * Records each call on the RefillBySbpResultView interface as a command and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Each interface method
 * builds its command and hands it to viewCommands.beforeApply. Then, only when a view is attached,
 * it calls the same method on each view and passes the command to afterApply.
 * AddToEndSingleStrategy keeps only the latest command with that tag for replay.
 * OneExecutionStateStrategy commands are removed once applied and, if no view was attached, wait
 * to run once.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.limits.LimitCheckResult;

import app.dto.OperationStatus;

import payment.PaymentKind;

import app.obbeno.BankParticipant;

public class RefillBySbpViewState extends MvpViewState<RefillBySbpResultView> implements RefillBySbpResultView {

    /**
     * Tagged initAmountValidator with AddToEndSingleStrategy, so a reattached view receives it
     * again, and a new call replaces the earlier queued command instead of adding a second one.
     */
    public class InitAmountValidatorCommand extends ViewCommand<RefillBySbpResultView> {
        InitAmountValidatorCommand() { super("initAmountValidator", AddToEndSingleStrategy.class); }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.initAmountValidator(); }
    }

    /**
     * Carries the PaymentKind in participantsFragment. As a one-time command, it opens the
     * participants screen once and is not replayed to a view that attaches after it has run.
     */
    public class OpenParticipantsFragmentCommand extends ViewCommand<RefillBySbpResultView> {
        public final PaymentKind participantsFragment;

        OpenParticipantsFragmentCommand(PaymentKind paymentKind) {
            super("openParticipantsFragment", OneExecutionStateStrategy.class);
            this.participantsFragment = paymentKind;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.openParticipantsFragment(this.participantsFragment); }
    }

    /**
     * One-time command with no data; if no view is attached when openSbpRules is called, it waits
     * in the queue and runs on the next attach.
     */
    public class OpenSbpRulesCommand extends ViewCommand<RefillBySbpResultView> {
        OpenSbpRulesCommand() { super("openSbpRules", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.openSbpRules(); }
    }

    /**
     * Gets the same one-time handling as OpenSbpRulesCommand, under its own tag openSbpTariffs.
     */
    public class OpenSbpTariffsCommand extends ViewCommand<RefillBySbpResultView> {
        OpenSbpTariffsCommand() { super("openSbpTariffs", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.openSbpTariffs(); }
    }

    /**
     * Holds the flag and the LimitCheckResult together, and only the latest pair is kept. For
     * example, setAmountError(true, r) followed by setAmountError(false, null) leaves only the
     * false state to replay.
     */
    public class SetAmountErrorCommand extends ViewCommand<RefillBySbpResultView> {
        public final LimitCheckResult error;
        public final boolean isError;

        SetAmountErrorCommand(boolean z, LimitCheckResult limitCheckResult) {
            super("setAmountError", AddToEndSingleStrategy.class);
            this.isError = z;
            this.error = limitCheckResult;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.setAmountError(this.isError, this.error); }
    }

    /**
     * Keeps only the latest isError value under the tag setParticipantError, so a reattached view
     * sees the current participant error state.
     */
    public class SetParticipantErrorCommand extends ViewCommand<RefillBySbpResultView> {
        public final boolean isError;

        SetParticipantErrorCommand(boolean z) {
            super("setParticipantError", AddToEndSingleStrategy.class);
            this.isError = z;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.setParticipantError(this.isError); }
    }

    /**
     * Only the latest loading flag is kept: after setParticipantLoading(true) and then false, a
     * reattached view gets false.
     */
    public class SetParticipantLoadingCommand extends ViewCommand<RefillBySbpResultView> {
        public final boolean loading;

        SetParticipantLoadingCommand(boolean z) {
            super("setParticipantLoading", AddToEndSingleStrategy.class);
            this.loading = z;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.setParticipantLoading(this.loading); }
    }

    /**
     * The progress dialog flag uses OneExecutionStateStrategy, unlike the other boolean states. A
     * view attaching after setTransactionProgressDialog(true) has run is not shown the dialog
     * again from this queue.
     */
    public class SetTransactionProgressDialogCommand extends ViewCommand<RefillBySbpResultView> {
        public final boolean progress;

        SetTransactionProgressDialogCommand(boolean z) {
            super("setTransactionProgressDialog", OneExecutionStateStrategy.class);
            this.progress = z;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.setTransactionProgressDialog(this.progress); }
    }

    /**
     * Keeps status and message together and replays the latest pair, passing message through
     * unchanged, including null.
     */
    public class ShowFinalStatusViewCommand extends ViewCommand<RefillBySbpResultView> {
        public final String message;
        public final OperationStatus status;

        ShowFinalStatusViewCommand(OperationStatus operationStatus, String str) {
            super("showFinalStatusView", AddToEndSingleStrategy.class);
            this.status = operationStatus;
            this.message = str;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.showFinalStatusView(this.status, this.message); }
    }

    /**
     * Replays only the most recent BankParticipant, since a later showParticipant call replaces
     * the earlier one.
     */
    public class ShowParticipantCommand extends ViewCommand<RefillBySbpResultView> {
        public final BankParticipant participant;

        ShowParticipantCommand(BankParticipant bankParticipant) {
            super("showParticipant", AddToEndSingleStrategy.class);
            this.participant = bankParticipant;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.showParticipant(this.participant); }
    }

    /**
     * Only the latest banner visibility flag is kept, and it is replayed on reattach.
     */
    public class ShowParticipantTopBannerCommand extends ViewCommand<RefillBySbpResultView> {
        public final boolean topBanner;

        ShowParticipantTopBannerCommand(boolean z) {
            super("showParticipantTopBanner", AddToEndSingleStrategy.class);
            this.topBanner = z;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.showParticipantTopBanner(this.topBanner); }
    }

    /**
     * One-time error signal without data: it is applied to the views present when it runs and then
     * dropped.
     */
    public class ShowSbpConnectionErrorCommand extends ViewCommand<RefillBySbpResultView> {
        ShowSbpConnectionErrorCommand() { super("showSbpConnectionError", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.showSbpConnectionError(); }
    }

    /**
     * Only the latest connection-option flag is kept under the tag showSbpConnectionOption, and it
     * is replayed to each newly attached view.
     */
    public class ShowSbpConnectionOptionCommand extends ViewCommand<RefillBySbpResultView> {
        public final boolean connectionOption;

        ShowSbpConnectionOptionCommand(boolean z) {
            super("showSbpConnectionOption", AddToEndSingleStrategy.class);
            this.connectionOption = z;
        }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.showSbpConnectionOption(this.connectionOption); }
    }

    /**
     * One-time validation error signal; calls made while no view is attached stay queued, and each
     * runs once when a view attaches.
     */
    public class ShowValidationErrorCommand extends ViewCommand<RefillBySbpResultView> {
        ShowValidationErrorCommand() { super("showValidationError", OneExecutionStateStrategy.class); }

        @Override
        public void apply(RefillBySbpResultView mvpView) { mvpView.showValidationError(); }
    }

    /**
     * Order matters here. beforeApply queues the command first, so a call made with no view
     * attached is not lost. afterApply runs only after every attached view has been called, and is
     * skipped when there is none.
     */
    @Override
    public void initAmountValidator() {
        InitAmountValidatorCommand initAmountValidatorCommand = new InitAmountValidatorCommand();
        this.viewCommands.beforeApply(initAmountValidatorCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.initAmountValidator();
            }
            this.viewCommands.afterApply(initAmountValidatorCommand);
        }
    }

    /**
     * The paymentKind goes both into the queued command and straight to each attached view, so the
     * live call and any later run use the same value.
     */
    @Override
    public void openParticipantsFragment(PaymentKind paymentKind) {
        OpenParticipantsFragmentCommand openParticipantsFragmentCommand = new OpenParticipantsFragmentCommand(paymentKind);
        this.viewCommands.beforeApply(openParticipantsFragmentCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.openParticipantsFragment(paymentKind);
            }
            this.viewCommands.afterApply(openParticipantsFragmentCommand);
        }
    }

    @Override
    public void openSbpRules() {
        OpenSbpRulesCommand openSbpRulesCommand = new OpenSbpRulesCommand();
        this.viewCommands.beforeApply(openSbpRulesCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.openSbpRules();
            }
            this.viewCommands.afterApply(openSbpRulesCommand);
        }
    }

    @Override
    public void openSbpTariffs() {
        OpenSbpTariffsCommand openSbpTariffsCommand = new OpenSbpTariffsCommand();
        this.viewCommands.beforeApply(openSbpTariffsCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.openSbpTariffs();
            }
            this.viewCommands.afterApply(openSbpTariffsCommand);
        }
    }

    /**
     * Both arguments reach the views in the order they were given. The command stores them for
     * replay, overwriting any earlier amount-error state.
     */
    @Override
    public void setAmountError(boolean z, LimitCheckResult limitCheckResult) {
        SetAmountErrorCommand setAmountErrorCommand = new SetAmountErrorCommand(z, limitCheckResult);
        this.viewCommands.beforeApply(setAmountErrorCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.setAmountError(z, limitCheckResult);
            }
            this.viewCommands.afterApply(setAmountErrorCommand);
        }
    }

    @Override
    public void setParticipantError(boolean z) {
        SetParticipantErrorCommand setParticipantErrorCommand = new SetParticipantErrorCommand(z);
        this.viewCommands.beforeApply(setParticipantErrorCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.setParticipantError(z);
            }
            this.viewCommands.afterApply(setParticipantErrorCommand);
        }
    }

    @Override
    public void setParticipantLoading(boolean z) {
        SetParticipantLoadingCommand setParticipantLoadingCommand = new SetParticipantLoadingCommand(z);
        this.viewCommands.beforeApply(setParticipantLoadingCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.setParticipantLoading(z);
            }
            this.viewCommands.afterApply(setParticipantLoadingCommand);
        }
    }

    /**
     * With no view attached, the command stays queued, so the dialog state is applied once when a
     * view attaches and is dropped after that.
     */
    @Override
    public void setTransactionProgressDialog(boolean z) {
        SetTransactionProgressDialogCommand setTransactionProgressDialogCommand = new SetTransactionProgressDialogCommand(z);
        this.viewCommands.beforeApply(setTransactionProgressDialogCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.setTransactionProgressDialog(z);
            }
            this.viewCommands.afterApply(setTransactionProgressDialogCommand);
        }
    }

    /**
     * Neither argument is checked; status and message are handed to each view exactly as received.
     */
    @Override
    public void showFinalStatusView(OperationStatus operationStatus, String str) {
        ShowFinalStatusViewCommand showFinalStatusViewCommand = new ShowFinalStatusViewCommand(operationStatus, str);
        this.viewCommands.beforeApply(showFinalStatusViewCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.showFinalStatusView(operationStatus, str);
            }
            this.viewCommands.afterApply(showFinalStatusViewCommand);
        }
    }

    @Override
    public void showParticipant(BankParticipant bankParticipant) {
        ShowParticipantCommand showParticipantCommand = new ShowParticipantCommand(bankParticipant);
        this.viewCommands.beforeApply(showParticipantCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.showParticipant(bankParticipant);
            }
            this.viewCommands.afterApply(showParticipantCommand);
        }
    }

    /**
     * Each attached view gets the same boolean, and the queue keeps only this latest value.
     */
    @Override
    public void showParticipantTopBanner(boolean z) {
        ShowParticipantTopBannerCommand showParticipantTopBannerCommand = new ShowParticipantTopBannerCommand(z);
        this.viewCommands.beforeApply(showParticipantTopBannerCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.showParticipantTopBanner(z);
            }
            this.viewCommands.afterApply(showParticipantTopBannerCommand);
        }
    }

    /**
     * Sends the error to the views attached now; once it has been applied, views attaching later
     * never see it.
     */
    @Override
    public void showSbpConnectionError() {
        ShowSbpConnectionErrorCommand showSbpConnectionErrorCommand = new ShowSbpConnectionErrorCommand();
        this.viewCommands.beforeApply(showSbpConnectionErrorCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.showSbpConnectionError();
            }
            this.viewCommands.afterApply(showSbpConnectionErrorCommand);
        }
    }

    @Override
    public void showSbpConnectionOption(boolean z) {
        ShowSbpConnectionOptionCommand showSbpConnectionOptionCommand = new ShowSbpConnectionOptionCommand(z);
        this.viewCommands.beforeApply(showSbpConnectionOptionCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.showSbpConnectionOption(z);
            }
            this.viewCommands.afterApply(showSbpConnectionOptionCommand);
        }
    }

    /**
     * As with the other one-time commands, when a view is attached the command is queued, sent to
     * every view in views, then removed by afterApply, so it cannot replay.
     */
    @Override
    public void showValidationError() {
        ShowValidationErrorCommand showValidationErrorCommand = new ShowValidationErrorCommand();
        this.viewCommands.beforeApply(showValidationErrorCommand);
        if (!hasNotView()) {
            for (RefillBySbpResultView mvpView : this.views) {
                mvpView.showValidationError();
            }
            this.viewCommands.afterApply(showValidationErrorCommand);
        }
    }
}
