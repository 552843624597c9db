/*
 * Moxy view state that stands between the options-dialog presenter and its attached
 * OptionsDialogView instances. Each interface method wraps its arguments in a ViewCommand, records
 * it through viewCommands.beforeApply, forwards the call to every attached view and then calls
 * afterApply. The command's strategy decides what survives for views that attach later:
 * SingleStateStrategy commands replace the whole queue, while SkipStrategy commands are never
 * queued. Command class names and tags differ from the methods they replay; for example,
 * hideDialog is recorded as CancelProcessCommand.
 */
package welrera.ru.commonapp.ui.tariffs.options;

import app.options.flow.ConfirmListener;
import app.options.flow.SmsCodeFlow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * views and viewCommands come from MvpViewState, and every override keeps the same order: record
 * the command, return if no view is attached, deliver the call, then notify afterApply.
 */
public class ConnectOptionViewState extends MvpViewState<OptionsDialogView> implements OptionsDialogView {
    @Override
    public void showInfo(String title, String message) {
        // Recorded as ShowDialogLoadingCommand with SkipStrategy, so when no view is attached this
        // info message is dropped rather than replayed.
        ShowDialogLoadingCommand showDialogLoadingCommand = new ShowDialogLoadingCommand(title, message);
        viewCommands.beforeApply(showDialogLoadingCommand);

        // Returning before afterApply leaves the command where beforeApply put it; for
        // SingleStateStrategy commands that is the only queued entry a later view receives.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same arguments, in the iteration order of views.
        for (OptionsDialogView view : views) {
            view.showInfo(title, message);
        }

        // Runs only after delivery to all views, so the strategy can adjust the queue once the
        // call has been shown.
        viewCommands.afterApply(showDialogLoadingCommand);
    }

    @Override
    public void showError(String message) {
        // SingleStateStrategy clears all earlier commands, so a view attaching later sees just
        // this error message.
        ShowWrongTariffFailedDialogCommand showWrongTariffFailedDialogCommand = new ShowWrongTariffFailedDialogCommand(message);
        viewCommands.beforeApply(showWrongTariffFailedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showWrongTariffFailedDialogCommand);
    }

    @Override
    public void showSuccess(String title, String message) {
        // SkipStrategy: success reaches only the views attached at this moment.
        ShowConnectOptionSuccessDialogCommand showConnectOptionSuccessDialogCommand =
                new ShowConnectOptionSuccessDialogCommand(title, message);
        viewCommands.beforeApply(showConnectOptionSuccessDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.showSuccess(title, message);
        }

        viewCommands.afterApply(showConnectOptionSuccessDialogCommand);
    }

    @Override
    public void showFailure(String title, String message) {
        // Failure uses SingleStateStrategy and, like showError, becomes the only replayed command.
        ShowConnectOptionFailedDialogCommand showConnectOptionFailedDialogCommand =
                new ShowConnectOptionFailedDialogCommand(title, message);
        viewCommands.beforeApply(showConnectOptionFailedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.showFailure(title, message);
        }

        viewCommands.afterApply(showConnectOptionFailedDialogCommand);
    }

    @Override
    public void showException(Throwable t) {
        // The Throwable object is kept in the command and passed again to views that attach later.
        ShowOptionOperationErrorCommand showOptionOperationErrorCommand =
                new ShowOptionOperationErrorCommand(t);
        viewCommands.beforeApply(showOptionOperationErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.showException(t);
        }

        viewCommands.afterApply(showOptionOperationErrorCommand);
    }

    @Override
    public void continueSigner() {
        // continueSigner is recorded under the tag onWrongSmsCode and carries no arguments.
        OnWrongSmsCodeCommand onWrongSmsCodeCommand = new OnWrongSmsCodeCommand();
        viewCommands.beforeApply(onWrongSmsCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.continueSigner();
        }

        viewCommands.afterApply(onWrongSmsCodeCommand);
    }

    @Override
    public void showSmsCode(String title, SmsCodeFlow.SmsCodeEnteredCallbacks callback, String fragmentTag) {
        // The constructor parameters are named phone, callbacks and title, so the title lands in
        // phone and fragmentTag lands in title. apply passes them back in the same positions, so
        // the view receives the original arguments.
        ShowSmsFragmentCommand showSmsFragmentCommand = new ShowSmsFragmentCommand(title, callback, fragmentTag);
        viewCommands.beforeApply(showSmsFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.showSmsCode(title, callback, fragmentTag);
        }

        viewCommands.afterApply(showSmsFragmentCommand);
    }

