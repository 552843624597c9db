/*
 * Moxy view state for OverdraftView: each call is wrapped in a command, registered with
 * viewCommands.beforeApply, forwarded to every attached view when there is one, and then passed to
 * viewCommands.afterApply. Commands with AddToEndStrategy stay in the queue and are replayed, in
 * call order, to every view that attaches later; only the file command uses
 * OneExecutionStateStrategy and is removed after its first delivery. When no view is attached, the
 * early return skips both delivery and afterApply, leaving the command queued.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OverdraftViewState extends MvpViewState<OverdraftView> implements OverdraftView {


    /**
     * Every message is kept: after three errors, a reattaching view is shown all three in order.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        // Returning here skips delivery and afterApply; AddToEnd commands stay queued either way,
        // so for them the return only skips the live call.
        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Unlike the credit-line view state, loader commands here are AddToEnd, so every show and hide
     * stays queued and replays in call order; after showLoader, hideLoader, showLoader, a
     * reattaching view ends with the loader shown.
     */
    @Override
    public void hideLoader() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.hideLoader();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showLoader() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.showLoader();
        }
        viewCommands.afterApply(command);
    }


    /**
     * Captures amount and nextLimitAmount in FillHeaderCommand, which replays them as showAmounts.
     */
    @Override
    public void showAmounts(String amount, String nextLimitAmount) {
        FillHeaderCommand command = new FillHeaderCommand(amount, nextLimitAmount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.showAmounts(amount, nextLimitAmount);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Stored as ShowOverdueDebtCommand; each call adds an entry that replays on every attach.
     */
    @Override
    public void showOverdueDebt(String message) {
        ShowOverdueDebtCommand command = new ShowOverdueDebtCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.showOverdueDebt(message);
        }
        viewCommands.afterApply(command);
    }


    /**
     * The file array is delivered once and then removed; with no view attached it waits in the
     * queue, by reference, and is shown once on the next attach.
     */
    @Override
    public void showFile(byte[] file) {
        ShowPdfCommand command = new ShowPdfCommand(file);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.showFile(file);
        }
        viewCommands.afterApply(command);
    }


    /**
     * All six strings are captured positionally in FillViewCommand and passed back in the same
     * order by apply, so a new parameter has to be added to the constructor, the fields and apply
     * together.
     */
    @Override
    public void showLimits(String amount, String description, String usedAmount, String availableAmount, String nextLimitAmount, String nextLimitDescription) {
        FillViewCommand command = new FillViewCommand(amount, description, usedAmount, availableAmount, nextLimitAmount, nextLimitDescription);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.showLimits(amount, description, usedAmount, availableAmount, nextLimitAmount, nextLimitDescription);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Stored as FillNextLimitCommand, which replays showNextLimit with amount first and
     * description second.
     */
    @Override
    public void showNextLimit(String amount, String description) {
        FillNextLimitCommand command = new FillNextLimitCommand(amount, description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverdraftView view : views) {
            view.showNextLimit(amount, description);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Tagged fillView; its fields mirror the showLimits parameters one for one.
     */
    public class FillViewCommand extends ViewCommand<OverdraftView> {
        public final String amount;
        public final String description;
        public final String usedAmount;
        public final String availableAmount;
        public final String nextLimitAmount;
        public final String nextLimitDescription;

        FillViewCommand(String amount, String description, String usedAmount, String availableAmount, String nextLimitAmount, String nextLimitDescription) {
            super("fillView", AddToEndStrategy.class);
            this.amount = amount;
            this.description = description;
            this.usedAmount = usedAmount;
            this.availableAmount = availableAmount;
            this.nextLimitAmount = nextLimitAmount;
            this.nextLimitDescription = nextLimitDescription;
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.showLimits(amount, description, usedAmount, availableAmount, nextLimitAmount, nextLimitDescription);
        }
    }

    /**
     * Tagged fillHeader; apply calls showAmounts.
     */
    public class FillHeaderCommand extends ViewCommand<OverdraftView> {
        public final String amount;
        public final String nextLimitAmount;

        FillHeaderCommand(String amount, String nextLimitAmount) {
            super("fillHeader", AddToEndStrategy.class);
            this.amount = amount;
            this.nextLimitAmount = nextLimitAmount;
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.showAmounts(amount, nextLimitAmount);
        }
    }

    public class ShowOverdueDebtCommand extends ViewCommand<OverdraftView> {
        public final String message;

        ShowOverdueDebtCommand(String message) {
            super("showOverdueDebt", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.showOverdueDebt(message);
        }
    }

    /**
     * Tagged fillNextLimit; apply calls showNextLimit.
     */
    public class FillNextLimitCommand extends ViewCommand<OverdraftView> {
        public final String amount;
        public final String description;

        FillNextLimitCommand(String amount, String description) {
            super("fillNextLimit", AddToEndStrategy.class);
            this.amount = amount;
            this.description = description;
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.showNextLimit(amount, description);
        }
    }

    /**
     * Same tag and strategy as the credit-line error command, but typed for OverdraftView.
     */
    public class ShowErrorCommand extends ViewCommand<OverdraftView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Tagged showPDF, though apply calls showFile with whatever bytes were given.
     */
    public class ShowPdfCommand extends ViewCommand<OverdraftView> {
        public final byte[] file;

        ShowPdfCommand(byte[] file) {
            super("showPDF", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.showFile(file);
        }
    }

    /**
     * Carries no data; apply calls showLoader.
     */
    public class ShowLoadingCommand extends ViewCommand<OverdraftView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.showLoader();
        }
    }

    /**
     * Carries no data; apply calls hideLoader.
     */
    public class HideLoadingCommand extends ViewCommand<OverdraftView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(OverdraftView mvpView) {
            mvpView.hideLoader();
        }
    }
}
