/*
 * Moxy view state that stands between callers and any attached MainRepayView. Each MainRepayView
 * method wraps its arguments in a ViewCommand, passes it to the viewCommands queue, forwards the
 * call to every attached view, then reports it applied. The strategy given to each command's
 * constructor decides what stays queued: AddToEndStrategy commands are kept and replayed in call
 * order to a view attached later, while OneExecutionStateStrategy commands leave the queue once
 * applied. When no view is attached the call still reaches the queue, so it is applied on the next
 * attach.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment;

import androidx.viewpager.widget.ViewPager;

import app.events.RepaymentCredit;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

public class MainRepayViewState extends MvpViewState<MainRepayView> implements MainRepayView {

    /**
     * Replays initPagerView with the listener captured at call time; AddToEndStrategy keeps every
     * call, so two calls replay as two pager setups, in order, on a newly attached view.
     */
    public class InitPagerViewCommand extends ViewCommand<MainRepayView> {
        public final ViewPager.OnPageChangeListener listener;

        InitPagerViewCommand(final ViewPager.OnPageChangeListener listener) {
            super("initPagerView", AddToEndStrategy.class);
            this.listener = listener;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.initPagerView(this.listener);
        }
    }
    /**
     * Keeps the same list reference the caller passed, so a replay shows that list object as it is
     * at replay time, together with the stored selectedIndex.
     */
    public class ShowBankAccountsCommand extends ViewCommand<MainRepayView> {
        public final List<? extends BankAccount> accounts;
        public final int selectedIndex;

        ShowBankAccountsCommand(final List<? extends BankAccount> accounts, final int selectedIndex) {
            super("showBankAccounts", AddToEndStrategy.class);
            this.accounts = accounts;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.showBankAccounts(this.accounts, this.selectedIndex);
        }
    }
    /**
     * Kept by AddToEndStrategy: two showError calls made while detached replay as two showError
     * calls in the same order when a view attaches.
     */
    public class ShowErrorCommand extends ViewCommand<MainRepayView> {
        public final String message;

        ShowErrorCommand(final String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.showError(this.message);
        }
    }
    /**
     * Under OneExecutionStateStrategy the step reaches the views attached at call time or, if
     * none, the first view attached afterwards, and is never replayed after that.
     */
    public class NextStepCommand extends ViewCommand<MainRepayView> {
        public final String stepName;
        public final RepaymentCredit stepData;

        NextStepCommand(final String stepName, final RepaymentCredit stepData) {
            super("nextStep", OneExecutionStateStrategy.class);
            this.stepName = stepName;
            this.stepData = stepData;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.nextStep(this.stepName, this.stepData);
        }
    }
    /**
     * Takes no arguments and is kept by AddToEndStrategy, so each view attached later gets the pay
     * button disabled again.
     */
    public class DisablePayButtonCommand extends ViewCommand<MainRepayView> {

        DisablePayButtonCommand() {
            super("disablePayButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.disablePayButton();
        }
    }
    /**
     * showWarning and hideWarning both use AddToEndStrategy and stay queued in call order: after
     * showWarning then hideWarning, a newly attached view replays both and ends with the warning
     * hidden.
     */
    public class ShowWarningCommand extends ViewCommand<MainRepayView> {
        public final String title;
        public final String message;

        ShowWarningCommand(final String title, final String message) {
            super("showWarning", AddToEndStrategy.class);
            this.message = message;
            this.title = title;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.showWarning(this.title, this.message);
        }
    }
    /**
     * Title and text travel together, so one replay restores both.
     */
    public class FillTipTextCommand extends ViewCommand<MainRepayView> {
        public final String tipTitle;
        public final String tipText;

        FillTipTextCommand(final String tipTitle, final String tipText) {
            super("fillTipText", AddToEndStrategy.class);
            this.tipTitle = tipTitle;
            this.tipText = tipText;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.fillTipText(this.tipTitle, this.tipText);
        }
    }
    /**
     * The image URL string is stored as given; loading it is left to the view.
     */
    public class ShowTipImageCommand extends ViewCommand<MainRepayView> {
        public final String imageUrl;

        ShowTipImageCommand(final String imageUrl) {
            super("showTipImage", AddToEndStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.showTipImage(this.imageUrl);
        }
    }
    /**
     * amount stays the String the caller passed; every setAmount call is kept, so a replay applies
     * each value in turn and the last call's value is applied last.
     */
    public class SetAmountCommand extends ViewCommand<MainRepayView> {
        public final String amount;

        SetAmountCommand(final String amount) {
            super("setAmount", AddToEndStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.setAmount(this.amount);
        }
    }
    /**
     * Counterpart of ShowWarningCommand; see the ordering example there.
     */
    public class HideWarningCommand extends ViewCommand<MainRepayView> {

        HideWarningCommand() {
            super("hideWarning", AddToEndStrategy.class);
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.hideWarning();
        }
    }
    /**
     * One-shot: if startLoading and then stopLoading arrive while detached, the next attach
     * applies both in that order and both leave the queue, so a later reattach does not restart
     * loading.
     */
    public class StartLoadingCommand extends ViewCommand<MainRepayView> {

        StartLoadingCommand() {
            super("startLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.startLoading();
        }
    }
    /**
     * Also one-shot, which keeps it paired with StartLoadingCommand under the same strategy.
     */
    public class StopLoadingCommand extends ViewCommand<MainRepayView> {

        StopLoadingCommand() {
            super("stopLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.stopLoading();
        }
    }
    /**
     * Kept by AddToEndStrategy, so finish is applied again to every view attached after the call.
     */
    public class FinishCommand extends ViewCommand<MainRepayView> {

        FinishCommand() {
            super("finish", AddToEndStrategy.class);
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.finish();
        }
    }
    /**
     * One-shot, so the SMS fragment opens for one attach instead of on every reattach.
     */
    public class ShowSmsFragmentCommand extends ViewCommand<MainRepayView> {
        public final String title;
        public final String message;

        ShowSmsFragmentCommand(final String title, final String message) {
            super("showSmsFragment", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.showSmsFragment(this.title, this.message);
        }
    }
    /**
     * One-shot; carries the requestId the view receives with onSuccessRepeat.
     */
    public class OnSuccessRepeatCommand extends ViewCommand<MainRepayView> {
        public final String requestId;

        OnSuccessRepeatCommand(final String requestId) {
            super("onSuccessRepeat", OneExecutionStateStrategy.class);
            this.requestId = requestId;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.onSuccessRepeat(this.requestId);
        }
    }
    /**
     * Keeps the Throwable itself so the view can inspect it on replay; kept by AddToEndStrategy.
     */
    public class ResolveErrorCommand extends ViewCommand<MainRepayView> {
        public final Throwable error;

        ResolveErrorCommand(final Throwable error) {
            super("resolveError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(final MainRepayView mvpView) {
            mvpView.resolveError(this.error);
        }
    }

    /**
     * Every method below follows this order: beforeApply queues the command first, so it survives
     * the early return; the loop calls the view method directly instead of command.apply;
     * afterApply runs only when a view was present, and that is what lets
     * OneExecutionStateStrategy drop the command.
     */
    @Override
    public void showTipImage(final String imageUrl) {
        final ShowTipImageCommand command = new ShowTipImageCommand(imageUrl);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        // With no attached view the command stays queued and is applied on the next attach.
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.showTipImage(imageUrl);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSuccessRepeat(final String requestId) {
        final OnSuccessRepeatCommand command = new OnSuccessRepeatCommand(requestId);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.onSuccessRepeat(requestId);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setAmount(final String amount) {
        final SetAmountCommand command = new SetAmountCommand(amount);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.setAmount(amount);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * selectedIndex is passed on unchanged; nothing here checks it against the size of accounts.
     */
    @Override
    public void showBankAccounts(final List<? extends BankAccount> accounts, final int selectedIndex) {
        final ShowBankAccountsCommand command = new ShowBankAccountsCommand(accounts, selectedIndex);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.showBankAccounts(accounts, selectedIndex);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void nextStep(final String stepName, final RepaymentCredit stepData) {
        final NextStepCommand command = new NextStepCommand(stepName, stepData);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        // nextStep runs once under OneExecutionStateStrategy, so a reattached view does not start
        // the step (loadCreditLine) again.
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.nextStep(stepName, stepData);
        }
        // Reached only with a view present, so the one-shot command is removed here and a later
        // attach will not see it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(final String message) {
        final ShowErrorCommand command = new ShowErrorCommand(message);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.showError(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Same queue-then-forward sequence; the tip title and text are applied together.
     */
    @Override
    public void fillTipText(final String tipTitle, final String tipText) {
    final FillTipTextCommand command = new FillTipTextCommand(tipTitle, tipText);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        return;
    }

        for (final MainRepayView viewObject : this.views) {
        viewObject.fillTipText(tipTitle, tipText);
    }
        this.viewCommands.afterApply(command);
    }

    /**
     * Forwarded like every other command, so a detached finish call is applied when a view next
     * attaches.
     */
    @Override
    public void finish() {
    final FinishCommand command = new FinishCommand();
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        return;
    }

        for (final MainRepayView viewObject : this.views) {
        viewObject.finish();
    }
        this.viewCommands.afterApply(command);
    }

    /**
     * The error object goes to each attached view, which does the resolving.
     */
    @Override
    public void resolveError(final Throwable error) {
    final ResolveErrorCommand command = new ResolveErrorCommand(error);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        return;
    }

        for (final MainRepayView viewObject : this.views) {
        viewObject.resolveError(error);
    }
        this.viewCommands.afterApply(command);
    }

    /**
     * Paired with stopLoading; both being one-shot means neither is replayed to a view attached
     * after they ran.
     */
    @Override
    public void startLoading() {
    final StartLoadingCommand command = new StartLoadingCommand();
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        return;
    }

        for (final MainRepayView viewObject : this.views) {
        viewObject.startLoading();
    }
        this.viewCommands.afterApply(command);
    }
    /**
     * Same sequence with no arguments; the command keeps no data beyond its tag.
     */
    @Override
    public void disablePayButton() {
        final DisablePayButtonCommand command = new DisablePayButtonCommand();
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.disablePayButton();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * title and message reach each attached view in one call; when detached, the first view
     * attached later receives them.
     */
    @Override
    public void showSmsFragment(final String title, final String message) {
        final ShowSmsFragmentCommand command = new ShowSmsFragmentCommand(title, message);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.showSmsFragment(title, message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showWarning(final String title, final String message) {
        final ShowWarningCommand command = new ShowWarningCommand(title, message);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.showWarning(title, message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queued after any earlier showWarning, so replay order decides whether the warning ends up
     * visible.
     */
    @Override
    public void hideWarning() {
        final HideWarningCommand command = new HideWarningCommand();
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.hideWarning();
        }
        this.viewCommands.afterApply(command);
    }
    /**
     * When called with no view, this waits in the queue behind any pending startLoading and runs
     * after it on attach.
     */
    @Override
    public void stopLoading() {
    final StopLoadingCommand command = new StopLoadingCommand();
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        return;
    }

        for (final MainRepayView viewObject : this.views) {
        viewObject.stopLoading();
    }
        this.viewCommands.afterApply(command);
    }

    /**
     * The listener reference is kept by the command and handed to every view attached later, each
     * time in call order.
     */
    @Override
    public void initPagerView(final ViewPager.OnPageChangeListener listener) {
        final InitPagerViewCommand command = new InitPagerViewCommand(listener);
        // beforeApply(command)
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (final MainRepayView viewObject : this.views) {
            viewObject.initPagerView(listener);
        }
        this.viewCommands.afterApply(command);
    }
}