    @Override
    public void hideDialog() {
        // hideDialog replaces the queue with CancelProcessCommand, so a reattached view is told
        // only to hide the dialog, not to show any earlier one.
        CancelProcessCommand cancelProcessCommand = new CancelProcessCommand();
        viewCommands.beforeApply(cancelProcessCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(cancelProcessCommand);
    }

    @Override
    public void dismissSigner() {
        // dismissSigner is recorded as CloseSmsFragmentCommand under SingleStateStrategy.
        CloseSmsFragmentCommand closeSmsFragmentCommand = new CloseSmsFragmentCommand();
        viewCommands.beforeApply(closeSmsFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.dismissSigner();
        }

        viewCommands.afterApply(closeSmsFragmentCommand);
    }

    @Override
    public void stopSigner() {
        // stopSigner is recorded as OnAttemptsExceededCommand, and replay calls stopSigner again.
        OnAttemptsExceededCommand onAttemptsExceededCommand = new OnAttemptsExceededCommand();
        viewCommands.beforeApply(onAttemptsExceededCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.stopSigner();
        }

        viewCommands.afterApply(onAttemptsExceededCommand);
    }

    @Override
    public void showConfirm(String title, String value, ConfirmListener callback) {
        // The value argument is stored in the command's message field, and the listener object is
        // kept for replay.
        ShowConfirmConnectOptionCommand showConfirmConnectOptionCommand =
                new ShowConfirmConnectOptionCommand(title, value, callback);
        viewCommands.beforeApply(showConfirmConnectOptionCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsDialogView view : views) {
            view.showConfirm(title, value, callback);
        }

        viewCommands.afterApply(showConfirmConnectOptionCommand);
    }

    /**
     * Each nested command holds the call's arguments, and its apply re-invokes the matching view
     * method; super receives a tag and the strategy class.
     */
    public class CancelProcessCommand extends ViewCommand<OptionsDialogView> {
        CancelProcessCommand() {
            super("cancelProcess", SingleStateStrategy.class);
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.hideDialog();
        }
    }

    public class CloseSmsFragmentCommand extends ViewCommand<OptionsDialogView> {
        CloseSmsFragmentCommand() {
            super("closeSmsFragment", SingleStateStrategy.class);
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.dismissSigner();
        }
    }

    public class OnWrongSmsCodeCommand extends ViewCommand<OptionsDialogView> {
        OnWrongSmsCodeCommand() {
            // Replay of this command calls continueSigner.
            super("onWrongSmsCode", SingleStateStrategy.class);
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.continueSigner();
        }
    }

    public class OnAttemptsExceededCommand extends ViewCommand<OptionsDialogView> {
        OnAttemptsExceededCommand() {
            super("onAttemptsExceeded", SingleStateStrategy.class);
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.stopSigner();
        }
    }

    public class ShowConfirmConnectOptionCommand extends ViewCommand<OptionsDialogView> {
        public final String title;
        public final String message;
        /**
         * Replay hands this same listener object to the newly attached view.
         */
        public final ConfirmListener listener;

        ShowConfirmConnectOptionCommand(String title, String message, ConfirmListener listener) {
            super("showConfirmConnectOption", SingleStateStrategy.class);
            this.title = title;
            this.message = message;
            this.listener = listener;
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.showConfirm(title, message, listener);
        }
    }

    public class ShowConnectOptionFailedDialogCommand extends ViewCommand<OptionsDialogView> {
        public final String title;
        public final String message;

        ShowConnectOptionFailedDialogCommand(String title, String message) {
            super("showConnectOptionFailedDialog", SingleStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.showFailure(title, message);
        }
    }

    public class ShowConnectOptionSuccessDialogCommand extends ViewCommand<OptionsDialogView> {
        public final String title;
        public final String message;

        ShowConnectOptionSuccessDialogCommand(String title, String message) {
            // Registered with SkipStrategy, so it is never stored in the queue.
            super("showConnectOptionSuccessDialog", SkipStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.showSuccess(title, message);
        }
    }

    public class ShowDialogLoadingCommand extends ViewCommand<OptionsDialogView> {
        public final String title;
        public final String message;

        ShowDialogLoadingCommand(String title, String message) {
            // Also SkipStrategy, so showInfo calls made through this class are not replayed.
            super("showDialogLoading", SkipStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.showInfo(title, message);
        }
    }

    public class ShowOptionOperationErrorCommand extends ViewCommand<OptionsDialogView> {
        public final Throwable throwable;

        ShowOptionOperationErrorCommand(Throwable throwable) {
            super("showOptionOperationError", SingleStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            // Hands back the stored Throwable, so a late view receives the same exception
            // instance.
            viewImpl.showException(throwable);
        }
    }

    public class ShowSmsFragmentCommand extends ViewCommand<OptionsDialogView> {
        public final String phone;
        public final SmsCodeFlow.SmsCodeEnteredCallbacks callbacks;
        public final String title;

        ShowSmsFragmentCommand(String phone, SmsCodeFlow.SmsCodeEnteredCallbacks callbacks, String title) {
            // SkipStrategy here too, so this view state does not show the SMS screen again after
            // reattach.
            super("showSmsFragment", SkipStrategy.class);
            this.phone = phone;
            this.callbacks = callbacks;
            this.title = title;
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            viewImpl.showSmsCode(phone, callbacks, title);
        }
    }

    public class ShowWrongTariffFailedDialogCommand extends ViewCommand<OptionsDialogView> {
        public final String message;

        ShowWrongTariffFailedDialogCommand(String message) {
            super("showWrongTariffFailedDialog", SingleStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OptionsDialogView viewImpl) {
            // Replays showError with the message captured at call time.
            viewImpl.showError(message);
        }
    }
}
