/*
 * Sits between a presenter and the telephone-payment screen's view. Each RallaRoView call becomes
 * a stored command that is forwarded now to attached views and kept for views that attach later.
 * Every overriding method runs the same sequence: build the command, pass it to
 * viewCommands.beforeApply, return early if hasNotView() reports no attached view, call the method
 * on each entry of views, then pass the command to viewCommands.afterApply. viewCommands and views
 * are inherited from MvpViewState and are the only state the methods share. The strategy in each
 * command's constructor decides what survives: AddToEndSingleStrategy keeps the newest command of
 * its kind, AddToEndStrategy keeps every call, and OneExecutionStateStrategy delivers once and
 * then drops the command.
 */
package welrera.ru.payments.telephone_payments.ui.main;

import java.util.List;

import app.account.SelectableBankAccount;
import app.dto.SbpC2CTransactionDto;
import app.sbp.info.C2cErrorInfo;
import app.sbp.info.SbpTelephonePaymentInfo;
import app.limits.LimitCheckResult;
import welrera.ru.design.views.NotificationBannerView;
import app.obbeno.BankParticipant;
import payment.PaymentKind;
import registration.SbpRegistrationError;
import app.sbp.responses.SbpTransactionStatus;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state standing in for RallaRoView. Each interface call is wrapped in a
 * command, recorded under that command's strategy, passed to every attached view, and the recorded
 * commands are replayed to a view when it attaches. Each method must build the command whose apply
 * calls that same method with the same arguments, or a reattached view would get a different call
 * than a live one did. Command tags need not match method names. AddToEndSingleStrategy replaces
 * entries by tag, so two command classes given the same tag would overwrite each other's replay
 * state.
 */
public class TelephonePaymentViewState extends MvpViewState<RallaRoView> implements RallaRoView {
    /**
     * Stored under AddToEndSingleStrategy. If showPhoneNumber is called with x and then with y
     * while no view is attached, a view that attaches afterwards receives only the call with y.
     */
    @Override
    public void showPhoneNumber(String number) {
        ShowContactsNumberCommand command = new ShowContactsNumberCommand(number);
        // beforeApply runs before the view check so the command is queued even when nothing is
        // attached; moving it below the early return would lose the call for any view that
        // attaches afterwards.
        viewCommands.beforeApply(command);
        // With no attached view the method returns without afterApply, so commands whose strategy
        // removes them in afterApply stay queued until the next attach.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly, one after another in the iteration order of views;
        // the command's apply is used only when a view attaches.
        for (RallaRoView view : views) view.showPhoneNumber(number);
        // afterApply lets the strategy react to the finished delivery; here the stored entry is
        // left in place, so later attaches still replay it.
        viewCommands.afterApply(command);
    }

