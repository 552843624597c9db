/*
 * Implements WebEntryView as a Moxy view state that records each view call as a command and
 * forwards it to every attached view. Each method follows the same steps: it wraps the arguments
 * in a command, and beforeApply places the command in the command queue according to its strategy.
 * If no view is attached, the method stops there. Otherwise it calls the same method on each view,
 * then calls afterApply. Views that attach later receive the queued commands, so the presenter can
 * call these methods whether or not a view exists.
 */
package welrera.ru.commonapp.ui.webEntry;

import javax.crypto.Cipher;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

public class WebEntryViewState extends MvpViewState<WebEntryView> implements WebEntryView {
    @Override
    public void setSettingsChanged(boolean newValue) {
        // The command is built and queued before the view check, so a call made while detached is
        // still kept and replayed when a view attaches.
        WebEntryViewState.InitDescriptionCommand command = new WebEntryViewState.InitDescriptionCommand(newValue);
        viewCommands.beforeApply(command);
        // This early return also skips afterApply, which the strategy sees only for calls that a
        // view actually received.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call directly here; the queued command exists for views
        // that attach later.
        for (WebEntryView view : views) {
            view.setSettingsChanged(newValue);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoginEnabled(boolean newValue) {
        WebEntryViewState.ShowEnterPincodeBtnCommand command = new WebEntryViewState.ShowEnterPincodeBtnCommand(newValue);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.setLoginEnabled(newValue);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setPersonalAccount(boolean newValue) {
        WebEntryViewState.ShowConfirmBtnCommand command = new WebEntryViewState.ShowConfirmBtnCommand(newValue);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.setPersonalAccount(newValue);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String error) {
        WebEntryViewState.ShowErrorCommand command = new WebEntryViewState.ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.showErrorMessage(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRejectMessage(String rejectNotificationString) {
        WebEntryViewState.OnRejectCommand command = new WebEntryViewState.OnRejectCommand(rejectNotificationString);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.showRejectMessage(rejectNotificationString);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void closeFragment(boolean isCanceled) {
        // Under AddToEndStrategy this close request stays queued, so a view that attaches later
        // receives it again during replay.
        WebEntryViewState.CloseFragmentCommand command = new WebEntryViewState.CloseFragmentCommand(isCanceled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.closeFragment(isCanceled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setBiometricEnabled(boolean visible) {
        WebEntryViewState.ShowInAppMessageLayoutCommand command = new WebEntryViewState.ShowInAppMessageLayoutCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.setBiometricEnabled(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onSuccess() {
        WebEntryViewState.OnSuccessCommand command = new WebEntryViewState.OnSuccessCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.onSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBiometricPrompt(Cipher cipher, boolean visible) {
        // With its single strategy, repeated prompt calls keep only the latest. For example, (c,
        // true) followed by (c, false) while detached means a view attaching later gets only (c,
        // false).
        WebEntryViewState.SetBiometricDialogVisibleCommand command = new WebEntryViewState.SetBiometricDialogVisibleCommand(cipher, visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebEntryView view : views) {
            view.showBiometricPrompt(cipher, visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command classes are non-static inner classes, so each one holds a reference to this view
     * state. Moxy strategies use the tag string passed to super to match commands.
     */
    public class InitDescriptionCommand extends ViewCommand<WebEntryView> {
        public final boolean settingsChanged;

        InitDescriptionCommand(boolean settingsChanged) {
            // AddToEndStrategy appends every call. Calls of true and then false made while
            // detached are both replayed in order, and the view ends in the false state.
            super("initDescription", AddToEndStrategy.class);
            this.settingsChanged = settingsChanged;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.setSettingsChanged(settingsChanged);
        }
    }

    public class ShowEnterPincodeBtnCommand extends ViewCommand<WebEntryView> {
        public final boolean isLoginEnabled;

        ShowEnterPincodeBtnCommand(boolean isLoginEnabled) {
            super("showEnterPincodeBtn", AddToEndStrategy.class);
            this.isLoginEnabled = isLoginEnabled;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.setLoginEnabled(isLoginEnabled);
        }
    }

    public class ShowConfirmBtnCommand extends ViewCommand<WebEntryView> {
        public final boolean visible;

        ShowConfirmBtnCommand(boolean visible) {
            super("showConfirmBtn", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.setPersonalAccount(visible);
        }
    }

    public class CloseFragmentCommand extends ViewCommand<WebEntryView> {
        public final boolean isCanceled;

        CloseFragmentCommand(boolean isCanceled) {
            super("closeFragment", AddToEndStrategy.class);
            this.isCanceled = isCanceled;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.closeFragment(isCanceled);
        }
    }

    public class OnRejectCommand extends ViewCommand<WebEntryView> {
        public final String rejectNotificationString;

        OnRejectCommand(String rejectNotificationString) {
            super("onReject", AddToEndStrategy.class);
            this.rejectNotificationString = rejectNotificationString;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.showRejectMessage(rejectNotificationString);
        }
    }

    /**
     * Has no arguments, so each queued instance only repeats the onSuccess callback.
     */
    public class OnSuccessCommand extends ViewCommand<WebEntryView> {
        OnSuccessCommand() {
            super("onSuccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.onSuccess();
        }
    }

    public class ShowInAppMessageLayoutCommand extends ViewCommand<WebEntryView> {
        public final boolean visible;

        ShowInAppMessageLayoutCommand(boolean visible) {
            super("showInAppMessageLayout", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.setBiometricEnabled(visible);
        }
    }

    public class SetBiometricDialogVisibleCommand extends ViewCommand<WebEntryView> {
        /**
         * The Cipher object is held as passed, and replay hands the same object to a view that
         * attaches later.
         */
        public final Cipher cipher;
        public final boolean isVisible;

        SetBiometricDialogVisibleCommand(Cipher cipher, boolean isVisible) {
            // AddToEndSingleStrategy removes any earlier command with this tag before adding the
            // new one, so at most one biometric prompt command stays queued.
            super("setBiometricDialogVisible", AddToEndSingleStrategy.class);
            this.cipher = cipher;
            this.isVisible = isVisible;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.showBiometricPrompt(cipher, isVisible);
        }
    }

    public class ShowErrorCommand extends ViewCommand<WebEntryView> {
        public final String error;

        ShowErrorCommand(String error) {
            // Every error is appended, so a view attaching later is shown each recorded message in
            // turn.
            super("showError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(WebEntryView mvpView) {
            mvpView.showErrorMessage(error);
        }
    }
}
