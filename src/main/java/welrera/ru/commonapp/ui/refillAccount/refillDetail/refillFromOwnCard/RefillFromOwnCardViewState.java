/*
 * Moxy view state for RefillFromOwnCardView that records each view call as a command and forwards
 * it to the attached views. Every interface method builds its command and hands it to
 * viewCommands.beforeApply, so that the command's strategy stores it in the history. The method
 * returns early when no view is attached; otherwise it calls the same method on each view and then
 * lets the strategy prune the history through afterApply. Views attached later get the stored
 * history replayed through each command's apply method, so what survives depends on the strategy
 * class each command passes to its super constructor.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import java.util.List;

import app.card2.LorreVo;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so a presenter can call it in place of a real view whether
 * or not one is attached.
 */
public class RefillFromOwnCardViewState extends MvpViewState<RefillFromOwnCardView> implements RefillFromOwnCardView {

    @Override
    public void showSuccessRefillDialog() {
        ShowSuccessRefillDialogCommand command = new ShowSuccessRefillDialogCommand();
        // Recording happens before the attached-view check, so a call made while no view is
        // attached is not lost but waits in the history for the next attach.
        this.viewCommands.beforeApply(command);
        // Returning here also skips afterApply, so with OneExecutionStateStrategy the command
        // stays queued until it has run once on an attached view.
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.showSuccessRefillDialog();
        }
        // afterApply lets the strategy drop what should not be replayed; for this one-execution
        // command it removes the entry, so a later re-attach does not show the success dialog
        // again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void fillComission(Double commission, Double amount) {
        // Both Double arguments are kept as given, boxed values included, and are passed unchanged
        // to the views now and to the command for replay.
        FillComissionCommand command = new FillComissionCommand(commission, amount);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.fillComission(commission,amount);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoadLorreVoListSuccess(List<LorreVo> cards) {
        // The command keeps the same List reference, not a copy, so changes made to the list after
        // this call are seen when the command is replayed.
        OnLoadLorreVoListSuccessCommand command = new OnLoadLorreVoListSuccessCommand(cards);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.onLoadLorreVoListSuccess(cards);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoadLorreVoListProgress() {
        OnLoadLorreVoListProgressCommand command = new OnLoadLorreVoListProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.onLoadLorreVoListProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAgreementLayout() {
        ShowAgreementLayoutCommand command = new ShowAgreementLayoutCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.showAgreementLayout();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void comissionCalculationError() {
        ComissionCalculationErrorCommand command = new ComissionCalculationErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.comissionCalculationError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(String str) {
        ShowErrorCommand command = new ShowErrorCommand( str);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.showError(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideAgreementLayout() {
        HideAgreementLayoutCommand command = new HideAgreementLayoutCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.hideAgreementLayout();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean z) {
        SetLoadingCommand command = new SetLoadingCommand(z);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.setLoading(z);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void fillPurpose(String str) {
        FillPurposeCommand command = new FillPurposeCommand(str);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.fillPurpose(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLastPaymentCard(LorreVo cardInfo) {
        SetLastPaymentCardCommand command = new SetLastPaymentCardCommand(cardInfo);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.setLastPaymentCard(cardInfo);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onLoadCardsInfoFailed(String str) {
        OnLoadCardsInfoFailedCommand command = new OnLoadCardsInfoFailedCommand(str);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.onLoadCardsInfoFailed(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showWebView(String url) {
        ShowWebViewCommand command = new ShowWebViewCommand(url);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.showWebView(url);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setNextStepButtonEnabled(boolean z) {
        SetNextStepButtonEnabledCommand command = new SetNextStepButtonEnabledCommand(z);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.setNextStepButtonEnabled(z);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void fillBankAccount(BankAccount account, String purpose) {
        FillBankAccountCommand command = new FillBankAccountCommand(account, purpose);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RefillFromOwnCardView view : this.views) {
            view.fillBankAccount(account, purpose);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy, so each loading flag is delivered once. For example,
     * setLoading(true) then setLoading(false) with no view attached reaches the next view as both
     * calls, in order, and then both are removed.
     */
    public class SetLoadingCommand extends ViewCommand<RefillFromOwnCardView> {
        public final boolean loading;

        SetLoadingCommand(boolean z) {
            // The first super argument is the tag that strategies match on; here it equals the
            // method name.
            super("setLoading", OneExecutionStateStrategy.class);
            this.loading = z;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.setLoading(this.loading);
        }
    }

    /**
     * Stored with AddToEndStrategy under the tag fillComission, so every call stays in the
     * history. Three calls made before a view attaches are replayed as three fillComission calls
     * in the order they were made.
     */
    public class FillComissionCommand extends ViewCommand<RefillFromOwnCardView> {
        public final Double amount;
        public final Double commission;

        FillComissionCommand(Double commission, Double amount) {
            super("fillComission", AddToEndStrategy.class);
            this.commission = commission;
            this.amount = amount;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.fillComission(this.commission, this.amount);
        }
    }

    /**
     * Also AddToEndStrategy, so a calculation error and earlier fillComission commands all remain
     * and are replayed in call order.
     */
    public class ComissionCalculationErrorCommand extends ViewCommand<RefillFromOwnCardView> {
        ComissionCalculationErrorCommand() {
            super("comissionCalculationError", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.comissionCalculationError();
        }
    }

    /**
     * Run once and then dropped, so recreating the view does not open the same URL again.
     */
    public class ShowWebViewCommand extends ViewCommand<RefillFromOwnCardView> {
        public final String url;

        ShowWebViewCommand(String str) {
            super("showWebView", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.showWebView(this.url);
        }
    }

    /**
     * Each error message is delivered once. An error raised with no view attached is shown on the
     * next attach and then discarded.
     */
    public class ShowErrorCommand extends ViewCommand<RefillFromOwnCardView> {
        public final String message;

        ShowErrorCommand(String str) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.showError(this.message);
        }
    }

    public class ShowSuccessRefillDialogCommand extends ViewCommand<RefillFromOwnCardView> {
        ShowSuccessRefillDialogCommand() {
            super("showSuccessRefillDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.showSuccessRefillDialog();
        }
    }

    /**
     * AddToEndSingleStrategy removes earlier commands with the tag fillBankAccount before adding
     * this one. After fillBankAccount(a, p1) and fillBankAccount(b, p2), only b with p2 is
     * replayed.
     */
    public class FillBankAccountCommand extends ViewCommand<RefillFromOwnCardView> {
        public final BankAccount bankAccount;
        public final String purpose;

        FillBankAccountCommand(BankAccount bankAccount, String str) {
            super("fillBankAccount", AddToEndSingleStrategy.class);
            this.bankAccount = bankAccount;
            this.purpose = str;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.fillBankAccount(this.bankAccount, this.purpose);
        }
    }

    /**
     * Unlike fillBankAccount, which also carries a purpose, this uses AddToEndStrategy, so every
     * purpose passed is kept and replayed in order.
     */
    public class FillPurposeCommand extends ViewCommand<RefillFromOwnCardView> {
        public final String purpose;

        FillPurposeCommand(String str) {
            super("fillPurpose", AddToEndStrategy.class);
            this.purpose = str;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.fillPurpose(this.purpose);
        }
    }

    /**
     * Show and hide both use AddToEndStrategy with different tags, so neither removes the other
     * and the history keeps each call. For example, show, hide, show replays three commands and
     * ends with showAgreementLayout.
     */
    public class ShowAgreementLayoutCommand extends ViewCommand<RefillFromOwnCardView> {
        ShowAgreementLayoutCommand() {
            super("showAgreementLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.showAgreementLayout();
        }
    }

    public class HideAgreementLayoutCommand extends ViewCommand<RefillFromOwnCardView> {
        HideAgreementLayoutCommand() {
            super("hideAgreementLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.hideAgreementLayout();
        }
    }

    /**
     * The progress command is appended on every call and is not removed when
     * onLoadLorreVoListSuccess or onLoadCardsInfoFailed follows, so a replay still runs progress
     * before the result.
     */
    public class OnLoadLorreVoListProgressCommand extends ViewCommand<RefillFromOwnCardView> {
        OnLoadLorreVoListProgressCommand() {
            super("onLoadLorreVoListProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.onLoadLorreVoListProgress();
        }
    }

    public class OnLoadLorreVoListSuccessCommand extends ViewCommand<RefillFromOwnCardView> {
        public final List<LorreVo> cards;

        OnLoadLorreVoListSuccessCommand(List<LorreVo> list) {
            super("onLoadLorreVoListSuccess", AddToEndStrategy.class);
            this.cards = list;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.onLoadLorreVoListSuccess(this.cards);
        }
    }

    public class SetLastPaymentCardCommand extends ViewCommand<RefillFromOwnCardView> {
        public final LorreVo card;

        SetLastPaymentCardCommand(LorreVo lorreVo) {
            // Single per tag: only the most recent LorreVo passed to setLastPaymentCard is kept
            // for replay.
            super("setLastPaymentCard", AddToEndSingleStrategy.class);
            this.card = lorreVo;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.setLastPaymentCard(this.card);
        }
    }

    /**
     * Delivered once, like showError. A re-attach after delivery replays the retained progress and
     * list commands but not this failure.
     */
    public class OnLoadCardsInfoFailedCommand extends ViewCommand<RefillFromOwnCardView> {
        public final String message;

        OnLoadCardsInfoFailedCommand(String str) {
            super("onLoadCardsInfoFailed", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.onLoadCardsInfoFailed(this.message);
        }
    }

    /**
     * Every enabled flag is appended. With true then false recorded, a new view receives
     * setNextStepButtonEnabled(true) and then setNextStepButtonEnabled(false), in that order.
     */
    public class SetNextStepButtonEnabledCommand extends ViewCommand<RefillFromOwnCardView> {
        public final boolean enabled;

        SetNextStepButtonEnabledCommand(boolean z) {
            super("setNextStepButtonEnabled", AddToEndStrategy.class);
            this.enabled = z;
        }

        @Override
        public void apply(RefillFromOwnCardView refillFromOwnCardView) {
            refillFromOwnCardView.setNextStepButtonEnabled(this.enabled);
        }
    }
}
