/*
 * Queues and forwards every TransferView call so that screen state survives the view being
 * detached and reattached. Each public method wraps its arguments in a nested ViewCommand and lets
 * the inherited viewCommands queue apply that command's strategy. If views are attached, it then
 * calls the same method on each of them and lets the strategy react after delivery.
 * AddToEndSingleStrategy commands hold the latest value of a piece of state and are replayed to
 * views that attach later. OneExecutionStateStrategy commands are one-shot events that are dropped
 * after they have run once, and each command's apply repeats the exact view call that built it.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment;

import java.util.List;

import app.account.SelectableBankAccount;
import app.transfer.purpose.Purpose;
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmParams;
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragmentParams;
import welrera.ru.commonapp.ui.transfer.model.NotEnoughBankAccountsException;
import welrera.ru.commonapp.ui.transfer.purposeActivity.PurposeParams;
import welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisites;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements TransferView itself, so a caller holding a TransferView can be handed this object and
 * every call is recorded before reaching the real views; the inherited views collection and
 * viewCommands queue are the only state the methods share.
 */
public class TransferViewState extends MvpViewState<TransferView> implements TransferView {

    @Override
    public void showCommission(TransferState state, Double commission){
        // The command captures the arguments as given, including a null commission, because apply
        // must replay exactly these values later.
        TransferViewState.ShowCommissionCommand command = new TransferViewState.ShowCommissionCommand(state, commission);
        // beforeApply runs the AddToEndSingleStrategy first, which drops any earlier queued
        // command of this type and appends this one, so the queue holds only the latest commission
        // even while no view is attached.
        viewCommands.beforeApply(command);
        // With no attached view the call stops here, and afterApply is skipped; the queued command
        // is applied when a view attaches, so nothing is lost while the screen is away.
        if (hasNotView()) {
            return;
        }

        // Calls the view method directly instead of command.apply; the effect is the same because
        // apply makes this exact call.
        for (TransferView view : views) {
            view.showCommission(state, commission);
        }

        // afterApply runs only after delivery; for AddToEndSingleStrategy it leaves the command
        // queued, whereas OneExecutionStateStrategy removes it here.
        viewCommands.afterApply(command);

    }

