/*
 * Moxy view state for the repeat invoice screen. Each view method builds a command, registers it
 * with viewCommands.beforeApply, calls the same method on every attached view, then calls
 * afterApply. When no view is attached it returns right after registering, so the command waits
 * for the next view. All five commands use OneExecutionStateStrategy, so afterApply drops a
 * delivered command and a reattaching view gets nothing replayed.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RefillInvoiceRepeatActionViewState extends MvpViewState<RefillInvoiceRepeatActionView> implements RefillInvoiceRepeatActionView {
    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);

        // Registering before the view check is what keeps the error for a view that is not
        // attached yet.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, leaving the command queued until a view attaches and
        // receives it through apply.
        if (this.hasNotView()) {
            return;
        }

        for(RefillInvoiceRepeatActionView view : this.views) {
            view.showError(errorMessage);
        }

        // Removes the delivered command so the same error is not shown again on reattach.
        this.viewCommands.afterApply(command);

    }

    public class ShowErrorCommand extends ViewCommand<RefillInvoiceRepeatActionView> {
        /**
         * Holds the same text that showError received as errorMessage.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RefillInvoiceRepeatActionView view) {
            view.showError(this.message);
        }
    }

    @Override
    public void hideLoading() {
        // Has no payload; being queued is the whole instruction, and it is dropped once delivered.
        HideLoadingCommand command = new  HideLoadingCommand();

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillInvoiceRepeatActionView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);

    }

    public class HideLoadingCommand extends ViewCommand<RefillInvoiceRepeatActionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefillInvoiceRepeatActionView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // A showLoading issued while detached is applied to the next view in issue order, ahead of
        // any later hideLoading.
        ShowLoadingCommand command = new  ShowLoadingCommand();

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillInvoiceRepeatActionView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<RefillInvoiceRepeatActionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefillInvoiceRepeatActionView view) {
            view.showLoading();
        }
    }

    @Override
    public void showSuccessAlert() {
        // An alert issued while no view is attached is shown once to the next attaching view, then
        // dropped.
        ShowSuccessAlertCommand command = new ShowSuccessAlertCommand();

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillInvoiceRepeatActionView view : this.views) {
            view.showSuccessAlert();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowSuccessAlertCommand extends ViewCommand<RefillInvoiceRepeatActionView> {
        ShowSuccessAlertCommand() {
            super("showSuccessAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefillInvoiceRepeatActionView view) {
            view.showSuccessAlert();
        }
    }

    @Override
    public void fillView(String email) {
        // The email is stored in the command so a delayed apply passes the same string.
        FillViewCommand command = new FillViewCommand(email);

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillInvoiceRepeatActionView view : this.views) {
            view.fillView(email);
        }

        this.viewCommands.afterApply(command);
    }

    public class FillViewCommand extends ViewCommand<RefillInvoiceRepeatActionView> {
        /**
         * Holds the email passed to fillView, kept for delivery through apply.
         */
        public final String text;

        FillViewCommand(String text) {
            super("fillView", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillInvoiceRepeatActionView view) {
            view.fillView(this.text);
        }
    }

}
