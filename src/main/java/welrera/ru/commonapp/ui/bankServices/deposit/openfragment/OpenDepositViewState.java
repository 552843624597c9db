/*
 * Records every DepositOpenView call as a Moxy ViewCommand and forwards it to whatever views are
 * attached, so a view that attaches later can be brought up to date by replaying the stored queue.
 * Each interface method follows the same order: it builds a command holding the arguments, lets
 * viewCommands.beforeApply update the queue according to that command's strategy, stops if no view
 * is attached, calls the same method on each attached view, and then calls afterApply. Which calls
 * survive detachment depends on the strategy each command class passes to its super constructor.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.openfragment;

import java.util.List;

import app.deposit.Currency2;
import app.deposit2.DepositOpenRequest;
import welrera.ru.commonapp.ui.bankServices.deposit.adapter.SelectableDepositType;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Takes its views set and viewCommands queue from MvpViewState, and implements DepositOpenView so
 * a presenter can call it in place of a real view.
 */
public class OpenDepositViewState extends MvpViewState<DepositOpenView> implements DepositOpenView {
    @Override
    public void setProgress(boolean progress) {
        OpenDepositViewState.setEnabledNextStepButtonCommand command = new OpenDepositViewState.setEnabledNextStepButtonCommand(progress);
        // beforeApply runs before the attach check, so the queue is updated even when no view is
        // present; this AddToEndStrategy command is appended and replayed on every later attach.
        viewCommands.beforeApply(command);

        // With no view attached the call returns here and afterApply is skipped, so the queued
        // command is the only trace of the call.
        if(hasNotView()) return;

        // Every attached view receives the live call directly, not through command.apply.
        for (DepositOpenView view : views) {
            view.setProgress(progress);
        }

        // afterApply lets the strategy react to a delivered command; AddToEndStrategy leaves the
        // queue as it is.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideContent() {
        // hideContent is stored under the showRightToSignErrorCommand class with AddToEndStrategy,
        // so each call adds another queue entry and all of them replay in order on reattach.
        OpenDepositViewState.showRightToSignErrorCommand command = new OpenDepositViewState.showRightToSignErrorCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.hideContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAccountInfo(String currency, String currencyIcon) {
        // AddToEndSingleStrategy removes an earlier command of the same class before appending, so
        // only the latest currency and icon pair is replayed.
        OpenDepositViewState.setCurrencyIconCommand command = new OpenDepositViewState.setCurrencyIconCommand(currency, currencyIcon);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showAccountInfo(currency, currencyIcon);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String title, String message) {
        // Each showError call is appended, so several title and message pairs can pile up and be
        // shown again in sequence after a reattach.
        OpenDepositViewState.setMinAmountErrorCommand command = new OpenDepositViewState.setMinAmountErrorCommand(title, message);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showError(title, message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState is appended like hideContent, so a reattaching view replays these entries
        // in call order and ends up in whichever state came last.
        OpenDepositViewState.setNotEnoughAmountErrorCommand command = new OpenDepositViewState.setNotEnoughAmountErrorCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        // showContent is appended as well, so its position relative to the showEmptyState and
        // hideContent entries decides the final content state after replay.
        OpenDepositViewState.hideAmountErrorCommand command = new OpenDepositViewState.hideAmountErrorCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOpenType(DepositOpenType message) {
        // OneExecutionStateStrategy keeps the command only until its first delivery: with no view
        // attached it waits in the queue, and afterApply removes it once a view has received it,
        // so the open type is not replayed on a later attach.
        OpenDepositViewState.showOpenCurrencyAccountNotificationCommand command = new OpenDepositViewState.showOpenCurrencyAccountNotificationCommand(message);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showOpenType(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeposits(List<SelectableDepositType> currencies) {
        // The latest list replaces any earlier onCurrencyChangedCommand in the queue; the command
        // keeps the list reference it was given.
        OpenDepositViewState.onCurrencyChangedCommand command = new OpenDepositViewState.onCurrencyChangedCommand(currencies);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showDeposits(currencies);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // SkipStrategy never stores the command, so a message sent while no view is attached is
        // dropped rather than shown later.
        OpenDepositViewState.showErrorCommand command = new OpenDepositViewState.showErrorCommand(message);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String text) {
        // SingleStateStrategy clears the whole queue before adding this command, so after
        // showTitle a reattaching view receives only the title until newer commands are queued.
        OpenDepositViewState.fillDepositUntilDateCommand command = new OpenDepositViewState.fillDepositUntilDateCommand(text);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showTitle(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard is appended with AddToEndStrategy, so it also runs again on every reattach.
        OpenDepositViewState.showOrganizationRestrictionsErrorCommand command = new OpenDepositViewState.showOrganizationRestrictionsErrorCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // setButtonEnabled uses SkipStrategy, so the flag reaches only the views attached now; a
        // view attaching later does not get it from the queue.
        OpenDepositViewState.setLoadResultStateCommand command = new OpenDepositViewState.setLoadResultStateCommand(enabled);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.setButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOpenResult(Currency2 account) {
        // showOpenResult is not queued, so the Currency2 result reaches only the views attached at
        // call time.
        OpenDepositViewState.openNewAccountCommand command = new OpenDepositViewState.openNewAccountCommand(account);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showOpenResult(account);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setRefreshing(boolean progress) {
        // Refresh state is skipped too, so a view that attaches mid-load is not told that a
        // refresh is running.
        OpenDepositViewState.setLoadingStateCommand command = new OpenDepositViewState.setLoadingStateCommand(progress);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.setRefreshing(progress);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDepositsAt(List<SelectableDepositType> cur, int position) {
        // The list and the selected position travel together in one command, and
        // AddToEndSingleStrategy keeps only the latest pair; position is passed through with no
        // range check against the list.
        OpenDepositViewState.fillDepositTypesCommand command = new OpenDepositViewState.fillDepositTypesCommand(cur, position);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showDepositsAt(cur, position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        // closeScreen is not stored, so a close requested while no view is attached is lost and
        // does not fire when a view attaches.
        OpenDepositViewState.showDefaultErrorCommand command = new OpenDepositViewState.showDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAgreement(String minAmount) {
        // With no view attached, the minAmount text waits in the queue; after its first delivery
        // it is dropped, the same as for showOpenType.
        OpenDepositViewState.setMinAmountCommand command = new OpenDepositViewState.setMinAmountCommand(minAmount);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showAgreement(minAmount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAccounts(List<? extends BankAccount> cur) {
        // Accounts are delivered only to attached views, because SkipStrategy keeps no copy of the
        // list for later attaches.
        OpenDepositViewState.FillBankAccountsCommand command = new OpenDepositViewState.FillBankAccountsCommand(cur);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showAccounts(cur);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openDeposit(DepositOpenRequest approveDocRequest) {
        // When no view is attached, openDeposit and its DepositOpenRequest are skipped, so the
        // request is never replayed to a later view.
        OpenDepositViewState.OpenDepositCommand command = new OpenDepositViewState.OpenDepositCommand(approveDocRequest);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.openDeposit(approveDocRequest);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showConfirmation(String message, String debitAccountInfo) {
        // Only the most recent message and debit account text stay queued, so a reattaching view
        // shows the newest confirmation once.
        OpenDepositViewState.FillResultCommand command = new OpenDepositViewState.FillResultCommand(message, debitAccountInfo);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (DepositOpenView view : views) {
            view.showConfirmation(message, debitAccountInfo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queue entry for hideContent; the first super argument is the command's tag, and apply
     * replays hideContent on a reattached view.
     */
    public class showRightToSignErrorCommand extends ViewCommand<DepositOpenView> {

        showRightToSignErrorCommand() {
            super("showRightToSignError", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.hideContent();
        }
    }

    /**
     * Keeps both arguments of showAccountInfo in final fields so that apply can replay the exact
     * pair later.
     */
    public class setCurrencyIconCommand extends ViewCommand<DepositOpenView> {
        public final String currency;
        public final String currencyIcon;

        setCurrencyIconCommand(String currency, String currencyIcon) {
            super("setCurrencyIcon", AddToEndSingleStrategy.class);
            this.currency = currency;
            this.currencyIcon = currencyIcon;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showAccountInfo(currency, currencyIcon);
        }
    }

    /**
     * Replays hideKeyboard with no arguments under AddToEndStrategy.
     */
    public class showOrganizationRestrictionsErrorCommand extends ViewCommand<DepositOpenView> {

        showOrganizationRestrictionsErrorCommand() {
            super("showOrganizationRestrictionsError", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    /**
     * Stores title and message for replaying showError; every instance stays in the queue.
     */
    public class setMinAmountErrorCommand extends ViewCommand<DepositOpenView> {
        public final String title;
        public final String message;

        setMinAmountErrorCommand(String title, String message) {
            super("setMinAmountError", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showError(title, message);
        }
    }

    /**
     * Replays showEmptyState and has no fields, because the call takes no arguments.
     */
    public class setNotEnoughAmountErrorCommand extends ViewCommand<DepositOpenView> {

        setNotEnoughAmountErrorCommand() {
            super("setNotEnoughAmountError", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * Replays showContent on reattach.
     */
    public class hideAmountErrorCommand extends ViewCommand<DepositOpenView> {

        hideAmountErrorCommand() {
            super("hideAmountError", AddToEndStrategy.class);
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showContent();
        }
    }

    /**
     * Carries the DepositOpenType for showOpenType; its strategy drops it after one delivery.
     */
    public class showOpenCurrencyAccountNotificationCommand extends ViewCommand<DepositOpenView> {
        public final DepositOpenType message;

        showOpenCurrencyAccountNotificationCommand(DepositOpenType message) {
            super("showOpenCurrencyAccountNotification", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showOpenType(message);
        }
    }

    /**
     * Holds the deposit type list for showDeposits; a newer instance replaces this one in the
     * queue.
     */
    public class onCurrencyChangedCommand extends ViewCommand<DepositOpenView> {
        public final List<SelectableDepositType> currencies;

        onCurrencyChangedCommand(List<SelectableDepositType> currencies) {
            super("onCurrencyChanged", AddToEndSingleStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showDeposits(currencies);
        }
    }

    /**
     * Carries the showTitle text; queuing it through beforeApply is what wipes the rest of the
     * queue.
     */
    public class fillDepositUntilDateCommand extends ViewCommand<DepositOpenView> {
        public final String text;

        fillDepositUntilDateCommand(String text) {
            super("fillDepositUntilDate", SingleStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showTitle(text);
        }
    }

    /**
     * Wraps the showMessage text; because SkipStrategy never queues it, the message reaches views
     * only through the direct loop in showMessage.
     */
    public class showErrorCommand extends ViewCommand<DepositOpenView> {
        public final String message;

        showErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Wraps the Currency2 passed to showOpenResult; it is never kept in the queue.
     */
    public class openNewAccountCommand extends ViewCommand<DepositOpenView> {
        public final Currency2 account;

        openNewAccountCommand(Currency2 account) {
            super("openNewAccount", SkipStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showOpenResult(account);
        }
    }

    /**
     * The field is named enabled but holds the progress flag that apply passes to setProgress.
     */
    public class setEnabledNextStepButtonCommand extends ViewCommand<DepositOpenView> {
        public final boolean enabled;

        setEnabledNextStepButtonCommand(boolean enabled) {
            super("setEnabledNextStepButton", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.setProgress(enabled);
        }
    }

    /**
     * Holds the setRefreshing flag; SkipStrategy keeps it out of the queue.
     */
    public class setLoadingStateCommand extends ViewCommand<DepositOpenView> {
        public final boolean progress;

        setLoadingStateCommand(boolean progress) {
            super("setLoadingState", SkipStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.setRefreshing(progress);
        }
    }

    /**
     * The field named progress carries the setButtonEnabled flag.
     */
    public class setLoadResultStateCommand extends ViewCommand<DepositOpenView> {
        public final boolean progress;

        setLoadResultStateCommand(boolean progress) {
            super("setLoadResultState", SkipStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.setButtonEnabled(progress);
        }
    }

    /**
     * Pairs the list with the selected position so that both are replayed together.
     */
    public class fillDepositTypesCommand extends ViewCommand<DepositOpenView> {
        public final List<SelectableDepositType> cur;

        public final int position;

        fillDepositTypesCommand(List<SelectableDepositType> cur, int position) {
            super("fillDepositTypes", AddToEndSingleStrategy.class);
            this.cur = cur;
            this.position = position;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showDepositsAt(cur, position);
        }
    }

    /**
     * Wraps closeScreen with no arguments and is never queued.
     */
    public class showDefaultErrorCommand extends ViewCommand<DepositOpenView> {

        showDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.closeScreen();
        }
    }

    /**
     * Holds minAmount for showAgreement until its single delivery.
     */
    public class setMinAmountCommand extends ViewCommand<DepositOpenView> {
        public final String minAmount;

        setMinAmountCommand(String minAmount) {
            super("setMinAmount", OneExecutionStateStrategy.class);
            this.minAmount = minAmount;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showAgreement(minAmount);
        }
    }

    /**
     * Types the account list as List<? extends BankAccount>, matching the parameter of
     * showAccounts.
     */
    public class FillBankAccountsCommand extends ViewCommand<DepositOpenView> {
        public final List<? extends BankAccount> cur;

        FillBankAccountsCommand(List<? extends BankAccount> cur) {
            super("fillBankAccounts", SkipStrategy.class);
            this.cur = cur;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showAccounts(cur);
        }
    }

    /**
     * Carries the DepositOpenRequest for openDeposit; it is not kept for later views.
     */
    public class OpenDepositCommand extends ViewCommand<DepositOpenView> {
        public final DepositOpenRequest approveDocRequest;

        OpenDepositCommand(DepositOpenRequest approveDocRequest) {
            super("openDeposit", SkipStrategy.class);
            this.approveDocRequest = approveDocRequest;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.openDeposit(approveDocRequest);
        }
    }

    /**
     * Holds both confirmation strings for showConfirmation; only the newest instance stays queued.
     */
    public class FillResultCommand extends ViewCommand<DepositOpenView> {
        public final String message;

        public final String debitAccountInfo;

        FillResultCommand(String message, String debitAccountInfo) {
            super("fillResult", AddToEndSingleStrategy.class);
            this.message = message;
            this.debitAccountInfo = debitAccountInfo;
        }

        @Override
        public void apply(DepositOpenView mvpView) {
            mvpView.showConfirmation(message, debitAccountInfo);
        }
    }
}
