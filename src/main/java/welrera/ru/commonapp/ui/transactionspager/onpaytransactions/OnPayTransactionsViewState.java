/*
 * Records each presenter call for the on-pay transactions screen as a Moxy view command, so views
 * that attach later can be brought up to date. Every interface method builds a command and lets
 * viewCommands.beforeApply queue it according to the command's strategy. It returns when no view
 * is attached; otherwise it calls the same method on each attached view and then calls afterApply.
 * Three strategies decide replay. AddToEndStrategy keeps every call, OneExecutionStateStrategy
 * keeps a call until one delivery, and SkipStrategy never queues, so such calls reach only views
 * attached at that moment.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions;

import java.math.BigDecimal;

import app.company.blocking.CompanyDebtsPopupModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OnPayTransactionsViewState extends MvpViewState<OnPayTransactionMvpView>
        implements OnPayTransactionMvpView{

    @Override
    public void showTransactionCount(int count) {
        // ShowAllTransactionsInfoCommand uses AddToEndStrategy, so every call is kept. Example:
        // showTransactionCount(5) then showTransactionCount(7) while detached replays both, in
        // that order, on attach, so 7 is the last value the view receives.
        OnPayTransactionsViewState.ShowAllTransactionsInfoCommand showAllTransactionsInfoCommand
                = new OnPayTransactionsViewState.ShowAllTransactionsInfoCommand(count);
        this.viewCommands.beforeApply(showAllTransactionsInfoCommand);
        // Returning here skips afterApply. AddToEnd and one-execution commands stay queued for the
        // next attach, while a skip-strategy call is gone.
        if (hasNotView()) return;

        // The direct loop is what the attached views see now; the queued copy matters only for
        // views attaching afterwards.
        for(OnPayTransactionMvpView action : views) {
            action.showTransactionCount(count);
        }

        this.viewCommands.afterApply(showAllTransactionsInfoCommand);
    }

    @Override
    public void showCompanyDebtsPopup(CompanyDebtsPopupModel popup) {
        // Queued under OneExecutionStateStrategy. If no view is attached, the popup waits for the
        // next attach and is removed after that one delivery, so a second reattach does not show
        // it again.
        OnPayTransactionsViewState.ShowTariffDebtsPopupCommand showTariffDebtsPopupCommand
                = new OnPayTransactionsViewState.ShowTariffDebtsPopupCommand(popup);
        this.viewCommands.beforeApply(showTariffDebtsPopupCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showCompanyDebtsPopup(popup);
        }

        this.viewCommands.afterApply(showTariffDebtsPopupCommand);
    }

    @Override
    public void openTransactionById(String transactionId) {
        // openTransactionById is queued under the deleteSignedTransaction tag with
        // OneExecutionStateStrategy. Each id is delivered once and then dropped.
        OnPayTransactionsViewState.DeleteSignedTransactionCommand deleteSignedTransactionCommand
                = new OnPayTransactionsViewState.DeleteSignedTransactionCommand(transactionId);
        this.viewCommands.beforeApply(deleteSignedTransactionCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.openTransactionById(transactionId);
        }

        this.viewCommands.afterApply(deleteSignedTransactionCommand);
    }

    @Override
    public void showSelectedSummary(int count, BigDecimal amount) {
        // AddToEndStrategy keeps every summary. Example: selections (1, 100) then (2, 250) while
        // detached are both replayed on attach. The queue is never pruned for this strategy, so
        // each later reattach replays both again.
        OnPayTransactionsViewState.ShowSelectedTransactionsInfoCommand showSelectedTransactionsInfoCommand
                = new OnPayTransactionsViewState.ShowSelectedTransactionsInfoCommand(count, amount);
        this.viewCommands.beforeApply(showSelectedTransactionsInfoCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showSelectedSummary(count, amount);
        }

        this.viewCommands.afterApply(showSelectedTransactionsInfoCommand);
    }

    @Override
    public void showErrorSnackbar(String message) {
        // ShowErrorCommand replays showErrorSnackbar with the same message. Being one-execution, a
        // snackbar queued while detached is delivered once on the next attach and then dropped.
        OnPayTransactionsViewState.ShowErrorCommand showErrorCommand
                = new OnPayTransactionsViewState.ShowErrorCommand(message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showErrorSnackbar(message);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showSignLoader() {
        // Recorded as HideLoadingCommand with SkipStrategy, so beforeApply queues nothing. If no
        // view is attached, the call is lost, and a view attaching later never receives
        // showSignLoader.
        OnPayTransactionsViewState.HideLoadingCommand hideLoadingCommand
                = new OnPayTransactionsViewState.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showSignLoader();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void hideSignLoader() {
        // Recorded as ShowLoadingCommand, also under SkipStrategy. Because neither sign-loader
        // call is queued, a view that reattaches between showSignLoader and hideSignLoader gets
        // neither call from this view state.
        OnPayTransactionsViewState.ShowLoadingCommand showLoadingCommand
                = new OnPayTransactionsViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.hideSignLoader();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hidePayButton() {
        // AddToEndStrategy: each hidePayButton call stays queued, so every returning view receives
        // hidePayButton again, once per call made.
        OnPayTransactionsViewState.HidePaymentButtonCommand hidePaymentButtonCommand
                = new OnPayTransactionsViewState.HidePaymentButtonCommand();
        this.viewCommands.beforeApply(hidePaymentButtonCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.hidePayButton();
        }

        this.viewCommands.afterApply(hidePaymentButtonCommand);
    }

    @Override
    public void showResolvedError(Throwable error) {
        // One-execution: the Throwable is held until one delivery round, then removed by
        // afterApply.
        OnPayTransactionsViewState.ResolveErrorCommand resolveErrorCommand
                = new OnPayTransactionsViewState.ResolveErrorCommand(error);
        this.viewCommands.beforeApply(resolveErrorCommand);
        if (hasNotView()) return;

        // Delivered directly to each attached view; afterApply then removes the queued copy, so
        // later attaches do not receive this error again.
        for(OnPayTransactionMvpView action : views) {
            action.showResolvedError(error);
        }

        this.viewCommands.afterApply(resolveErrorCommand);
    }

    @Override
    public void dismissSigner() {
        // Recorded as OnAttemptsExceededCommand, whose apply replays dismissSigner; it is removed
        // after its first delivery round.
        OnPayTransactionsViewState.OnAttemptsExceededCommand onAttemptsExceededCommand
                = new OnPayTransactionsViewState.OnAttemptsExceededCommand();
        this.viewCommands.beforeApply(onAttemptsExceededCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.dismissSigner();
        }

        this.viewCommands.afterApply(onAttemptsExceededCommand);
    }

    @Override
    public void showToast(String message) {
        OnPayTransactionsViewState.ShowToastCommand showToastCommand
                = new OnPayTransactionsViewState.ShowToastCommand(message);
        this.viewCommands.beforeApply(showToastCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showToast(message);
        }

        this.viewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showSignerSheet(String phoneMask, String message) {
        // ShowSmsFragmentCommand keeps both phoneMask and message. A signer sheet requested while
        // detached therefore reaches the next attached view with the same values, and only that
        // once.
        OnPayTransactionsViewState.ShowSmsFragmentCommand showSmsFragmentCommand
                = new OnPayTransactionsViewState.ShowSmsFragmentCommand(phoneMask, message);
        this.viewCommands.beforeApply(showSmsFragmentCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showSignerSheet(phoneMask, message);
        }

        this.viewCommands.afterApply(showSmsFragmentCommand);
    }

    @Override
    public void onSignError(Throwable error) {
        // OnSignErrorCommand holds the same Throwable instance for a delayed delivery.
        OnPayTransactionsViewState.OnSignErrorCommand onSignErrorCommand
                = new OnPayTransactionsViewState.OnSignErrorCommand(error);
        this.viewCommands.beforeApply(onSignErrorCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.onSignError(error);
        }

        this.viewCommands.afterApply(onSignErrorCommand);
    }

    @Override
    public void showSignerLoader() {
        // Recorded as OnSigningCommand, whose apply replays showSignerLoader. Unlike
        // showSignLoader above, this call is queued, as one-execution.
        OnPayTransactionsViewState.OnSigningCommand onSigningCommand
                = new OnPayTransactionsViewState.OnSigningCommand();
        this.viewCommands.beforeApply(onSigningCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showSignerLoader();
        }

        this.viewCommands.afterApply(onSigningCommand);
    }

    @Override
    public void showCountsMessage(int itemsCount, int ingnoredItemsCount) {
        // Both counts travel unchanged in ShowSignedCountToastCommand. Example:
        // showCountsMessage(4, 1) while detached reaches the next attached view as
        // showCountsMessage(4, 1), once.
        OnPayTransactionsViewState.ShowSignedCountToastCommand showSignedCountToastCommand
                = new OnPayTransactionsViewState.ShowSignedCountToastCommand(itemsCount, ingnoredItemsCount);
        this.viewCommands.beforeApply(showSignedCountToastCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.showCountsMessage(itemsCount, ingnoredItemsCount);
        }

        this.viewCommands.afterApply(showSignedCountToastCommand);
    }

    @Override
    public void subscribeToUpdates() {
        // Recorded as RefreshViewCommand under AddToEndStrategy, so each call adds another entry.
        // Three calls mean every later attach triggers subscribeToUpdates three times.
        OnPayTransactionsViewState.RefreshViewCommand refreshViewCommand
                = new OnPayTransactionsViewState.RefreshViewCommand();
        this.viewCommands.beforeApply(refreshViewCommand);
        if (hasNotView()) return;

        for(OnPayTransactionMvpView action : views) {
            action.subscribeToUpdates();
        }

        this.viewCommands.afterApply(refreshViewCommand);
    }

    public class ResolveErrorCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final Throwable error;

        ResolveErrorCommand(Throwable error) {
            super("resolveError", OneExecutionStateStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showResolvedError(this.error);
        }
    }

    public class DeleteSignedTransactionCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final String transactionId;

        DeleteSignedTransactionCommand(String transactionId) {
            super("deleteSignedTransaction", OneExecutionStateStrategy.class);

            this.transactionId = transactionId;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.openTransactionById(this.transactionId);
        }
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes this exact instance. Two popups queued
     * while detached are therefore both delivered on attach, each once.
     */
    public class ShowTariffDebtsPopupCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final CompanyDebtsPopupModel popup;

        ShowTariffDebtsPopupCommand(CompanyDebtsPopupModel popup) {
            super("showTariffDebtsPopup", OneExecutionStateStrategy.class);
            this.popup = popup;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showCompanyDebtsPopup(this.popup);
        }
    }

    /**
     * Two toasts queued while detached, "a" then "b", are both replayed in that order on attach
     * and then both removed.
     */
    public class ShowToastCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showToast(this.message);
        }
    }

    public class OnSigningCommand extends ViewCommand<OnPayTransactionMvpView> {

        OnSigningCommand() {
            super("onSigning", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showSignerLoader();
        }
    }

    public class OnSignErrorCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final Throwable error;

        OnSignErrorCommand(Throwable error) {
            super("onSignError", OneExecutionStateStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.onSignError(this.error);
        }
    }

    public class OnAttemptsExceededCommand extends ViewCommand<OnPayTransactionMvpView> {

        OnAttemptsExceededCommand() {
            super("onAttemptsExceeded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.dismissSigner();
        }
    }

    public class ShowSignedCountToastCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final int itemsCount;
        public final int ingnoredItemsCount;

        ShowSignedCountToastCommand(int itemsCount, int ingnoredItemsCount) {
            super("showSignedCountToast", OneExecutionStateStrategy.class);

            this.itemsCount = itemsCount;
            this.ingnoredItemsCount = ingnoredItemsCount;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showCountsMessage(this.itemsCount, this.ingnoredItemsCount);
        }
    }

    public class ShowSmsFragmentCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final String phoneMask;
        public final String message;

        ShowSmsFragmentCommand(String phoneMask, String message) {
            super("showSmsFragment", OneExecutionStateStrategy.class);

            this.phoneMask = phoneMask;
            this.message = message;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showSignerSheet(this.phoneMask, this.message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showErrorSnackbar(this.message);
        }
    }

    public class HidePaymentButtonCommand extends ViewCommand<OnPayTransactionMvpView> {

        HidePaymentButtonCommand() {
            super("hidePaymentButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.hidePayButton();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OnPayTransactionMvpView> {

        ShowLoadingCommand() {
            super("showLoading", SkipStrategy.class);
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.hideSignLoader();
        }
    }

    /**
     * Skip-strategy commands pass through beforeApply and afterApply without changing the queue;
     * they exist only to follow the common call pattern.
     */
    public class HideLoadingCommand extends ViewCommand<OnPayTransactionMvpView> {

        HideLoadingCommand() {
            super("hideLoading", SkipStrategy.class);
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showSignLoader();
        }
    }

    public class ShowSelectedTransactionsInfoCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final int count;
        /**
         * BigDecimal is immutable, so the amount replayed later equals the one passed in.
         */
        public final BigDecimal amount;

        ShowSelectedTransactionsInfoCommand(int count, BigDecimal amount) {
            super("showSelectedTransactionsInfo", AddToEndStrategy.class);

            this.count = count;
            this.amount = amount;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showSelectedSummary(this.count, this.amount);
        }
    }

    /**
     * No payload is carried, so queued refreshes are indistinguishable and each one repeats the
     * same call.
     */
    public class RefreshViewCommand extends ViewCommand<OnPayTransactionMvpView> {

        RefreshViewCommand() {
            super("refreshView", AddToEndStrategy.class);
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.subscribeToUpdates();
        }
    }

    /**
     * The count is an int copied at construction, so replays keep the value from the time of the
     * call.
     */
    public class ShowAllTransactionsInfoCommand extends ViewCommand<OnPayTransactionMvpView> {

        public final int count;

        ShowAllTransactionsInfoCommand(int count) {
            super("showAllTransactionsInfo", AddToEndStrategy.class);

            this.count = count;
        }

        @Override
        public void apply(OnPayTransactionMvpView mvpView) {
            mvpView.showTransactionCount(this.count);
        }
    }
}
