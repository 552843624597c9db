/*
 * Moxy view state for QrPayRefundView that stands between the presenter and any attached views.
 * Each interface method wraps its arguments in a ViewCommand, registers it with the inherited
 * viewCommands queue, forwards the call to every attached view, and then reports the command as
 * applied. The inner command classes pick a queue strategy and replay the same interface call from
 * stored fields when a view attaches later. AddToEndSingleStrategy keeps the latest command of its
 * kind so state can be restored, while OneExecutionStateStrategy keeps a command only until a view
 * has received it once.
 */
package welrera.ru.commonapp.ui.sbp.refund;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RefundViewState extends MvpViewState<QrPayRefundView> implements QrPayRefundView {
    @Override
    public void setAmountError(String error) {
        SetSumErrorCommand command = new SetSumErrorCommand(error);
        // beforeApply runs first so the strategy queues the command before delivery; a view that
        // attaches later still receives it from the queue.
        viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, so the command stays queued
        // and is delivered by its strategy once a view attaches; every method below uses the same
        // guard.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through apply; the queued copy serves
        // only views that attach afterwards.
        for (QrPayRefundView view : this.views) {
            view.setAmountError(error);
        }

        // afterApply lets the strategy drop the command after delivery: an AddToEndSingleStrategy
        // command, as here, stays queued, while OneExecutionStateStrategy commands are removed at
        // this step.
        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentId(String senderName) {
        // Held as SetSenderNameCommand, so a newer call replaces the queued one and a reattached
        // view sees only the latest id.
        SetSenderNameCommand command = new SetSenderNameCommand(senderName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showPaymentId(senderName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        // One-execution command: once a view has shown the message it leaves the queue, so a
        // recreated view does not show it again; with no view attached, it waits until one
        // attaches.
        ShowErrorNotificationCommand command = new ShowErrorNotificationCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showErrorMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDate(String date) {
        // Queued as SetRecipientCommand, whose apply calls showDate with its recipient field.
        SetRecipientCommand command = new SetRecipientCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showDate(date);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInvalidated() {
        // Takes no argument but uses AddToEndSingleStrategy, so every view that attaches later
        // receives showInvalidated again.
        ShowSmsTryCountExceedMessageCommand command = new ShowSmsTryCountExceedMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showInvalidated();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCodeInputEnabled(boolean enable) {
        // The flag is stored in SetSmsLoadingCommand.loading, and apply passes it back to
        // setCodeInputEnabled.
        SetSmsLoadingCommand command = new SetSmsLoadingCommand(enable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.setCodeInputEnabled(enable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPayerName(String bankName) {
        // SetRecipientBankNameCommand holds the bank name; only the latest value survives for
        // replay.
        SetRecipientBankNameCommand command = new SetRecipientBankNameCommand(bankName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showPayerName(bankName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showExceededError() {
        // Queued as NavigateUpCommand with AddToEndSingleStrategy, so showExceededError is also
        // replayed to each view attached afterwards.
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showExceededError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPartialChecked(boolean checkedPartial) {
        // SetAmountVisibilityCommand keeps only the latest checked state; for example, true
        // followed by false leaves only false to replay.
        SetAmountVisibilityCommand command = new SetAmountVisibilityCommand(checkedPartial);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.setPartialChecked(checkedPartial);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        // Example: setLoading(true) followed by setLoading(false) leaves only the false command
        // queued, so a reattached view does not restart a loading state that has already ended.
        SetLoadingCommand command = new SetLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCodeInput(String phone, String operation_id) {
        // phone and operation_id are stored in the command's name and code fields; as a
        // one-execution command, the code input is requested once per call, not on every reattach.
        AskForSmsCodeCommand command = new AskForSmsCodeCommand(phone, operation_id);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showCodeInput(phone, operation_id);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Replaces any queued SetRefundButtonEnabledCommand, so the button state restored on
        // reattach is the last one set.
        SetRefundButtonEnabledCommand command = new SetRefundButtonEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.setButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResendHint() {
        // One-execution, so showResendHint reaches a view once per call.
        AnimateWrongSmsCommand command = new AnimateWrongSmsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showResendHint();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard2() {
        // Stays queued after delivery, so views attached later also receive hideKeyboard2.
        HideSoftwareKeyboardCommand command = new HideSoftwareKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.hideKeyboard2();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRefundedAmount(String amount) {
        // The amount is stored as ShowSuccessCommand.message and, under AddToEndSingleStrategy,
        // replayed to views attached later.
        ShowSuccessCommand command = new ShowSuccessCommand(amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showRefundedAmount(amount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCardMask(String number) {
        // SetTransactionSumCommand stores the argument in its sum field, and the latest value
        // wins.
        SetTransactionSumCommand command = new SetTransactionSumCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showCardMask(number);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideCodeScreen() {
        // One-execution: the command is removed after a view handles it, so recreating the view
        // does not repeat hideCodeScreen.
        CloseSmsViewCommand command = new CloseSmsViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.hideCodeScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBankName(String data) {
        // SetFromAccountCommand keeps the argument in its account field for replay.
        SetFromAccountCommand command = new SetFromAccountCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QrPayRefundView view : this.views) {
            view.showBankName(data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class passes a name and a strategy class to ViewCommand, and its apply repeats
     * one QrPayRefundView call with the fields captured at construction; apply is what replays a
     * queued command to a newly attached view.
     */
    public class ShowSuccessCommand extends ViewCommand<QrPayRefundView> {
        public final String message;

        ShowSuccessCommand(String message) {
            super("showSuccess", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showRefundedAmount(this.message);
        }
    }

    /**
     * Carries no data; apply only calls showExceededError.
     */
    public class NavigateUpCommand extends ViewCommand<QrPayRefundView> {
        NavigateUpCommand() {
            super("navigateUp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showExceededError();
        }
    }

    /**
     * One of four commands here that use OneExecutionStateStrategy; the others are
     * AskForSmsCodeCommand, CloseSmsViewCommand and AnimateWrongSmsCommand.
     */
    public class ShowErrorNotificationCommand extends ViewCommand<QrPayRefundView> {
        public final String message;

        ShowErrorNotificationCommand(String message) {
            super("showErrorNotification", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showErrorMessage(this.message);
        }
    }

    /**
     * A separate class from SetSmsLoadingCommand, so the two loading flags never replace each
     * other in the queue.
     */
    public class SetLoadingCommand extends ViewCommand<QrPayRefundView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.setLoading(this.loading);
        }
    }

    public class SetAmountVisibilityCommand extends ViewCommand<QrPayRefundView> {
        public final boolean checkedPartial;

        SetAmountVisibilityCommand(boolean checkedPartial) {
            super("setAmountVisibility", AddToEndSingleStrategy.class);
            this.checkedPartial = checkedPartial;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.setPartialChecked(this.checkedPartial);
        }
    }

    public class SetRefundButtonEnabledCommand extends ViewCommand<QrPayRefundView> {
        public final boolean enabled;

        SetRefundButtonEnabledCommand(boolean enabled) {
            super("setRefundButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.setButtonEnabled(this.enabled);
        }
    }

    /**
     * The fields are final, so the queued values cannot be reassigned between enqueueing and
     * replay.
     */
    public class AskForSmsCodeCommand extends ViewCommand<QrPayRefundView> {
        public final String name;
        public final String code;

        AskForSmsCodeCommand(String name, String code) {
            super("askForSmsCode", OneExecutionStateStrategy.class);
            this.name = name;
            this.code = code;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showCodeInput(this.name, this.code);
        }
    }

    public class CloseSmsViewCommand extends ViewCommand<QrPayRefundView> {
        CloseSmsViewCommand() {
            super("closeSmsView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.hideCodeScreen();
        }
    }

    /**
     * Replayed on reattach, so an amount error stays shown until a later setAmountError call
     * replaces it.
     */
    public class SetSumErrorCommand extends ViewCommand<QrPayRefundView> {
        public final String error;

        SetSumErrorCommand(String error) {
            super("setSumError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.setAmountError(this.error);
        }
    }

    public class SetSenderNameCommand extends ViewCommand<QrPayRefundView> {
        public final String senderName;

        SetSenderNameCommand(String senderName) {
            super("setSenderName", AddToEndSingleStrategy.class);
            this.senderName = senderName;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showPaymentId(this.senderName);
        }
    }

    public class SetFromAccountCommand extends ViewCommand<QrPayRefundView> {
        public final String account;

        SetFromAccountCommand(String account) {
            super("setFromAccount", AddToEndSingleStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showBankName(this.account);
        }
    }

    public class SetRecipientCommand extends ViewCommand<QrPayRefundView> {
        public final String recipient;

        SetRecipientCommand(String recipient) {
            super("setRecipient", AddToEndSingleStrategy.class);
            this.recipient = recipient;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showDate(this.recipient);
        }
    }

    public class SetRecipientBankNameCommand extends ViewCommand<QrPayRefundView> {
        public final String bankName;

        SetRecipientBankNameCommand(String bankName) {
            super("setRecipientBankName", AddToEndSingleStrategy.class);
            this.bankName = bankName;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showPayerName(this.bankName);
        }
    }

    public class SetTransactionSumCommand extends ViewCommand<QrPayRefundView> {
        public final String sum;

        SetTransactionSumCommand(String sum) {
            super("setTransactionSum", AddToEndSingleStrategy.class);
            this.sum = sum;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showCardMask(this.sum);
        }
    }

    /**
     * Has no fields; replaying it only calls hideKeyboard2.
     */
    public class HideSoftwareKeyboardCommand extends ViewCommand<QrPayRefundView> {
        HideSoftwareKeyboardCommand() {
            super("hideSoftwareKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.hideKeyboard2();
        }
    }

    public class AnimateWrongSmsCommand extends ViewCommand<QrPayRefundView> {
        AnimateWrongSmsCommand() {
            super("animateWrongSms", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showResendHint();
        }
    }

    /**
     * Unlike AnimateWrongSmsCommand, this no-argument command stays queued after delivery.
     */
    public class ShowSmsTryCountExceedMessageCommand extends ViewCommand<QrPayRefundView> {
        ShowSmsTryCountExceedMessageCommand() {
            super("showSmsTryCountExceedMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.showInvalidated();
        }
    }

    /**
     * Its loading field feeds setCodeInputEnabled in apply.
     */
    public class SetSmsLoadingCommand extends ViewCommand<QrPayRefundView> {
        public final boolean loading;

        SetSmsLoadingCommand(boolean loading) {
            super("setSmsLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(QrPayRefundView mvpView) {
            mvpView.setCodeInputEnabled(this.loading);
        }
    }
}
