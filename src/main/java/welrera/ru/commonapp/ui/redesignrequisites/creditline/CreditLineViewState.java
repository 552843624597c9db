/*
 * Implements CreditLineView as a Moxy view state that both forwards each call to every attached
 * view and records it as a command object, so a view that attaches later can be brought up to date
 * by replaying the queue. Every method follows the same order: build the command, hand it to
 * viewCommands.beforeApply, return early when no view is attached, otherwise call each view, then
 * call viewCommands.afterApply. The nested command classes carry the call's arguments and choose a
 * strategy: AddToEndStrategy keeps the command for every replay, while OneExecutionStateStrategy
 * drops it once it has been applied.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline;

import app.events.CreditAccount;

import app.creditline2.CreditLinePayment;

import app.creditline2.CreditLineSource;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreditLineViewState extends MvpViewState<CreditLineView> implements CreditLineView {


    @Override
    public void showPaymentItems(List<CreditLinePayment> payments) {
        // beforeApply runs before the view check, so the call is queued even with nothing
        // attached; the early return then leaves it waiting for replay rather than lost.
        ShowPaymentVariantsCommand command = new ShowPaymentVariantsCommand(payments);
        viewCommands.beforeApply(command);

        // With no view attached afterApply is skipped as well, so a one-execution command is not
        // removed and will run once when a view next attaches.
        if (hasNotView()) return;

        // The command keeps the same list reference the view receives, so changing the list after
        // this call changes what a later replay delivers.
        for (CreditLineView view : views) {
            view.showPaymentItems(payments);
        }
        // For this AddToEnd command afterApply leaves the entry queued, so every view that
        // reattaches gets the payments again.
        viewCommands.afterApply(command);
    }


    /**
     * Queued as ShowBankSourcesCommand, which replays showBanks with the same sources list.
     */
    @Override
    public void showBanks(List<CreditLineSource> sources) {
        ShowBankSourcesCommand command = new ShowBankSourcesCommand(sources);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showBanks(sources);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Each call adds another ShowDebtWarningCommand entry; because the strategy is AddToEnd, all
     * of them replay in call order, not just the latest.
     */
    @Override
    public void showOverdueDebt(String debt) {
        ShowDebtWarningCommand command = new ShowDebtWarningCommand(debt);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showOverdueDebt(debt);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Recorded through HideCashBoxSourcesCommand, whose apply calls hideBanksLoading; match
     * commands to view methods by their apply bodies, not their names.
     */
    @Override
    public void hideBanksLoading() {
        HideCashBoxSourcesCommand command = new HideCashBoxSourcesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.hideBanksLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The id, description and amount are all captured, so a replay repeats exactly this call.
     */
    @Override
    public void showNewLimit(int id, String description, String amount) {
        ShowNewLimitCommand command = new ShowNewLimitCommand(id, description, amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showNewLimit(id, description, amount);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Backed by HideAllSourcesCommand, which replays showEmptySources.
     */
    @Override
    public void showEmptySources() {
        HideAllSourcesCommand command = new HideAllSourcesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showEmptySources();
        }
        viewCommands.afterApply(command);
    }


    /**
     * Errors are AddToEnd here, so a reattaching view is shown every past message, oldest first.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Loading commands use OneExecutionStateStrategy: with a view attached, afterApply removes
     * them at once, so later attaches never replay them. Example: showLoading then hideLoading
     * with no view leave both queued; the next attach runs showLoading, then hideLoading, and both
     * are removed.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }


    /**
     * The array is delivered once and then removed from the queue; with no view attached it is
     * held, by reference, until the next attach shows it once.
     */
    @Override
    public void showPdf(byte[] pdf) {
        ShowPdfCommand command = new ShowPdfCommand(pdf);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showPdf(pdf);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Recorded as ShowCreditInfoCommand, whose apply calls resetSources; being one-execution, a
     * reset is not repeated on later reattaches.
     */
    @Override
    public void resetSources() {
        ShowCreditInfoCommand command = new ShowCreditInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.resetSources();
        }
        viewCommands.afterApply(command);
    }


    /**
     * Recorded through HideBankSourcesCommand, whose apply calls hideCashboxesLoading; being
     * AddToEnd, it replays on every reattach.
     */
    @Override
    public void hideCashboxesLoading() {
        HideBankSourcesCommand command = new HideBankSourcesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.hideCashboxesLoading();
        }
        viewCommands.afterApply(command);
    }


    /**
     * Example: setTitle(5) then setTitle(7) leave two AddToEnd entries; a reattaching view
     * receives 5 then 7 and so ends on the latest value.
     */
    @Override
    public void setTitle(int value) {
        SetTitleCommand command = new SetTitleCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.setTitle(value);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Stored as ShowCashBoxSourcesCommand, which keeps the sources list by reference.
     */
    @Override
    public void showCashboxes(List<CreditLineSource> sources) {
        ShowCashBoxSourcesCommand command = new ShowCashBoxSourcesCommand(sources);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showCashboxes(sources);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Replayed through SetHowItWorksVisibilityCommand, which passes the int unchanged to
     * setCashboxVisibility.
     */
    @Override
    public void setCashboxVisibility(int value) {
        SetHowItWorksVisibilityCommand command = new SetHowItWorksVisibilityCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.setCashboxVisibility(value);
        }
        viewCommands.afterApply(command);
    }


    /**
     * FillCreditInfoCommand stores nominal as amount and currencyAmount as currency; apply passes
     * them back in the same positions.
     */
    @Override
    public void showAvailableLimit(String nominal, String currencyAmount, CreditAccount account) {
        FillCreditInfoCommand command = new FillCreditInfoCommand(nominal, currencyAmount, account);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreditLineView view : views) {
            view.showAvailableLimit(nominal, currencyAmount, account);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Its tag is fillCreditInfo; account is kept by reference, so the view gets the same object on
     * each replay.
     */
    public class FillCreditInfoCommand extends ViewCommand<CreditLineView> {
        public final String amount;
        public final String currency;
        public final CreditAccount account;

        FillCreditInfoCommand(String amount, String currency, CreditAccount account) {
            super("fillCreditInfo", AddToEndStrategy.class);
            this.amount = amount;
            this.currency = currency;
            this.account = account;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showAvailableLimit(amount, currency, account);
        }
    }

    /**
     * Each queued error holds its own message, so several errors replay as separate showError
     * calls.
     */
    public class ShowErrorCommand extends ViewCommand<CreditLineView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Tagged showPDF; the one-execution strategy is what keeps the document from being shown again
     * on each reattach.
     */
    public class ShowPdfCommand extends ViewCommand<CreditLineView> {
        public final byte[] pdf;

        ShowPdfCommand(byte[] pdf) {
            super("showPDF", OneExecutionStateStrategy.class);
            this.pdf = pdf;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showPdf(pdf);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CreditLineView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CreditLineView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Tagged showCreditInfo, yet apply calls resetSources.
     */
    public class ShowCreditInfoCommand extends ViewCommand<CreditLineView> {
        ShowCreditInfoCommand() {
            super("showCreditInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.resetSources();
        }
    }

    /**
     * Tagged showPaymentVariants; apply calls showPaymentItems with the stored list.
     */
    public class ShowPaymentVariantsCommand extends ViewCommand<CreditLineView> {
        public final List<CreditLinePayment> payments;

        ShowPaymentVariantsCommand(List<CreditLinePayment> payments) {
            super("showPaymentVariants", AddToEndStrategy.class);
            this.payments = payments;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showPaymentItems(payments);
        }
    }

    /**
     * Tagged hideAllSources; apply calls showEmptySources.
     */
    public class HideAllSourcesCommand extends ViewCommand<CreditLineView> {
        HideAllSourcesCommand() {
            super("hideAllSources", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showEmptySources();
        }
    }

    /**
     * Tagged hideBankSources; apply calls hideCashboxesLoading.
     */
    public class HideBankSourcesCommand extends ViewCommand<CreditLineView> {
        HideBankSourcesCommand() {
            super("hideBankSources", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.hideCashboxesLoading();
        }
    }

    /**
     * Tagged hideCashBoxSources; apply calls hideBanksLoading.
     */
    public class HideCashBoxSourcesCommand extends ViewCommand<CreditLineView> {
        HideCashBoxSourcesCommand() {
            super("hideCashBoxSources", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.hideBanksLoading();
        }
    }

    /**
     * Replays showBanks with the stored list.
     */
    public class ShowBankSourcesCommand extends ViewCommand<CreditLineView> {
        public final List<CreditLineSource> sources;

        ShowBankSourcesCommand(List<CreditLineSource> sources) {
            super("showBankSources", AddToEndStrategy.class);
            this.sources = sources;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showBanks(sources);
        }
    }

    /**
     * Replays showCashboxes with the stored list.
     */
    public class ShowCashBoxSourcesCommand extends ViewCommand<CreditLineView> {
        public final List<CreditLineSource> sources;

        ShowCashBoxSourcesCommand(List<CreditLineSource> sources) {
            super("showCashBoxSources", AddToEndStrategy.class);
            this.sources = sources;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showCashboxes(sources);
        }
    }

    /**
     * Tagged showDebtWarning; apply calls showOverdueDebt with the stored text.
     */
    public class ShowDebtWarningCommand extends ViewCommand<CreditLineView> {
        public final String debt;

        ShowDebtWarningCommand(String debt) {
            super("showDebtWarning", AddToEndStrategy.class);
            this.debt = debt;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showOverdueDebt(debt);
        }
    }

    /**
     * Holds the id as an int alongside the two strings and passes all three back in constructor
     * order.
     */
    public class ShowNewLimitCommand extends ViewCommand<CreditLineView> {
        public final int id;
        public final String description;
        public final String amount;

        ShowNewLimitCommand(int id, String description, String amount) {
            super("showNewLimit", AddToEndStrategy.class);
            this.id = id;
            this.description = description;
            this.amount = amount;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.showNewLimit(id, description, amount);
        }
    }

    /**
     * The int is stored as given and passed back unchanged on every replay.
     */
    public class SetTitleCommand extends ViewCommand<CreditLineView> {
        public final int value;

        SetTitleCommand(int value) {
            super("setTitle", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.setTitle(value);
        }
    }

    /**
     * Tagged setHowItWorksVisibility; apply calls setCashboxVisibility with the stored int.
     */
    public class SetHowItWorksVisibilityCommand extends ViewCommand<CreditLineView> {
        public final int value;

        SetHowItWorksVisibilityCommand(int value) {
            super("setHowItWorksVisibility", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CreditLineView mvpView) {
            mvpView.setCashboxVisibility(value);
        }
    }
}
