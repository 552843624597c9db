/*
 * Moxy view state that sits between the GetCall presenter and its attached views. Each view method
 * wraps its arguments in a command and records it with viewCommands.beforeApply. It then forwards
 * the call to every attached view and reports delivery with afterApply. Every command uses
 * OneExecutionStateStrategy: a command delivered to attached views is dropped from the queue,
 * while one issued with no view attached stays queued for the next view that attaches.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetCallViewState extends MvpViewState<GetCallView> implements GetCallView {
    @Override
    public void dismissDialog() {
        GetCallViewState.DismissDialogCommand command = new GetCallViewState.DismissDialogCommand();
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued and is delivered once when
        // a view attaches.
        if (hasNotView()) {
            return;
        }

        for (GetCallView view : views) {
            view.dismissDialog();
        }

        // After delivery, afterApply lets the one-execution strategy remove the command, so a view
        // that reattaches later does not see it again.
        viewCommands.afterApply(command);
    }

    public class DismissDialogCommand extends ViewCommand<GetCallView> {

        DismissDialogCommand() {
            // The tag string identifies this command inside the queue.
            super("dismissDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetCallView view) {
            view.dismissDialog();
        }
    }

    @Override
    public void showError(String message) {
        GetCallViewState.ShowErrorCommand showErrorCommand = new GetCallViewState.ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (GetCallView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<GetCallView> {
        /**
         * Kept on the command so a replay to a later view shows the same text.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GetCallView view) {
            view.showError(message);
        }
    }

    @Override
    public void hideProgress() {
        // The command here is ShowLoadingCommand, tagged "showLoading", and its apply calls
        // hideProgress. A queued replay therefore hides the progress.
        GetCallViewState.ShowLoadingCommand showLoadingCommand = new GetCallViewState.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (GetCallView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(showLoadingCommand);

    }

    public class ShowLoadingCommand extends ViewCommand<GetCallView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetCallView view) {
            view.hideProgress();
        }
    }

    @Override
    public void showValidation(GetCallValidation error) {
        // The validation object is captured in the command so a view attaching later receives the
        // same value.
        GetCallViewState.ShowValidationErrorCommand validationErrorCommand = new GetCallViewState.ShowValidationErrorCommand(error);
        viewCommands.beforeApply(validationErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (GetCallView view : views) {
            view.showValidation(error);
        }

        viewCommands.afterApply(validationErrorCommand);
    }

    public class ShowValidationErrorCommand extends ViewCommand<GetCallView> {
        public final GetCallValidation validationError;

        ShowValidationErrorCommand(GetCallValidation validationError) {
            super("showValidationError", OneExecutionStateStrategy.class);
            this.validationError = validationError;
        }

        @Override
        public void apply(GetCallView view) {
            view.showValidation(validationError);
        }
    }

}
