/*
 * Moxy view state standing between the refill action presenter and its views. Each of the six view
 * methods builds a command, registers it with viewCommands.beforeApply, forwards the call to every
 * attached view, then calls afterApply. When no view is attached the method returns right after
 * beforeApply, leaving the command queued for the next view to attach. All the commands use
 * OneExecutionStateStrategy, so afterApply removes a delivered command and a reattaching view gets
 * nothing replayed.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RefillFenbeRioActionViewState extends MvpViewState<RefillFenbeRioActionView> implements RefillFenbeRioActionView {
    @Override
    public void showValidationError(RefillFenbeRioValidation error) {
        ShowValidationErrorCommand command = new ShowValidationErrorCommand(error);

        // Must come before the hasNotView check: registering first is what keeps the command for a
        // view that attaches later.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays in the queue and reaches the next
        // view through apply.
        if (this.hasNotView()) {
            return;
        }

        for(RefillFenbeRioActionView view : this.views) {
            view.showValidationError(error);
        }

        // With the one-execution strategy this removes the command now that it has been delivered,
        // so it is not shown twice.
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the validation error so a view attaching later receives the same value through apply.
     */
    public class ShowValidationErrorCommand extends ViewCommand<RefillFenbeRioActionView> {
        public final RefillFenbeRioValidation error;

        ShowValidationErrorCommand(RefillFenbeRioValidation error) {
            // The tag names the command in the queue; the strategy class decides what beforeApply
            // and afterApply do with it.
            super("showValidationError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RefillFenbeRioActionView view) {
            view.showValidationError(this.error);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // An error issued while no view is attached is not lost: it waits in the queue and is
        // shown once to the next view.
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillFenbeRioActionView view : this.views) {
            view.showError(errorMessage);
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<RefillFenbeRioActionView> {
        /**
         * Holds the same text that showError received as errorMessage.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RefillFenbeRioActionView view) {
            view.showError(this.message);
        }
    }

    @Override
    public void hideLoading() {
        // Same pattern as the other methods: queue first, deliver, then drop once delivered.
        HideLoadingCommand command = new  HideLoadingCommand();

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillFenbeRioActionView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);

    }

    /**
     * Has no payload; the presence of the command in the queue is the whole instruction.
     */
    public class HideLoadingCommand extends ViewCommand<RefillFenbeRioActionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefillFenbeRioActionView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // If showLoading and hideLoading both arrive with no view attached, both wait in the queue
        // and are applied later in the order they were issued.
        ShowLoadingCommand command = new  ShowLoadingCommand();

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillFenbeRioActionView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<RefillFenbeRioActionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefillFenbeRioActionView view) {
            view.showLoading();
        }
    }

    /**
     * Position alone decides where each string lands: the first argument becomes
     * FillViewCommand.title and reaches the view's title parameter, the second becomes message.
     */
    @Override
    public void fillView(String contact, String recipientPhone) {
        FillViewCommand command = new FillViewCommand(contact, recipientPhone);

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillFenbeRioActionView view : this.views) {
            view.fillView(contact, recipientPhone);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps both strings in the order fillView received them, so a delayed apply passes them back
     * in that same order.
     */
    public class FillViewCommand extends ViewCommand<RefillFenbeRioActionView> {
        public final String title;
        public final String message;

        FillViewCommand(String title, String message) {
            super("fillView", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(RefillFenbeRioActionView view) {
            view.fillView(this.title, this.message);
        }
    }

    @Override
    public void showSuccessAlert() {
        // A success alert issued with no view attached is shown once to the next view that
        // attaches, then dropped.
        ShowSuccessAlertCommand command = new ShowSuccessAlertCommand();

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(RefillFenbeRioActionView view : this.views) {
            view.showSuccessAlert();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowSuccessAlertCommand extends ViewCommand<RefillFenbeRioActionView> {
        ShowSuccessAlertCommand() {
            super("showSuccessAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefillFenbeRioActionView view) {
            view.showSuccessAlert();
        }
    }
}