    /**
     * Only the last flag is kept for replay: true then false with no view attached leaves a single
     * command carrying false.
     */
    @Override
    public void setButtonEnabled(boolean visible) {
        SetSbpPaymentPurposeHintAndLimitCommand command = new SetSbpPaymentPurposeHintAndLimitCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setButtonEnabled(visible);
        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndStrategy, so every selection is kept in order. Selecting accounts A, B, A
     * leaves three commands, and each later attach calls showBankAccount three times, ending on A.
     */
    @Override
    public void showBankAccount(SelectableBankAccount account) {
        SetSelectedBankAccountCommand command = new SetSelectedBankAccountCommand(account);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showBankAccount(account);
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once. If a view is attached it gets the call and afterApply removes the command.
     * If none is attached, the command waits and is removed after the next attaching view receives
     * it.
     */
    @Override
    public void showPaymentSuccess() {
        ShowAttemptsExceededButtonCommand command = new ShowAttemptsExceededButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showPaymentSuccess();
        viewCommands.afterApply(command);
    }

    /**
     * One-time delivery of the participant and both texts; a view that reattaches after delivery
     * is not shown the confirmation again.
     */
    @Override
    public void showConfirmation(BankParticipant contact, String firstText, String secondText) {
        OnNextButtonClickedCommand command = new OnNextButtonClickedCommand(contact, firstText, secondText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showConfirmation(contact, firstText, secondText);
        viewCommands.afterApply(command);
    }

    /**
     * Replay keeps only the newest text-and-flag pair, so the two arguments always come back
     * together from the same call.
     */
    @Override
    public void setFieldValue(String s, boolean b) {
        SetNotificationBannerPageBlockedCommand command = new SetNotificationBannerPageBlockedCommand(s, b);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setFieldValue(s, b);
        viewCommands.afterApply(command);
    }

    /**
     * Carries OneExecutionStateStrategy, so this enabled flag is not part of the replayed state; a
     * view attaching after delivery does not get it until the presenter calls again.
     */
    @Override
    public void setSubmitEnabled(boolean b) {
        NextStepButtonEnabledCommand command = new NextStepButtonEnabledCommand(b);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setSubmitEnabled(b);
        viewCommands.afterApply(command);
    }

    /**
     * Queued once. With no view attached, the close call waits, is executed by the first view that
     * attaches, and is then dropped.
     */
    @Override
    public void closeScreen() {
        AnimateErrorSmsCodeCommand command = new AnimateErrorSmsCodeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.closeScreen();
        viewCommands.afterApply(command);
    }

    /**
     * Keeps only the most recent list for replay. An empty list still replaces a previous
     * non-empty one, because the command is stored without looking at its contents.
     */
    @Override
    public void showSuggestions(List<String> list) {
        ShowB2cLimitsCommand command = new ShowB2cLimitsCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showSuggestions(list);
        viewCommands.afterApply(command);
    }

    /**
     * The latest flag is replayed on every attach, unlike setSubmitEnabled, whose flag is
     * delivered only once.
     */
    @Override
    public void setContinueEnabled(boolean b) {
        SetParticipantErrorCommand command = new SetParticipantErrorCommand(b);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setContinueEnabled(b);
        viewCommands.afterApply(command);
    }

    /**
     * The throwable is shown once; the command is dropped after delivery, so a later reattach does
     * not repeat the error view.
     */
    @Override
    public void showC2cFinalTransactionErrorView(Throwable throwable) {
        ShowC2cFinalTransactionErrorViewCommand command = new ShowC2cFinalTransactionErrorViewCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showC2cFinalTransactionErrorView(throwable);
        viewCommands.afterApply(command);
    }

    /**
     * All three arguments are captured in one command and replayed together; a new call replaces
     * the previous triple instead of adding to it.
     */
    @Override
    public void showCommissionInfo(Double amount, SbpTransactionStatus sts, SbpC2CTransactionDto info) {
        ShowSbpTransactionStatusViewCommand command = new ShowSbpTransactionStatusViewCommand(amount, sts, info);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showCommissionInfo(amount, sts, info);
        viewCommands.afterApply(command);
    }

    /**
     * Replays the last banner text and style; a call with a different style replaces the earlier
     * banner command entirely.
     */
    @Override
    public void showBanner(String text, NotificationBannerView.NotificationType bannerStyle) {
        ShowAdditionalInfoBannerCommand command = new ShowAdditionalInfoBannerCommand(text, bannerStyle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showBanner(text, bannerStyle);
        viewCommands.afterApply(command);
    }

    /**
     * The registration error is delivered once and not kept, so a reattached view does not see it
     * again.
     */
    @Override
    public void showPaymentResult(SbpRegistrationError s) {
        ShowSbpRegistrationErrorCommand command = new ShowSbpRegistrationErrorCommand(s);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showPaymentResult(s);
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once with the kind and participant; if no view is attached, the first view to
     * attach receives it, then it is removed.
     */
    @Override
    public void showPaymentMethod(PaymentKind paymentKind, BankParticipant contact) {
        OpenParticipantsFragmentCommand command = new OpenParticipantsFragmentCommand(paymentKind, contact);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showPaymentMethod(paymentKind, contact);
        viewCommands.afterApply(command);
    }

    /**
     * The newest flag stays queued and is reapplied to every view that attaches.
     */
    @Override
    public void setAmountVisible(boolean b) {
        SetPaymentPurposeErrorCommand command = new SetPaymentPurposeErrorCommand(b);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setAmountVisible(b);
        viewCommands.afterApply(command);
    }

    /**
     * This one-argument overload is backed by SetCommissionCommand and the three-argument overload
     * by OpenPaymentApproveFragmentCommand, so the two are queued and removed independently. The
     * amount here is delivered once and not replayed.
     */
    @Override
    public void showCommission(Double commission) {
        SetCommissionCommand command = new SetCommissionCommand(commission);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showCommission(commission);
        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy. Calling true then false while detached queues both, and the
     * next view to attach receives setLoading(true) then setLoading(false) before both are
     * removed.
     */
    @Override
    public void setLoading(boolean b) {
        SetProgressDialogCommand command = new SetProgressDialogCommand(b);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setLoading(b);
        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy appends each list. Three loads leave three commands, and every attach
     * replays all three in call order; the last list ends up shown only because it is applied
     * last.
     */
    @Override
    public void showBankAccounts(List<SelectableBankAccount> bankAccounts) {
        // The command keeps the same List reference it was given, so replay shows whatever that
        // list contains at replay time.
        SetBankAccountsCommand command = new SetBankAccountsCommand(bankAccounts);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showBankAccounts(bankAccounts);
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest hint string is retained for replay.
     */
    @Override
    public void showTelephoneHint(String phoneNumber) {
        ShowRecipientBanksErrorCommand command = new ShowRecipientBanksErrorCommand(phoneNumber);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showTelephoneHint(phoneNumber);
        viewCommands.afterApply(command);
    }

    /**
     * Last visibility flag wins; earlier flags are removed from the queue when a new one arrives.
     */
    @Override
    public void setSbpVisible(boolean visible) {
        ShowParticipantTopBannerCommand command = new ShowParticipantTopBannerCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setSbpVisible(visible);
        viewCommands.afterApply(command);
    }

    /**
     * The newest toolbar flag is reapplied on attach, replacing any earlier one.
     */
    @Override
    public void setToolbarVisible(boolean visible) {
        ShowBanksAccountsLoadingCommand command = new ShowBanksAccountsLoadingCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setToolbarVisible(visible);
        viewCommands.afterApply(command);
    }

    /**
     * No arguments and one-time delivery; calling twice while detached queues two commands, and
     * both run on the next attach.
     */
    @Override
    public void showProgress() {
        ShowCommissionLoadingCommand command = new ShowCommissionLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showProgress();
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once to the attached views, or to the next view that attaches, then removed.
     */
    @Override
    public void showLimitReached() {
        ShowErrorRequestingLimitsCommand command = new ShowErrorRequestingLimitsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showLimitReached();
        viewCommands.afterApply(command);
    }

    /**
     * Unlike showError, this throwable stays in the replay queue, so every view that attaches
     * later receives showFatalError with the last throwable until another call replaces it.
     */
    @Override
    public void showFatalError(Throwable throwable) {
        ShowBankAccountsLoadingErrorCommand command = new ShowBankAccountsLoadingErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showFatalError(throwable);
        viewCommands.afterApply(command);
    }

    /**
     * Stored as a no-argument command of its own kind; repeated calls keep one entry, so a view
     * attaching later gets showEmptyState once.
     */
    @Override
    public void showEmptyState() {
        ResetValidationErrorCommand command = new ResetValidationErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showEmptyState();
        viewCommands.afterApply(command);
    }

    /**
     * The newest loading flag is kept and replayed to later views.
     */
    @Override
    public void setAccountsLoading(boolean b) {
        SetTelephoneNumberErrorCommand command = new SetTelephoneNumberErrorCommand(b);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setAccountsLoading(b);
        viewCommands.afterApply(command);
    }

    /**
     * One-time delivery of the payment info, kind and participant; nothing from this call is
     * replayed after it has reached a view.
     */
    @Override
    public void showCommission(SbpTelephonePaymentInfo sbpTelephonePaymentInfo,
                               PaymentKind paymentKind, BankParticipant pl) {
        OpenPaymentApproveFragmentCommand command = new OpenPaymentApproveFragmentCommand(sbpTelephonePaymentInfo, paymentKind, pl);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showCommission(sbpTelephonePaymentInfo, paymentKind, pl);
        viewCommands.afterApply(command);
    }

    /**
     * Queued once and dropped after the first delivery.
     */
    @Override
    public void showSbpInfo() {
        ShowSbpConnectionErrorCommand command = new ShowSbpConnectionErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showSbpInfo();
        viewCommands.afterApply(command);
    }

    /**
     * The error info is passed to views once; a view attaching later does not receive it after
     * that delivery.
     */
    @Override
    public void showPaymentDetails(C2cErrorInfo c2cErrorInfo) {
        ShowTransactionProcessingErrorCommand command = new ShowTransactionProcessingErrorCommand(c2cErrorInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showPaymentDetails(c2cErrorInfo);
        viewCommands.afterApply(command);
    }

    /**
     * The argument named firstRun is passed through unchanged as the flag; only the newest value
     * is replayed.
     */
    @Override
    public void setNextEnabled(boolean firstRun) {
        SetTelephoneNonRussianNumberErrorCommand command = new SetTelephoneNonRussianNumberErrorCommand(firstRun);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setNextEnabled(firstRun);
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once, unlike setCommissionLoading, whose flag stays in the replay queue.
     */
    @Override
    public void setCommissionVisible(boolean visible) {
        SetSmsViewLoadingCommand command = new SetSmsViewLoadingCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setCommissionVisible(visible);
        viewCommands.afterApply(command);
    }

    /**
     * Stays in the replay queue, so each view that attaches later also gets showKeyboard, once per
     * attach, until the view state is discarded.
     */
    @Override
    public void showKeyboard() {
        ShowBankAccountNotificationErrorCommand command = new ShowBankAccountNotificationErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showKeyboard();
        viewCommands.afterApply(command);
    }

    /**
     * The hint text is delivered once and then removed from the queue.
     */
    @Override
    public void showHint(String s) {
        ShowProcessingErrorCommand command = new ShowProcessingErrorCommand(s);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showHint(s);
        viewCommands.afterApply(command);
    }

    /**
     * Status and both flags form one replayed entry; a new call with, say, locked false replaces
     * the earlier entry that had locked true.
     */
    @Override
    public void showStatus(RallaRoEvent status, boolean locked, boolean blocked) {
        ChangePageStateCommand command = new ChangePageStateCommand(status, locked, blocked);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showStatus(status, locked, blocked);
        viewCommands.afterApply(command);
    }

    /**
     * The latest transaction status is kept and reapplied on every attach.
     */
    @Override
    public void showTransactionStatus(SbpTransactionStatus status) {
        ShowFinalTransactionStatusViewCommand command = new ShowFinalTransactionStatusViewCommand(status);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showTransactionStatus(status);
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest card-visibility flag survives for replay.
     */
    @Override
    public void setCardVisible(boolean visible) {
        ShowSbpConnectionOptionCommand command = new ShowSbpConnectionOptionCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setCardVisible(visible);
        viewCommands.afterApply(command);
    }

    /**
     * The account string is stored in a field named name and handed back unchanged on replay.
     */
    @Override
    public void showAccountError(String account) {
        ShowContactsNameCommand command = new ShowContactsNameCommand(account);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showAccountError(account);
        viewCommands.afterApply(command);
    }

    /**
     * One-time delivery; compare showFatalError, whose throwable is replayed to later views.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowCommissionLoadingErrorCommand command = new ShowCommissionLoadingErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showError(throwable);
        viewCommands.afterApply(command);
    }

    /**
     * Executed once; a view attaching after delivery does not get clearFields from replay.
     */
    @Override
    public void clearFields() {
        ShowCommissionErrorCommand command = new ShowCommissionErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.clearFields();
        viewCommands.afterApply(command);
    }

    /**
     * Replayed state, unlike setLoading, which is delivered only once; a reattached view gets the
     * last visibility flag.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        SetTransactionProgressDialogCommand command = new SetTransactionProgressDialogCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setProgressVisible(visible);
        viewCommands.afterApply(command);
    }

    /**
     * The newest flag is reapplied to each attaching view.
     */
    @Override
    public void setLimitVisible(boolean visible) {
        ShowDefaultBankDescriptionCommand command = new ShowDefaultBankDescriptionCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setLimitVisible(visible);
        viewCommands.afterApply(command);
    }

    /**
     * All five arguments are replayed together; amount is a boxed Double stored as passed, null
     * included. A call with feeRate 0.5 followed by one with 1.0 leaves only the 1.0 command.
     */
    @Override
    public void setAmountError(boolean validationError, LimitCheckResult limitType, Double amount, PaymentKind paymentKind, double feeRate) {
        SetAmountErrorCommand command = new SetAmountErrorCommand(validationError, limitType, amount, paymentKind, feeRate);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setAmountError(validationError, limitType, amount, paymentKind, feeRate);
        viewCommands.afterApply(command);
    }

    /**
     * The last flag replaces any earlier one and is replayed on attach.
     */
    @Override
    public void setRepeatVisible(boolean visible) {
        SetSelectBankButtonEnabledCommand command = new SetSelectBankButtonEnabledCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setRepeatVisible(visible);
        viewCommands.afterApply(command);
    }

    /**
     * The message is delivered once and then removed; views attaching later do not see it.
     */
    @Override
    public void showMessage(String s) {
        ShowSignViewCommand command = new ShowSignViewCommand(s);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showMessage(s);
        viewCommands.afterApply(command);
    }

    /**
     * The latest loading flag stays queued for later views.
     */
    @Override
    public void setCommissionLoading(boolean loading) {
        SetParticipantLoadingCommand command = new SetParticipantLoadingCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.setCommissionLoading(loading);
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest participant is replayed to attaching views.
     */
    @Override
    public void showAccount(BankParticipant account) {
        ShowParticipantCommand command = new ShowParticipantCommand(account);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showAccount(account);
        viewCommands.afterApply(command);
    }

    /**
     * No-argument entry kept in the queue; repeated calls leave one entry.
     */
    @Override
    public void showAccountsEmpty() {
        ShowValidationErrorCommand command = new ShowValidationErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showAccountsEmpty();
        viewCommands.afterApply(command);
    }

    /**
     * The newest PaymentKind is kept and replayed to each attaching view.
     */
    @Override
    public void showPaymentTypeSelected(PaymentKind participant) {
        InitTelephoneNumberInputCommand command = new InitTelephoneNumberInputCommand(participant);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RallaRoView view : views) view.showPaymentTypeSelected(participant);
        viewCommands.afterApply(command);
    }

    /**
     * Replays showPaymentTypeSelected with the stored PaymentKind; only one instance survives in
     * the queue at a time.
     */
    public class InitTelephoneNumberInputCommand extends ViewCommand<RallaRoView> {
        public final PaymentKind participant;

        InitTelephoneNumberInputCommand(PaymentKind participant) {
            // The first super argument is the tag; the second is the strategy class that decides
            // how this command is kept in the queue.
            super("initTelephoneNumberInputB2cOrC2c", AddToEndSingleStrategy.class);
            this.participant = participant;
        }

        /**
         * Called on each view that attaches while this command is queued; the live path in
         * showPaymentTypeSelected calls views directly instead.
         */
        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showPaymentTypeSelected(participant);
        }
    }

    /**
     * Holds the flag given to setButtonEnabled and passes it back unchanged.
     */
    public class SetSbpPaymentPurposeHintAndLimitCommand extends ViewCommand<RallaRoView> {
        public final boolean visible;

        SetSbpPaymentPurposeHintAndLimitCommand(boolean visible) {
            super("setSbpPaymentPurposeHintAndLimit", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setButtonEnabled(visible);
        }
    }

    /**
     * Captures payment info, kind and participant for a single delivery of the three-argument
     * showCommission.
     */
    public class OpenPaymentApproveFragmentCommand extends ViewCommand<RallaRoView> {
        public final SbpTelephonePaymentInfo sbpTelephonePaymentInfo;
        public final PaymentKind paymentKind;
        public final BankParticipant pl;

        OpenPaymentApproveFragmentCommand(SbpTelephonePaymentInfo sbpTelephonePaymentInfo,
                                          PaymentKind paymentKind, BankParticipant pl) {
            super("openPaymentApproveFragment", OneExecutionStateStrategy.class);
            this.sbpTelephonePaymentInfo = sbpTelephonePaymentInfo;
            this.paymentKind = paymentKind;
            this.pl = pl;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showCommission(sbpTelephonePaymentInfo, paymentKind, pl);
        }
    }

    /**
     * Feeds showAccountError on replay; the field's name differs from the interface parameter but
     * holds the same string.
     */
    public class ShowContactsNameCommand extends ViewCommand<RallaRoView> {
        public final String name;

        ShowContactsNameCommand(String name) {
            super("showContactsName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showAccountError(name);
        }
    }

    /**
     * Holds the flag from setNextEnabled; a newer instance replaces this one in the queue.
     */
    public class SetTelephoneNonRussianNumberErrorCommand extends ViewCommand<RallaRoView> {
        public final boolean firstRun;

        SetTelephoneNonRussianNumberErrorCommand(boolean firstRun) {
            super("setTelephoneNonRussianNumberError", AddToEndSingleStrategy.class);
            this.firstRun = firstRun;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setNextEnabled(firstRun);
        }
    }

    /**
     * Keeps the throwable for showFatalError so views attaching later still receive it.
     */
    public class ShowBankAccountsLoadingErrorCommand extends ViewCommand<RallaRoView> {
        public final Throwable throwable;

        ShowBankAccountsLoadingErrorCommand(Throwable throwable) {
            super("showBankAccountsLoadingError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showFatalError(throwable);
        }
    }

    /**
     * Carries the list for showSuggestions, by reference, for replay.
     */
    public class ShowB2cLimitsCommand extends ViewCommand<RallaRoView> {
        public final List<String> list;

        ShowB2cLimitsCommand(List<String> list) {
            super("showB2cLimits", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showSuggestions(list);
        }
    }

    /**
     * Replayed carrier of the setCardVisible flag.
     */
    public class ShowSbpConnectionOptionCommand extends ViewCommand<RallaRoView> {
        public final boolean visible;

        ShowSbpConnectionOptionCommand(boolean visible) {
            super("showSbpConnectionOption", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setCardVisible(visible);
        }
    }

    /**
     * Bundles the event and two flags so replay calls showStatus with the same combination.
     */
    public class ChangePageStateCommand extends ViewCommand<RallaRoView> {
        public final RallaRoEvent status;
        public final boolean locked;
        public final boolean blocked;

        ChangePageStateCommand(RallaRoEvent status, boolean locked, boolean blocked) {
            super("changePageState", AddToEndSingleStrategy.class);
            this.status = status;
            this.locked = locked;
            this.blocked = blocked;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showStatus(status, locked, blocked);
        }
    }

    /**
     * Replays the setAccountsLoading flag to attaching views.
     */
    public class SetTelephoneNumberErrorCommand extends ViewCommand<RallaRoView> {
        public final boolean b;

        SetTelephoneNumberErrorCommand(boolean b) {
            super("setTelephoneNumberError", AddToEndSingleStrategy.class);
            this.b = b;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setAccountsLoading(b);
        }
    }

    /**
     * Carries the setToolbarVisible flag; newer calls replace it.
     */
    public class ShowBanksAccountsLoadingCommand extends ViewCommand<RallaRoView> {
        public final boolean visible;

        ShowBanksAccountsLoadingCommand(boolean visible) {
            super("showBanksAccountsLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setToolbarVisible(visible);
        }
    }

    /**
     * Appended on every showBankAccount call and never replaced, so the queue grows with each
     * selection.
     */
    public class SetSelectedBankAccountCommand extends ViewCommand<RallaRoView> {
        public final SelectableBankAccount account;

        SetSelectedBankAccountCommand(SelectableBankAccount account) {
            super("setSelectedBankAccount", AddToEndStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showBankAccount(account);
        }
    }

    /**
     * One-shot carrier of the single-argument commission amount.
     */
    public class SetCommissionCommand extends ViewCommand<RallaRoView> {
        public final Double amount;

        SetCommissionCommand(Double amount) {
            super("setCommission", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showCommission(amount);
        }
    }

    /**
     * Keeps text and style together so replay restores the same banner.
     */
    public class ShowAdditionalInfoBannerCommand extends ViewCommand<RallaRoView> {
        public final String text;
        public final NotificationBannerView.NotificationType bannerStyle;

        ShowAdditionalInfoBannerCommand(String text, NotificationBannerView.NotificationType bannerStyle) {
            super("showAdditionalInfoBanner", AddToEndSingleStrategy.class);
            this.text = text;
            this.bannerStyle = bannerStyle;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showBanner(text, bannerStyle);
        }
    }

    /**
     * One-shot command; removed after the first view receives setSubmitEnabled.
     */
    public class NextStepButtonEnabledCommand extends ViewCommand<RallaRoView> {
        public final boolean enabled;

        NextStepButtonEnabledCommand(boolean enabled) {
            super("nextStepButtonEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setSubmitEnabled(enabled);
        }
    }

    /**
     * Argument-free command replaying showEmptyState; only its kind identifies it in the queue.
     */
    public class ResetValidationErrorCommand extends ViewCommand<RallaRoView> {
        ResetValidationErrorCommand() {
            super("resetValidationError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * One-shot carrier of the confirmation participant and both texts.
     */
    public class OnNextButtonClickedCommand extends ViewCommand<RallaRoView> {
        public final BankParticipant contact;
        public final String firstText;
        public final String secondText;

        OnNextButtonClickedCommand(BankParticipant contact, String firstText, String secondText) {
            super("onNextButtonClicked", OneExecutionStateStrategy.class);
            this.contact = contact;
            this.firstText = firstText;
            this.secondText = secondText;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showConfirmation(contact, firstText, secondText);
        }
    }

    /**
     * Keeps amount, status and transaction data together for replayed showCommissionInfo calls.
     */
    public class ShowSbpTransactionStatusViewCommand extends ViewCommand<RallaRoView> {
        public final Double amount;
        public final SbpTransactionStatus sts;
        public final SbpC2CTransactionDto info;

        ShowSbpTransactionStatusViewCommand(Double amount, SbpTransactionStatus sts, SbpC2CTransactionDto info) {
            super("showSbpTransactionStatusView", AddToEndSingleStrategy.class);
            this.amount = amount;
            this.sts = sts;
            this.info = info;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showCommissionInfo(amount, sts, info);
        }
    }

    /**
     * One-shot carrier of the showHint text.
     */
    public class ShowProcessingErrorCommand extends ViewCommand<RallaRoView> {
        public final String s;

        ShowProcessingErrorCommand(String s) {
            super("showProcessingError", OneExecutionStateStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showHint(s);
        }
    }

    /**
     * Replays showTelephoneHint with the stored string.
     */
    public class ShowRecipientBanksErrorCommand extends ViewCommand<RallaRoView> {
        public final String phoneNumber;

        ShowRecipientBanksErrorCommand(String phoneNumber) {
            super("showRecipientBanksError", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showTelephoneHint(phoneNumber);
        }
    }

    /**
     * Stores all five setAmountError arguments; the primitive feeRate is copied by value, the
     * other references as given.
     */
    public class SetAmountErrorCommand extends ViewCommand<RallaRoView> {
        public final boolean validationError;
        public final LimitCheckResult limitType;
        public final Double amount;
        public final PaymentKind paymentKind;
        public final double feeRate;

        SetAmountErrorCommand(boolean validationError, LimitCheckResult limitType, Double amount, PaymentKind paymentKind, double feeRate) {
            super("setAmountError", AddToEndSingleStrategy.class);
            this.validationError = validationError;
            this.limitType = limitType;
            this.amount = amount;
            this.paymentKind = paymentKind;
            this.feeRate = feeRate;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setAmountError(validationError, limitType, amount, paymentKind, feeRate);
        }
    }

    /**
     * Replays setAmountVisible with the stored flag.
     */
    public class SetPaymentPurposeErrorCommand extends ViewCommand<RallaRoView> {
        public final boolean b;

        SetPaymentPurposeErrorCommand(boolean b) {
            super("setPaymentPurposeError", AddToEndSingleStrategy.class);
            this.b = b;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setAmountVisible(b);
        }
    }

    /**
     * One-shot carrier for showError; dropped after delivery.
     */
    public class ShowCommissionLoadingErrorCommand extends ViewCommand<RallaRoView> {
        public final Throwable throwable;

        ShowCommissionLoadingErrorCommand(Throwable throwable) {
            super("showCommissionLoadingError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Argument-free one-shot command for showSbpInfo.
     */
    public class ShowSbpConnectionErrorCommand extends ViewCommand<RallaRoView> {
        ShowSbpConnectionErrorCommand() {
            super("showSbpConnectionError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showSbpInfo();
        }
    }

    /**
     * Delivers the registration error once through showPaymentResult.
     */
    public class ShowSbpRegistrationErrorCommand extends ViewCommand<RallaRoView> {
        public final SbpRegistrationError s;

        ShowSbpRegistrationErrorCommand(SbpRegistrationError s) {
            super("showSbpRegistrationError", OneExecutionStateStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showPaymentResult(s);
        }
    }

    /**
     * One-shot carrier of kind and participant for showPaymentMethod.
     */
    public class OpenParticipantsFragmentCommand extends ViewCommand<RallaRoView> {
        public final PaymentKind paymentKind;
        public final BankParticipant contact;

        OpenParticipantsFragmentCommand(PaymentKind paymentKind, BankParticipant contact) {
            super("openParticipantsFragment", OneExecutionStateStrategy.class);
            this.paymentKind = paymentKind;
            this.contact = contact;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showPaymentMethod(paymentKind, contact);
        }
    }

    /**
     * Replays setContinueEnabled with the newest flag.
     */
    public class SetParticipantErrorCommand extends ViewCommand<RallaRoView> {
        public final boolean b;

        SetParticipantErrorCommand(boolean b) {
            super("setParticipantError", AddToEndSingleStrategy.class);
            this.b = b;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setContinueEnabled(b);
        }
    }

    /**
     * One-shot carrier of the showMessage text.
     */
    public class ShowSignViewCommand extends ViewCommand<RallaRoView> {
        public final String s;

        ShowSignViewCommand(String s) {
            super("showSignView", OneExecutionStateStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showMessage(s);
        }
    }

    /**
     * Replays showAccount with the stored participant.
     */
    public class ShowParticipantCommand extends ViewCommand<RallaRoView> {
        public final BankParticipant contact;

        ShowParticipantCommand(BankParticipant contact) {
            super("showParticipant", AddToEndSingleStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showAccount(contact);
        }
    }

    /**
     * Replays showPhoneNumber with the stored number.
     */
    public class ShowContactsNumberCommand extends ViewCommand<RallaRoView> {
        public final String number;

        ShowContactsNumberCommand(String number) {
            super("showContactsNumber", AddToEndSingleStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showPhoneNumber(number);
        }
    }

    /**
     * Replays setSbpVisible with the stored flag.
     */
    public class ShowParticipantTopBannerCommand extends ViewCommand<RallaRoView> {
        public final boolean visible;

        ShowParticipantTopBannerCommand(boolean visible) {
            super("showParticipantTopBanner", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setSbpVisible(visible);
        }
    }

    /**
     * Argument-free one-shot command; apply closes the screen on the receiving view.
     */
    public class AnimateErrorSmsCodeCommand extends ViewCommand<RallaRoView> {
        AnimateErrorSmsCodeCommand() {
            super("animateErrorSmsCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.closeScreen();
        }
    }

    /**
     * Argument-free one-shot command for showPaymentSuccess.
     */
    public class ShowAttemptsExceededButtonCommand extends ViewCommand<RallaRoView> {
        ShowAttemptsExceededButtonCommand() {
            super("showAttemptsExceededButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showPaymentSuccess();
        }
    }

    /**
     * One-shot carrier of the setLoading flag; several can queue up while detached and run in
     * order.
     */
    public class SetProgressDialogCommand extends ViewCommand<RallaRoView> {
        public final boolean b;

        SetProgressDialogCommand(boolean b) {
            super("setProgressDialog", OneExecutionStateStrategy.class);
            this.b = b;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setLoading(b);
        }
    }

    /**
     * Replayed carrier of the setProgressVisible flag, kept until a newer call replaces it.
     */
    public class SetTransactionProgressDialogCommand extends ViewCommand<RallaRoView> {
        public final boolean visible;

        SetTransactionProgressDialogCommand(boolean visible) {
            super("setTransactionProgressDialog", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    /**
     * Replays setCommissionLoading with the newest flag.
     */
    public class SetParticipantLoadingCommand extends ViewCommand<RallaRoView> {
        public final boolean loading;

        SetParticipantLoadingCommand(boolean loading) {
            super("setParticipantLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setCommissionLoading(loading);
        }
    }

    /**
     * Appended on every showBankAccounts call; all instances are replayed in order on attach.
     */
    public class SetBankAccountsCommand extends ViewCommand<RallaRoView> {
        public final List<SelectableBankAccount> bankAccounts;

        SetBankAccountsCommand(List<SelectableBankAccount> bankAccounts) {
            super("setBankAccounts", AddToEndStrategy.class);
            this.bankAccounts = bankAccounts;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showBankAccounts(bankAccounts);
        }
    }

    /**
     * Replays setRepeatVisible with the stored flag, kept in a field named enabled.
     */
    public class SetSelectBankButtonEnabledCommand extends ViewCommand<RallaRoView> {
        public final boolean enabled;

        SetSelectBankButtonEnabledCommand(boolean enabled) {
            super("setSelectBankButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setRepeatVisible(enabled);
        }
    }

    /**
     * Argument-free one-shot command for clearFields.
     */
    public class ShowCommissionErrorCommand extends ViewCommand<RallaRoView> {
        ShowCommissionErrorCommand() {
            super("showCommissionError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.clearFields();
        }
    }

    /**
     * Argument-free replayed command for showAccountsEmpty.
     */
    public class ShowValidationErrorCommand extends ViewCommand<RallaRoView> {
        ShowValidationErrorCommand() {
            super("showValidationError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showAccountsEmpty();
        }
    }

    /**
     * Argument-free replayed command; every attaching view gets showKeyboard from it.
     */
    public class ShowBankAccountNotificationErrorCommand extends ViewCommand<RallaRoView> {
        ShowBankAccountNotificationErrorCommand() {
            super("showBankAccountNotificationError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showKeyboard();
        }
    }

    /**
     * One-shot carrier of the error info for showPaymentDetails.
     */
    public class ShowTransactionProcessingErrorCommand extends ViewCommand<RallaRoView> {
        public final C2cErrorInfo c2cErrorInfo;

        ShowTransactionProcessingErrorCommand(C2cErrorInfo c2cErrorInfo) {
            super("showTransactionProcessingError", OneExecutionStateStrategy.class);
            this.c2cErrorInfo = c2cErrorInfo;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showPaymentDetails(c2cErrorInfo);
        }
    }

    /**
     * Argument-free one-shot command for showLimitReached.
     */
    public class ShowErrorRequestingLimitsCommand extends ViewCommand<RallaRoView> {
        ShowErrorRequestingLimitsCommand() {
            super("showErrorRequestingLimits", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showLimitReached();
        }
    }

    /**
     * Replays showTransactionStatus with the newest status.
     */
    public class ShowFinalTransactionStatusViewCommand extends ViewCommand<RallaRoView> {
        public final SbpTransactionStatus status;

        ShowFinalTransactionStatusViewCommand(SbpTransactionStatus status) {
            super("showFinalTransactionStatusView", AddToEndSingleStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showTransactionStatus(status);
        }
    }

    /**
     * Replays setLimitVisible with the stored flag.
     */
    public class ShowDefaultBankDescriptionCommand extends ViewCommand<RallaRoView> {
        public final boolean visible;

        ShowDefaultBankDescriptionCommand(boolean visible) {
            super("showDefaultBankDescription", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setLimitVisible(visible);
        }
    }

    /**
     * One-shot carrier of the throwable for showC2cFinalTransactionErrorView.
     */
    public class ShowC2cFinalTransactionErrorViewCommand extends ViewCommand<RallaRoView> {
        public final Throwable throwable;

        ShowC2cFinalTransactionErrorViewCommand(Throwable throwable) {
            super("showC2cFinalTransactionErrorView", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showC2cFinalTransactionErrorView(throwable);
        }
    }

    /**
     * One-shot carrier of the setCommissionVisible flag, held in a field named loading.
     */
    public class SetSmsViewLoadingCommand extends ViewCommand<RallaRoView> {
        public final boolean loading;

        SetSmsViewLoadingCommand(boolean loading) {
            super("setSmsViewLoading", OneExecutionStateStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setCommissionVisible(loading);
        }
    }

    /**
     * Argument-free one-shot command; each queued instance calls showProgress once.
     */
    public class ShowCommissionLoadingCommand extends ViewCommand<RallaRoView> {
        ShowCommissionLoadingCommand() {
            super("showCommissionLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Keeps setFieldValue's string and flag together for replay; a newer pair replaces it.
     */
    public class SetNotificationBannerPageBlockedCommand extends ViewCommand<RallaRoView> {
        public final String s;
        public final boolean b;

        SetNotificationBannerPageBlockedCommand(String s, boolean b) {
            super("setNotificationBannerPageBlocked", AddToEndSingleStrategy.class);
            this.s = s;
            this.b = b;
        }

        @Override
        public void apply(RallaRoView mvpView) {
            mvpView.setFieldValue(s, b);
        }
    }

}
