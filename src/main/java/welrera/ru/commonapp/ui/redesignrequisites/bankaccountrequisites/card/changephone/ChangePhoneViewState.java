/*
 * Records and forwards every ChangePhoneView call for Moxy, so the presenter can talk to the
 * screen whether or not a view is attached. Each method builds a command, lets the command's
 * strategy update the stored queue through beforeApply, calls the same method on every attached
 * view, and then runs afterApply. MvpViewState replays the stored queue when a view attaches.
 * SkipStrategy commands are never stored, OneExecutionStateStrategy ones stay until delivered
 * once, and AddToEndSingleStrategy keeps only the latest command of its class.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ChangePhoneViewState extends MvpViewState<ChangePhoneView> implements ChangePhoneView {

    @Override
    public void showSmsSent() {
        ShowChangePhoneSuccessCommand command = new ShowChangePhoneSuccessCommand();
        // beforeApply comes before the view check, but SkipStrategy stores nothing here, so a
        // success raised while no view is attached is lost and not replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChangePhoneView view : views) {
            view.showSmsSent();
        }

        viewCommands.afterApply(command);
    }

    public class ShowChangePhoneSuccessCommand extends ViewCommand<ChangePhoneView> {


        ShowChangePhoneSuccessCommand() {
            super("showTopNotificationChangePhoneSuccess", SkipStrategy.class);
        }

        @Override
        public void apply(ChangePhoneView mvpView) {
            mvpView.showSmsSent();
        }
    }

    @Override
    public void showPhoneChanged(String cardHash, String cardName) {
        OpenSmsCodeFragmentCommand command = new OpenSmsCodeFragmentCommand(cardHash, cardName);
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped, so this OneExecutionStateStrategy command
        // stays queued and is delivered on the next attach; after delivery afterApply removes it,
        // so a later reattach does not repeat it.
        if (hasNotView()) return;

        for (ChangePhoneView view : views) {
            view.showPhoneChanged(cardHash, cardName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps cardHash and cardName so the call can be replayed with the same arguments after a
     * reattach.
     */
    public class OpenSmsCodeFragmentCommand extends ViewCommand<ChangePhoneView> {

        public final String cardHash;
        public final String cardName;

        OpenSmsCodeFragmentCommand(String cardHash, String cardName) {
            super("openSmsCodeFragment", OneExecutionStateStrategy.class);

            this.cardHash = cardHash;
            this.cardName = cardName;
        }

        @Override
        public void apply(ChangePhoneView mvpView) {
            mvpView.showPhoneChanged(cardHash, cardName);
        }
    }

    @Override
    public void setLoading(boolean value) {
        SetLoaderCommand command = new SetLoaderCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChangePhoneView view : views) {
            view.setLoading(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy drops the earlier SetLoaderCommand before adding this one, so a
     * reattaching view gets only the latest flag; for example, true followed by false replays just
     * false.
     */
    public class SetLoaderCommand extends ViewCommand<ChangePhoneView> {

        public final boolean value;

        SetLoaderCommand(boolean value) {
            super("setLoader", AddToEndSingleStrategy.class);

            this.value = value;
        }

        @Override
        public void apply(ChangePhoneView mvpView) {
            mvpView.setLoading(value);
        }
    }

    @Override
    public void showAccessDenied() {
        OnAttemptExceedCommand command = new OnAttemptExceedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChangePhoneView view : views) {
            view.showAccessDenied();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy, so the notice is kept while no view is attached and removed
     * once a view has received it.
     */
    public class OnAttemptExceedCommand extends ViewCommand<ChangePhoneView> {

        OnAttemptExceedCommand() {
            super("onAttemptExceed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePhoneView mvpView) {
            mvpView.showAccessDenied();
        }
    }

    @Override
    public void showWrongSmsCode() {
        OnWrongSmsCodeCommand command = new OnWrongSmsCodeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChangePhoneView view : views) {
            view.showWrongSmsCode();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy: a wrong-code notice raised while no view is attached is not kept.
     */
    public class OnWrongSmsCodeCommand extends ViewCommand<ChangePhoneView> {

        OnWrongSmsCodeCommand() {
            super("onWrongSmsCode", SkipStrategy.class);
        }

        @Override
        public void apply(ChangePhoneView mvpView) {
            mvpView.showWrongSmsCode();
        }
    }

    @Override
    public void showPhoneInputError() {
        ShowChangePhoneErrorCommand command = new ShowChangePhoneErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChangePhoneView view : views) {
            view.showPhoneInputError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy, as with the wrong-code and SMS-sent commands, so only views attached at call
     * time see it.
     */
    public class ShowChangePhoneErrorCommand extends ViewCommand<ChangePhoneView> {


        ShowChangePhoneErrorCommand() {
            super("showTopNotificationChangePhoneError", SkipStrategy.class);
        }

        @Override
        public void apply(ChangePhoneView mvpView) {
            mvpView.showPhoneInputError();
        }
    }

    @Override
    public void showErrorDialog() {
        CloseChangePhoneScreenCommand command = new CloseChangePhoneScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChangePhoneView view : views) {
            view.showErrorDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy, so the error dialog survives a detach and is shown once
     * after the next attach.
     */
    public class CloseChangePhoneScreenCommand extends ViewCommand<ChangePhoneView> {

        CloseChangePhoneScreenCommand() {
            super("closeChangePhoneScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePhoneView mvpView) {
            mvpView.showErrorDialog();
        }
    }
}