    /**
     * Opens the requisites screen through a one-shot command. If a view is attached, afterApply
     * removes the command again, so a reattach does not reopen the screen; if none is attached, it
     * waits in the queue until the next attaching view has run it.
     */
    @Override
    public void showRequisiteScreen(TransferRequisites fragment){
        TransferViewState.ShowRequisitesFragmentCommand command = new TransferViewState.ShowRequisitesFragmentCommand(fragment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showRequisiteScreen(fragment);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Records a SetPaymentPurposeVisibleCommand, while setSubmitEnabled records
     * SetNextButtonEnabledCommand. Because AddToEndSingleStrategy replaces queued commands by
     * type, each flag keeps its own latest value: setNextButtonEnabled(false) followed by
     * setSubmitEnabled(true) leaves both queued.
     */
    @Override
    public void setNextButtonEnabled(boolean visible){
        TransferViewState.SetPaymentPurposeVisibleCommand command = new TransferViewState.SetPaymentPurposeVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.setNextButtonEnabled(visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Held as a SetSumCaptionCommand, so only the most recent visibility survives; calling true
     * then false queues just the false command, and a reattaching view is told to hide progress.
     */
    @Override
    public void setProgressVisible(boolean visible){
        TransferViewState.SetSumCaptionCommand command = new TransferViewState.SetSumCaptionCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The resource id is a plain int and is shown once. Its command uses the same "showError" tag
     * string as the one built by showError, but the two are separate classes.
     */
    @Override
    public void showMessageRes(int messageRes){
        TransferViewState.ShowErrorResCommand command = new TransferViewState.ShowErrorResCommand(messageRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showMessageRes(messageRes);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Takes the TransferState from the widget transfer package, which is a different type from the
     * same-package TransferState used by showCommission; hence the fully qualified name.
     */
    @Override
    public void showTransactionsHint(welrera.ru.commonapp.ui.widget.transfer.TransferState state){
        TransferViewState.AnimateToStateCommand command = new TransferViewState.AnimateToStateCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showTransactionsHint(state);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Keeps the last amount string queued as SetToAccountMiniAmountCommand; a null argument is
     * stored and replayed like any other value.
     */
    @Override
    public void showRecipient(String amount){
        TransferViewState.SetToAccountMiniAmountCommand command = new TransferViewState.SetToAccountMiniAmountCommand(amount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showRecipient(amount);
        }

        viewCommands.afterApply(command);

    }

    /**
     * All five strings travel together in one ShowTransferSuccessCommand and are delivered in the
     * same order; being one-shot, the confirmation is not repeated for a view that attaches after
     * it has run.
     */
    @Override
    public void showSmsConfirmation(String first, String second, String third, String fourth, String fifth){
        TransferViewState.ShowTransferSuccessCommand command = new TransferViewState.ShowTransferSuccessCommand(first, second, third, fourth, fifth);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showSmsConfirmation(first, second, third, fourth, fifth);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Replayable: a view attaching later receives the last code passed here, through
     * SetAmountCommand.
     */
    @Override
    public void showAmountHint(String code){
        TransferViewState.SetAmountCommand command = new TransferViewState.SetAmountCommand(code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showAmountHint(code);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Carries no data. ScrollToBottomCommand is one-shot and is only appended, so two calls while
     * detached queue two commands, and both run on the next attach.
     */
    @Override
    public void showSuccess(){
        TransferViewState.ScrollToBottomCommand command = new TransferViewState.ScrollToBottomCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The command keeps the list reference rather than a copy, so any change made to that list
     * after this call is what a reattaching view sees on replay.
     */
    @Override
    public void showAccounts(List<SelectableBankAccount> list){
        TransferViewState.SetAccountsToChooseCommand command = new TransferViewState.SetAccountsToChooseCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showAccounts(list);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The Purpose is queued as SetPaymentPurposeCommand and replaces any earlier one, so a
     * reattaching view gets only the latest purpose.
     */
    @Override
    public void showRequisites(Purpose purpose){
        TransferViewState.SetPaymentPurposeCommand command = new TransferViewState.SetPaymentPurposeCommand(purpose);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showRequisites(purpose);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Delivers the exception once through OnIllegalTransferArgumentsCommand; after it has run on a
     * view, it is removed and never replayed.
     */
    @Override
    public void showNotEnoughAccounts(NotEnoughBankAccountsException throwable){
        TransferViewState.OnIllegalTransferArgumentsCommand command = new TransferViewState.OnIllegalTransferArgumentsCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showNotEnoughAccounts(throwable);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Queued as SetNextButtonEnabledCommand and replaced on every call, so the last boolean wins
     * on reattach.
     */
    @Override
    public void setSubmitEnabled(boolean visible){
        TransferViewState.SetNextButtonEnabledCommand command = new TransferViewState.SetNextButtonEnabledCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.setSubmitEnabled(visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The flag is stored in ShowIsFromExchangeCommand; as with the other boolean setters, only its
     * latest value is replayed.
     */
    @Override
    public void setCommissionVisible(boolean isFromExchange){
        TransferViewState.ShowIsFromExchangeCommand command = new TransferViewState.ShowIsFromExchangeCommand(isFromExchange);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.setCommissionVisible(isFromExchange);
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot and argument-free: ShowNotEnoughMoneyErrorCommand runs once on the attached views,
     * or on the next attaching one, and is then dropped.
     */
    @Override
    public void showLimitReached(){
        TransferViewState.ShowNotEnoughMoneyErrorCommand command = new TransferViewState.ShowNotEnoughMoneyErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showLimitReached();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Uses CloseKeyboardCommand, a one-shot command, so the call reaches the views present now or
     * the next view that attaches, but no view after that.
     */
    @Override
    public void showSending(){
        TransferViewState.CloseKeyboardCommand command = new TransferViewState.CloseKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showSending();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Both strings are kept in one SetFromAccountTitleCommand, so they are always replayed as a
     * pair, and a second call replaces both at once.
     */
    @Override
    public void showRecipientDetails(String title, String ban){
        TransferViewState.SetFromAccountTitleCommand command = new TransferViewState.SetFromAccountTitleCommand(title, ban);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showRecipientDetails(title, ban);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The string is queued in SetCurrencyRateCommand's rate field and replayed to views that
     * attach later.
     */
    @Override
    public void showAccountNumber(String rate){
        TransferViewState.SetCurrencyRateCommand command = new TransferViewState.SetCurrencyRateCommand(rate);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showAccountNumber(rate);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Stored as SetPaymentRequisitesVisibleCommand; the latest boolean is what a recreated view
     * receives.
     */
    @Override
    public void setAmountEnabled(boolean visible){
        TransferViewState.SetPaymentRequisitesVisibleCommand command = new TransferViewState.SetPaymentRequisitesVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.setAmountEnabled(visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The text is replayed through SetRequisitesTextCommand, replacing any earlier text in the
     * queue.
     */
    @Override
    public void showPurpose(String text){
        TransferViewState.SetRequisitesTextCommand command = new TransferViewState.SetRequisitesTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showPurpose(text);
        }

        viewCommands.afterApply(command);

    }

    /**
     * HideLoadingCommand and the ShowLoadingCommand built by showInsufficientFunds are different
     * types, so one of each can stay queued, and replay follows queue order. For example,
     * showInsufficientFunds, hideLoading, showInsufficientFunds leaves the queue as hide then
     * show, so a reattaching view ends in the state of the last call.
     */
    @Override
    public void hideLoading(){
        TransferViewState.HideLoadingCommand command = new TransferViewState.HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Kept as SetFromAccountMiniTitleCommand; only the last text is replayed.
     */
    @Override
    public void showDescription(String text){
        TransferViewState.SetFromAccountMiniTitleCommand command = new TransferViewState.SetFromAccountMiniTitleCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showDescription(text);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The maximum amount, a primitive double, and the currency sign are delivered together once; a
     * view attaching after delivery does not get them again.
     */
    @Override
    public void showCommissionText(double maxAmount, String currencySign){
        TransferViewState.ShowMaxAmountExceedErrorCommand command = new TransferViewState.ShowMaxAmountExceedErrorCommand(maxAmount, currencySign);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showCommissionText(maxAmount, currencySign);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Built as ShowLoadingCommand with AddToEndSingleStrategy, so unlike the one-shot error
     * commands it stays queued and is replayed on every reattach.
     */
    @Override
    public void showInsufficientFunds(){
        TransferViewState.ShowLoadingCommand command = new TransferViewState.ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showInsufficientFunds();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Unlike showRequisiteScreen, showPurposeScreen and showConfirmation, this command uses
     * AddToEndSingleStrategy, so the params stay queued after delivery and reach each view that
     * attaches later.
     */
    @Override
    public void showImpossibleScreen(TransferImpossibleFragmentParams fragment){
        TransferViewState.ShowTransferImpossibleFragmentCommand command = new TransferViewState.ShowTransferImpossibleFragmentCommand(fragment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showImpossibleScreen(fragment);
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot: the throwable goes to the views present now, or to the next view to attach, and is
     * then removed from the queue.
     */
    @Override
    public void showError(Throwable throwable){
        TransferViewState.ShowErrorCommand command = new TransferViewState.ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);

    }

    /**
     * CometListenerErrorCommand uses AddToEndSingleStrategy, so the last throwable passed here
     * stays queued and is delivered again to each view attaching later, unlike showError.
     */
    @Override
    public void showErrorDialog(Throwable throwable){
        TransferViewState.CometListenerErrorCommand command = new TransferViewState.CometListenerErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showErrorDialog(throwable);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Takes no arguments. The ShowNotEnoughMoneyAndOverdraftNotAllowedErrorCommand runs once and
     * is discarded, separately from showConfirmation, which carries TransferConfirmParams.
     */
    @Override
    public void showConfirmScreen(){
        TransferViewState.ShowNotEnoughMoneyAndOverdraftNotAllowedErrorCommand command = new TransferViewState.ShowNotEnoughMoneyAndOverdraftNotAllowedErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showConfirmScreen();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The code goes into SetToAccountAmountCommand, and only the latest one is replayed.
     */
    @Override
    public void showCurrency(String code){
        TransferViewState.SetToAccountAmountCommand command = new TransferViewState.SetToAccountAmountCommand(code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showCurrency(code);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The confirm params are delivered once; if no view is attached, they wait in the queue and
     * are dropped right after the first attaching view has handled them.
     */
    @Override
    public void showConfirmation(TransferConfirmParams fragment){
        TransferViewState.ShowConfirmFragmentCommand command = new TransferViewState.ShowConfirmFragmentCommand(fragment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showConfirmation(fragment);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Amount and code are stored together in SetFromAccountAmountCommand, so a replay always pairs
     * values from the same call.
     */
    @Override
    public void showFee(String amount, String code){
        TransferViewState.SetFromAccountAmountCommand command = new TransferViewState.SetFromAccountAmountCommand(amount, code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showFee(amount, code);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Queued as SetCalculatedExchangeAmountCommand, and the string is passed through unchanged on
     * replay.
     */
    @Override
    public void showBankName(String amount){
        TransferViewState.SetCalculatedExchangeAmountCommand command = new TransferViewState.SetCalculatedExchangeAmountCommand(amount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showBankName(amount);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Stored in SetIconCurrencyCommand's currencyIso field and replayed with the latest value.
     */
    @Override
    public void showPayerName(String currencyIso){
        TransferViewState.SetIconCurrencyCommand command = new TransferViewState.SetIconCurrencyCommand(currencyIso);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showPayerName(currencyIso);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Replaces any queued SetToAccountMiniTitleCommand, so only the latest title reaches a
     * reattaching view.
     */
    @Override
    public void showPayeeName(String title){
        TransferViewState.SetToAccountMiniTitleCommand command = new TransferViewState.SetToAccountMiniTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showPayeeName(title);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Stored by SetCurrencyExchangeModeCommand; since repeats replace each other, setLoading(true)
     * followed by setLoading(false) leaves only false in the queue.
     */
    @Override
    public void setLoading(boolean visible){
        TransferViewState.SetCurrencyExchangeModeCommand command = new TransferViewState.SetCurrencyExchangeModeCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.setLoading(visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Opens the purpose screen once; the PurposeParams are not replayed after a view has handled
     * them.
     */
    @Override
    public void showPurposeScreen(PurposeParams fragment){
        TransferViewState.ShowPurposeFragmentCommand command = new TransferViewState.ShowPurposeFragmentCommand(fragment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showPurposeScreen(fragment);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Recorded as SetTransferButtonEnabledCommand; the last value is restored on reattach.
     */
    @Override
    public void setSwitchChecked(boolean visible){
        TransferViewState.SetTransferButtonEnabledCommand command = new TransferViewState.SetTransferButtonEnabledCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.setSwitchChecked(visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Title and code travel in one SetToAccountTitleCommand and are replayed as a pair with the
     * most recent values.
     */
    @Override
    public void showTransferResult(String title, String code){
        TransferViewState.SetToAccountTitleCommand command = new TransferViewState.SetToAccountTitleCommand(title, code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showTransferResult(title, code);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The last text is kept as SetFromAccountMiniAmountCommand and handed to any view that
     * attaches later.
     */
    @Override
    public void showTitle(String text){
        TransferViewState.SetFromAccountMiniAmountCommand command = new TransferViewState.SetFromAccountMiniAmountCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TransferView view : views) {
            view.showTitle(text);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Holds the showCommission arguments. The string passed to super is the command's tag, and the
     * strategy class decides how repeated commands are merged and when they leave the queue;
     * replay calls apply once per attaching view.
     */
    public class ShowCommissionCommand extends ViewCommand<TransferView> {

        public final TransferState state;

        /**
         * Boxed, so it may hold null exactly as passed to showCommission.
         */
        public final Double commission;

        ShowCommissionCommand(TransferState state, Double commission){
            super("showCommission", AddToEndSingleStrategy.class);
            this.state = state;
            this.commission = commission;
        }

        @Override
        public void apply(TransferView view) {
            view.showCommission(state, commission);
        }
    }

    /**
     * Replay holder for showRecipient; the final field fixes the amount at call time.
     */
    public class SetToAccountMiniAmountCommand extends ViewCommand<TransferView> {

        public final String amount;

        SetToAccountMiniAmountCommand(String amount){
            super("setToAccountMiniAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(TransferView view) {
            view.showRecipient(amount);
        }
    }

    public class SetToAccountMiniTitleCommand extends ViewCommand<TransferView> {

        public final String title;
        SetToAccountMiniTitleCommand(String title){
            super("setToAccountMiniTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(TransferView view) {
            view.showPayeeName(title);
        }
    }

    /**
     * Keeps both showTransferResult arguments, so apply reissues the call with the same pair.
     */
    public class SetToAccountTitleCommand extends ViewCommand<TransferView> {

        public final String title;

        public final String code;

        SetToAccountTitleCommand(String title, String code){
            super("setToAccountTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.code = code;
        }

        @Override
        public void apply(TransferView view) {
            view.showTransferResult(title, code);
        }
    }

    /**
     * Keeps the title and ban given to showRecipientDetails for replay.
     */
    public class SetFromAccountTitleCommand extends ViewCommand<TransferView> {

        public final String title;

        public final String ban;

        SetFromAccountTitleCommand(String title, String ban){
            super("setFromAccountTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.ban = ban;
        }

        @Override
        public void apply(TransferView view) {
            view.showRecipientDetails(title, ban);
        }
    }

    public class SetFromAccountMiniTitleCommand extends ViewCommand<TransferView> {

        public final String text;

        SetFromAccountMiniTitleCommand(String text){
            super("setFromAccountMiniTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TransferView view) {
            view.showDescription(text);
        }
    }

    public class SetFromAccountMiniAmountCommand extends ViewCommand<TransferView> {

        public final String text;

        SetFromAccountMiniAmountCommand(String text){
            super("setFromAccountMiniAmount", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TransferView view) {
            view.showTitle(text);
        }
    }

    /**
     * Holds the amount and code from showFee; replacing this command replaces both values
     * together.
     */
    public class SetFromAccountAmountCommand extends ViewCommand<TransferView> {

        public final String amount;

        public final String code;

        SetFromAccountAmountCommand(String amount, String code){
            super("setFromAccountAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
            this.code = code;
        }

        @Override
        public void apply(TransferView view) {
            view.showFee(amount, code);
        }
    }

    public class SetCalculatedExchangeAmountCommand extends ViewCommand<TransferView> {

        public final String amount;

        SetCalculatedExchangeAmountCommand(String amount){
            super("setCalculatedExchangeAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(TransferView view) {
            view.showBankName(amount);
        }
    }

    public class SetToAccountAmountCommand extends ViewCommand<TransferView> {

        public final String code;

        SetToAccountAmountCommand(String code){
            super("setToAccountAmount", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(TransferView view) {
            view.showCurrency(code);
        }
    }

    /**
     * Replay holder for the boolean passed to setAmountEnabled.
     */
    public class SetPaymentRequisitesVisibleCommand extends ViewCommand<TransferView> {

        public final boolean visible;

        SetPaymentRequisitesVisibleCommand(boolean visible){
            super("setPaymentRequisitesVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransferView view) {
            view.setAmountEnabled(visible);
        }
    }

    /**
     * Replay holder for setNextButtonEnabled; it is kept apart from SetNextButtonEnabledCommand
     * because the class differs.
     */
    public class SetPaymentPurposeVisibleCommand extends ViewCommand<TransferView> {

        public final boolean visible;

        SetPaymentPurposeVisibleCommand(boolean visible){
            super("setPaymentPurposeVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransferView view) {
            view.setNextButtonEnabled(visible);
        }
    }

    /**
     * Argument-free one-shot command; OneExecutionStateStrategy removes it after the first apply,
     * so showSuccess is never repeated by replay.
     */
    public class ScrollToBottomCommand extends ViewCommand<TransferView> {

        ScrollToBottomCommand() {
            super("scrollToBottom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransferView view) {
            view.showSuccess();
        }
    }

    /**
     * Only the newest widget TransferState is kept under the "animateToState" tag.
     */
    public class AnimateToStateCommand extends ViewCommand<TransferView> {

        public final welrera.ru.commonapp.ui.widget.transfer.TransferState state;

        AnimateToStateCommand(welrera.ru.commonapp.ui.widget.transfer.TransferState state){
            super("animateToState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(TransferView view) {
            view.showTransactionsHint(state);
        }
    }

    /**
     * With AddToEndSingleStrategy these params persist in the queue after delivery until a newer
     * command of this type replaces them.
     */
    public class ShowTransferImpossibleFragmentCommand extends ViewCommand<TransferView> {

        public final TransferImpossibleFragmentParams fragment;

        ShowTransferImpossibleFragmentCommand(TransferImpossibleFragmentParams fragment){
            super("showTransferImpossibleFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(TransferView view) {
            view.showImpossibleScreen(fragment);
        }
    }

    /**
     * The five strings are kept in positional order, and apply passes them back in that order, so
     * reordering the fields or the constructor assignments would reorder the arguments of the view
     * call.
     */
    public class ShowTransferSuccessCommand extends ViewCommand<TransferView> {

        public final String first;

        public final String second;

        public final String third;

        public final String fourth;

        public final String fifth;

        ShowTransferSuccessCommand(String first, String second, String third, String fourth, String fifth) {
            super("showTransferSuccess", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
        }

        @Override
        public void apply(TransferView view) {
            view.showSmsConfirmation(first, second, third, fourth, fifth);
        }
    }

    /**
     * One-shot holder for the requisites params; it is removed after its first apply.
     */
    public class ShowRequisitesFragmentCommand extends ViewCommand<TransferView> {

        public final TransferRequisites fragment;

        ShowRequisitesFragmentCommand(TransferRequisites fragment){
            super("showRequisitesFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(TransferView view) {
            view.showRequisiteScreen(fragment);
        }
    }

    /**
     * One-shot holder for the PurposeParams; it is removed after its first apply.
     */
    public class ShowPurposeFragmentCommand extends ViewCommand<TransferView> {

        public final PurposeParams fragment;

        ShowPurposeFragmentCommand(PurposeParams fragment){
            super("showPurposeFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(TransferView view) {
            view.showPurposeScreen(fragment);
        }
    }

    /**
     * One-shot holder for the confirm params; it is removed after its first apply.
     */
    public class ShowConfirmFragmentCommand extends ViewCommand<TransferView> {

        public final TransferConfirmParams fragment;

        ShowConfirmFragmentCommand(TransferConfirmParams fragment) {
            super("showConfirmFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(TransferView view) {
            view.showConfirmation(fragment);
        }
    }

    /**
     * Uses the same "showError" tag string as ShowErrorCommand; under OneExecutionStateStrategy
     * each is simply appended and removed after running, so neither replaces the other.
     */
    public class ShowErrorResCommand extends ViewCommand<TransferView> {

        public final int messageRes;

        ShowErrorResCommand(int messageRes) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(TransferView view) {
            view.showMessageRes(messageRes);
        }
    }

    /**
     * Holds the throwable from showError for a single delivery.
     */
    public class ShowErrorCommand extends ViewCommand<TransferView> {

        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(TransferView view) {
            view.showError(throwable);
        }
    }

    public class ShowMaxAmountExceedErrorCommand extends ViewCommand<TransferView> {

        /**
         * A primitive, so it cannot be null, while currencySign may be.
         */
        public final double maxAmount;

        public final String currencySign;

        ShowMaxAmountExceedErrorCommand(double maxAmount , String currencySign) {
            super("showMaxAmountExceedError", OneExecutionStateStrategy.class);
            this.maxAmount = maxAmount;
            this.currencySign = currencySign;
        }

        @Override
        public void apply(TransferView view) {
            view.showCommissionText(maxAmount, currencySign);
        }
    }

    public class SetIconCurrencyCommand extends ViewCommand<TransferView> {

        public final String currencyIso;

        SetIconCurrencyCommand(String currencyIso) {
            super("setIconCurrency", AddToEndSingleStrategy.class);
            this.currencyIso = currencyIso;
        }

        @Override
        public void apply(TransferView view) {
            view.showPayerName(currencyIso);
        }
    }

    public class SetRequisitesTextCommand extends ViewCommand<TransferView> {

        public final String text;

        SetRequisitesTextCommand(String text) {
            super("setRequisitesText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TransferView view) {
            view.showPurpose(text);
        }
    }

    public class SetCurrencyRateCommand extends ViewCommand<TransferView> {

        public final String rate;

        SetCurrencyRateCommand(String rate) {
            super("setCurrencyRate", AddToEndSingleStrategy.class);
            this.rate = rate;
        }

        @Override
        public void apply(TransferView view) {
            view.showAccountNumber(rate);
        }
    }

    /**
     * The flag for setLoading; only the newest value stays queued.
     */
    public class SetCurrencyExchangeModeCommand extends ViewCommand<TransferView> {

        public final boolean visible;

        SetCurrencyExchangeModeCommand(boolean visible) {
            super("setCurrencyExchangeMode", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransferView view) {
            view.setLoading(visible);
        }
    }

    public class SetAmountCommand extends ViewCommand<TransferView> {

        public final String code;

        SetAmountCommand(String code){
            super("setAmount", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(TransferView view) {
            view.showAmountHint(code);
        }
    }

    /**
     * The flag for setProgressVisible; only the newest value stays queued.
     */
    public class SetSumCaptionCommand extends ViewCommand<TransferView> {

        public final boolean visible;

        SetSumCaptionCommand(boolean visible){
            super("setSumCaption", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransferView view) {
            view.setProgressVisible(visible);
        }
    }

    public class SetPaymentPurposeCommand extends ViewCommand<TransferView> {

        public final Purpose purpose;

        SetPaymentPurposeCommand(Purpose purpose){
            super("setPaymentPurpose", AddToEndSingleStrategy.class);
            this.purpose = purpose;
        }

        @Override
        public void apply(TransferView view) {
            view.showRequisites(purpose);
        }
    }

    public class SetNextButtonEnabledCommand extends ViewCommand<TransferView> {

        public final boolean visible;

        SetNextButtonEnabledCommand(boolean visible){
            super("setNextButtonEnabled", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransferView view) {
            view.setSubmitEnabled(visible);
        }
    }

    /**
     * Stores the list reference given to showAccounts, and apply passes that same reference, so
     * replay shows the list's contents at replay time.
     */
    public class SetAccountsToChooseCommand extends ViewCommand<TransferView> {

        public final List<SelectableBankAccount> list;

        SetAccountsToChooseCommand(List<SelectableBankAccount> list){
            super("setAccountsToChoose", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(TransferView view) {
            view.showAccounts(list);
        }
    }

    /**
     * The flag for setSwitchChecked; only the newest value stays queued.
     */
    public class SetTransferButtonEnabledCommand extends ViewCommand<TransferView> {

        public final boolean visible;

        SetTransferButtonEnabledCommand(boolean visible){
            super("setTransferButtonEnabled", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransferView view) {
            view.setSwitchChecked(visible);
        }
    }

    /**
     * One-shot holder for the exception from showNotEnoughAccounts.
     */
    public class OnIllegalTransferArgumentsCommand extends ViewCommand<TransferView> {

        public final NotEnoughBankAccountsException throwable;

        OnIllegalTransferArgumentsCommand(NotEnoughBankAccountsException throwable){
            super("onIllegalTransferArguments", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(TransferView view) {
            view.showNotEnoughAccounts(throwable);
        }
    }

    public class ShowNotEnoughMoneyErrorCommand extends ViewCommand<TransferView> {

        ShowNotEnoughMoneyErrorCommand(){
            super("showNotEnoughMoneyError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransferView view) {
            view.showLimitReached();
        }
    }

    /**
     * apply calls showInsufficientFunds; with AddToEndSingleStrategy this command is moved to the
     * end of the queue on each call and stays there for replay.
     */
    public class ShowLoadingCommand extends ViewCommand<TransferView> {

        ShowLoadingCommand(){
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TransferView view) {
            view.showInsufficientFunds();
        }
    }

    /**
     * Replaced on each hideLoading call, but it can sit in the queue alongside a
     * ShowLoadingCommand, whose class differs.
     */
    public class HideLoadingCommand extends ViewCommand<TransferView> {

        HideLoadingCommand(){
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TransferView view) {
            view.hideLoading();
        }
    }

    /**
     * One-shot command whose apply calls showConfirmScreen; it carries no data.
     */
    public class ShowNotEnoughMoneyAndOverdraftNotAllowedErrorCommand extends ViewCommand<TransferView> {

        ShowNotEnoughMoneyAndOverdraftNotAllowedErrorCommand(){
            super("showNotEnoughMoneyAndOverdraftNotAllowedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransferView view) {
            view.showConfirmScreen();
        }
    }

    /**
     * Unlike ShowErrorCommand, this is kept for replay, so its throwable is delivered to each
     * attaching view.
     */
    public class CometListenerErrorCommand extends ViewCommand<TransferView> {

        public final Throwable throwable;

        CometListenerErrorCommand(Throwable throwable){
            super("cometListenerError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(TransferView view) {
            view.showErrorDialog(throwable);
        }
    }

    /**
     * One-shot command whose apply calls showSending; it is removed after its first apply.
     */
    public class CloseKeyboardCommand extends ViewCommand<TransferView> {

        CloseKeyboardCommand(){
            super("closeKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransferView view) {
            view.showSending();
        }
    }

    /**
     * Holds the flag from setCommissionVisible; only the newest value stays queued.
     */
    public class ShowIsFromExchangeCommand extends ViewCommand<TransferView> {

        public final boolean isFromExchange;

        ShowIsFromExchangeCommand(boolean isFromExchange){
            super("showIsFromExchange", AddToEndSingleStrategy.class);
            this.isFromExchange = isFromExchange;
        }

        @Override
        public void apply(TransferView view) {
            view.setCommissionVisible(isFromExchange);
        }
    }
}
