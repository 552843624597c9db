/*
 * Moxy view state for SendEmailView. Each view method wraps its arguments in a command, records it
 * in viewCommands, forwards the call to every attached view, and then calls afterApply. Recorded
 * commands are replayed through their apply method when a view attaches later. Closing, validation
 * and error commands use OneExecutionStateStrategy, so each reaches a view once. The loading pair
 * uses AddToEndSingleStrategy, which keeps only the latest command of each class.
 */
package welrera.ru.commonapp.ui.sendEmailActivity;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SendEmailViewState extends MvpViewState<SendEmailView> implements SendEmailView {

    @Override
    public void closeScreen() {
        // beforeApply runs before the view check. A closeScreen call made while no view is
        // attached is therefore still kept and delivered on the next attach.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        this.viewCommands.beforeApply(showSuccessCommand);

        // With no view attached, the method returns before afterApply, so the one-time command is
        // not removed yet.
        if (this.hasNotView()) {
            return;
        }

        for (SendEmailView mViewCommand : this.views) {
            mViewCommand.closeScreen();
        }

        // Under the one-time strategy, afterApply removes the command, so a view attached later
        // does not close again.
        this.viewCommands.afterApply(showSuccessCommand);
    }

    @Override
    public void showValidation(SendEmailValidation validation) {
        ShowValidationErrorCommand showValidationErrorCommand = new ShowValidationErrorCommand(validation);
        this.viewCommands.beforeApply(showValidationErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SendEmailView mViewCommand : this.views) {
            mViewCommand.showValidation(validation);
        }

        this.viewCommands.afterApply(showValidationErrorCommand);
    }

    @Override
    public void showError(Throwable throwable, String defaultMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable, defaultMessage);
        this.viewCommands.beforeApply(showErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SendEmailView mViewCommand : this.views) {
            mViewCommand.showError(throwable, defaultMessage);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideProgress() {
        // Show and hide are separate command classes, and AddToEndSingleStrategy only replaces
        // commands of the same class. Example: showProgress, hideProgress, showProgress leaves the
        // queue as hide then show, so a reattached view ends with progress visible.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SendEmailView mViewCommand : this.views) {
            mViewCommand.hideProgress();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SendEmailView mViewCommand : this.views) {
            mViewCommand.showProgress();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays closeScreen. The tag passed to super is showSuccess, not the method name, but apply
     * decides which view method runs.
     */
    public class ShowSuccessCommand extends ViewCommand<SendEmailView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendEmailView mViewCommand) {
            mViewCommand.closeScreen();
        }
    }
    public class ShowValidationErrorCommand extends ViewCommand<SendEmailView> {
        public final SendEmailValidation validationError;


        ShowValidationErrorCommand(SendEmailValidation validationError) {
            super("showValidationError", OneExecutionStateStrategy.class);
            this.validationError = validationError;
        }

        @Override
        public void apply(SendEmailView mViewCommand) {
            mViewCommand.showValidation(this.validationError);
        }
    }
    public class ShowErrorCommand extends ViewCommand<SendEmailView> {
        public final Throwable throwable;
        public final String message;


        ShowErrorCommand(Throwable throwable, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
            this.message = message;
        }

        @Override
        public void apply(SendEmailView mViewCommand) {
            mViewCommand.showError(this.throwable, this.message);
        }
    }
    public class ShowLoadingCommand extends ViewCommand<SendEmailView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SendEmailView mViewCommand) {
            mViewCommand.showProgress();
        }
    }
    public class HideLoadingCommand extends ViewCommand<SendEmailView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SendEmailView mViewCommand) {
            mViewCommand.hideProgress();
        }
    }
}
