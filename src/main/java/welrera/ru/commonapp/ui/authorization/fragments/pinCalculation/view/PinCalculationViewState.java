/*
 * Records and forwards every PinCalculationView call so that a view attaching later can be brought
 * up to date, using Moxy's view state. Each interface method wraps its arguments in a nested
 * ViewCommand and lets the inherited command queue decide whether to keep it. It then calls the
 * same method on every attached view and reports the command as applied. Each command's tag and
 * strategy choose whether it is replayed on attach, dropped after delivery, replaces queued
 * commands sharing its tag, clears the queue, or is never stored.
 */
package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view;

import javax.crypto.Cipher;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PinCalculationViewState extends MvpViewState<PinCalculationView> implements PinCalculationView {

    /**
     * Every method follows the same three steps. beforeApply queues the command according to its
     * strategy. The early return leaves it queued when no view is attached. afterApply lets
     * strategies such as one-execution remove it once delivered.
     */
    @Override
    public void openRegistration(final String webToken) {
        StartRegistrationWithWebTokenCommand openRegistrationCommand
                = new StartRegistrationWithWebTokenCommand(webToken);
        viewCommands.beforeApply(openRegistrationCommand);

        // With no view attached, afterApply is skipped. This one-execution command therefore stays
        // queued and is applied once the next view attaches.
        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.openRegistration(webToken);
        }

        viewCommands.afterApply(openRegistrationCommand);
    }

    @Override
    public void hideBlockingProgress() {
        // hideBlockingProgress travels as a ShowFullScreenLoaderCommand with the one-execution
        // strategy. It is removed from the queue after it reaches a view, so it is never replayed
        // twice.
        ShowFullScreenLoaderCommand hideBlockingProgressCommand
                = new ShowFullScreenLoaderCommand();
        viewCommands.beforeApply(hideBlockingProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.hideBlockingProgress();
        }

        viewCommands.afterApply(hideBlockingProgressCommand);
    }

    @Override
    public void showBiometricPrompt(final Cipher resultCipher) {
        // The Cipher is held in the command. A prompt requested while no view is attached is later
        // shown with that same Cipher.
        ShowBiometricDialogCommand showBiometricPromptCommand
                = new ShowBiometricDialogCommand(resultCipher);
        viewCommands.beforeApply(showBiometricPromptCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.showBiometricPrompt(resultCipher);
        }

        viewCommands.afterApply(showBiometricPromptCommand);
    }

    @Override
    public void navigateToMainScreen() {
        // SingleStateStrategy clears every earlier queued command before adding this one, so a
        // reattaching view replays only the navigation to the main screen.
        GotoMainScreenCommand navigateToMainScreenCommand
                = new GotoMainScreenCommand();
        viewCommands.beforeApply(navigateToMainScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.navigateToMainScreen();
        }

        viewCommands.afterApply(navigateToMainScreenCommand);
    }

    @Override
    public void showMessage(final String message) {
        // SkipStrategy never stores the command. The message reaches only views attached at the
        // moment of the call and is lost if there are none.
        ShowErrorCommand showMessageCommand
                = new ShowErrorCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void navigateBack() {
        // navigateBack also uses SingleStateStrategy through GoToLoginCommand. Any loader, error
        // or dialog queued earlier is discarded in favour of this navigation.
        GoToLoginCommand navigateBackCommand
                = new GoToLoginCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.navigateBack();
        }

        viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public void hideLoader() {
        // The show and hide loader commands share the tag "loader" under
        // AddToEndSingleTagStrategy, so each call removes the other's queued command. For example,
        // after showLoader then hideLoader, a new view replays only hideLoader.
        HideLoaderCommand hideLoaderCommand
                = new HideLoaderCommand();
        viewCommands.beforeApply(hideLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.hideLoader();
        }

        viewCommands.afterApply(hideLoaderCommand);
    }

    @Override
    public void showError(final Throwable throwable) {
        // Errors sit under their own tag with the single-tag strategy. After three failures, a new
        // view receives only the third Throwable.
        ResolveErrorCommand showErrorCommand
                = new ResolveErrorCommand(throwable);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoader() {
        ShowLoaderCommand showLoaderCommand
                = new ShowLoaderCommand();
        viewCommands.beforeApply(showLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.showLoader();
        }

        viewCommands.afterApply(showLoaderCommand);
    }

    @Override
    public void showPinInputState() {
        // AddToEndStrategy keeps every call. Calling showPinInputState three times makes a
        // reattaching view run it three times, in order with the other kept commands.
        InitLayoutForSecondTryingCommand showPinInputCommand
                = new InitLayoutForSecondTryingCommand();
        viewCommands.beforeApply(showPinInputCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.showPinInputState();
        }

        viewCommands.afterApply(showPinInputCommand);
    }

    @Override
    public void resetLoader() {
        // resetLoader is sent as a ShowWrongInputCommand with SkipStrategy. It is not kept, so a
        // view that attaches later never sees the reset.
        ShowWrongInputCommand resetLoaderCommand
                = new ShowWrongInputCommand();
        viewCommands.beforeApply(resetLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.resetLoader();
        }

        viewCommands.afterApply(resetLoaderCommand);
    }

    @Override
    public void showSkipDialog() {
        // This shares the "biometric_dialog" tag with showBiometricPrompt. Its single-tag strategy
        // removes a still-queued biometric prompt command, so only this skip dialog is replayed.
        ShowBiometricDialogPlainCommand showBiometricDialogCommand
                = new ShowBiometricDialogPlainCommand();
        viewCommands.beforeApply(showBiometricDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(PinCalculationView view: views) {
            view.showSkipDialog();
        }

        viewCommands.afterApply(showBiometricDialogCommand);
    }

    /**
     * Replays showPinInputState. Its tag string differs from the method name, and the strategy
     * uses only the class.
     */
    public class InitLayoutForSecondTryingCommand extends ViewCommand<PinCalculationView> {

        InitLayoutForSecondTryingCommand() {
            super("initLayoutForSecondTrying" , AddToEndStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.showPinInputState();
        }

    }

    /**
     * Carries resetLoader. Being skipped, it only ever runs on views attached when it is issued.
     */
    public class ShowWrongInputCommand extends ViewCommand<PinCalculationView> {

        ShowWrongInputCommand() {
            super("showWrongInput" , SkipStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.resetLoader();
        }

    }

    public class GoToLoginCommand extends ViewCommand<PinCalculationView> {

        GoToLoginCommand() {
            super("goToLogin" , SingleStateStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.navigateBack();
        }

    }

    /**
     * Shares the "loader" tag with HideLoaderCommand, which keeps at most one of the pair in the
     * queue.
     */
    public class ShowLoaderCommand extends ViewCommand<PinCalculationView> {

        ShowLoaderCommand() {
            super("loader" , AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.showLoader();
        }

    }

    public class HideLoaderCommand extends ViewCommand<PinCalculationView> {

        HideLoaderCommand() {
            super("loader" , AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.hideLoader();
        }

    }

    public class GotoMainScreenCommand extends ViewCommand<PinCalculationView> {

        GotoMainScreenCommand() {
            super("gotoMainScreen" , SingleStateStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.navigateToMainScreen();
        }

    }

    /**
     * Holds the text passed to showMessage. SkipStrategy means the field is read only during the
     * immediate delivery.
     */
    public class ShowErrorCommand extends ViewCommand<PinCalculationView> {

        public final String message;

        ShowErrorCommand(final String message) {
            super("showError" , SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.showMessage(message);
        }

    }

    /**
     * Keeps the Cipher until the prompt is delivered. The one-execution strategy then drops the
     * command, unless a ShowBiometricDialogPlainCommand with the same tag removed it first.
     */
    public class ShowBiometricDialogCommand extends ViewCommand<PinCalculationView> {

        public final Cipher cipher;

        ShowBiometricDialogCommand(final Cipher cipher) {
            super("biometric_dialog" , OneExecutionStateStrategy.class);
            this.cipher = cipher;
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.showBiometricPrompt(cipher);
        }

    }

    public class ShowBiometricDialogPlainCommand extends ViewCommand<PinCalculationView> {

        ShowBiometricDialogPlainCommand() {
            super("biometric_dialog" , AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.showSkipDialog();
        }

    }

    /**
     * Keeps the last Throwable for replay. A newer ResolveErrorCommand replaces it in the queue.
     */
    public class ResolveErrorCommand extends ViewCommand<PinCalculationView> {

        public final Throwable throwable;

        ResolveErrorCommand(final Throwable throwable) {
            super("resolveError" , AddToEndSingleTagStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.showError(throwable);
        }

    }

    /**
     * The web token stays in the queue until a view receives it once, then the command is removed.
     */
    public class StartRegistrationWithWebTokenCommand extends ViewCommand<PinCalculationView> {

        public final String webToken;

        StartRegistrationWithWebTokenCommand(final String webToken) {
            super("startRegistrationWithWebToken" , OneExecutionStateStrategy.class);
            this.webToken = webToken;
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.openRegistration(webToken);
        }

    }

    /**
     * Invokes hideBlockingProgress despite its class name. The one-execution strategy applies it
     * to a view at most once.
     */
    public class ShowFullScreenLoaderCommand extends ViewCommand<PinCalculationView> {

        ShowFullScreenLoaderCommand() {
            super("showFulScreenLoader" , OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PinCalculationView mvpView) {
            mvpView.hideBlockingProgress();
        }

    }
}
