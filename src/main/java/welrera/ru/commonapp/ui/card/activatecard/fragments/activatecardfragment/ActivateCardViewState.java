/*
 * Records each call the presenter makes on ActivateCardView as a Moxy command, so that calls made
 * while the view is detached are not lost. Each interface method builds a command holding its
 * arguments and passes it to viewCommands.beforeApply so its strategy can queue it. It then
 * forwards the call directly to every attached view and finishes with afterApply. When no view is
 * attached, the method returns right after beforeApply, and the queued command is replayed through
 * its apply method when a view next attaches. AddToEndStrategy commands stay queued and replay on
 * every attach, while OneExecutionStateStrategy commands are removed once applied.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import welrera.ru.design.views.NotificationBanner;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ActivateCardViewState extends MvpViewState<ActivateCardView> implements ActivateCardView {
    /**
     * Carries the banner callback along with the texts. Under OneExecutionStateStrategy the error
     * is delivered once and is not shown again when the view re-attaches.
     */
    public class ShowErrorCommand extends ViewCommand<ActivateCardView> {

        public final String title;
        public final String message;
        public final String buttonText;
        public final Function1<? super NotificationBanner, Unit> action;

        ShowErrorCommand(String title, String message, String buttonText, Function1<? super NotificationBanner, Unit> action) {
            // The tag string and strategy class given to super decide how viewCommands treats this
            // command. Here the command runs once and is then dropped from the queue.
            super("showError", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
            this.action = action;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showError(title, message, buttonText, action);
        }
    }

    /**
     * Queued with AddToEndStrategy, so each hint stays in the queue. After three calls, a newly
     * attached view receives showHint three times, in the original order.
     */
    public class ShowCardNumberCommand extends ViewCommand<ActivateCardView> {

        public final String text;

        ShowCardNumberCommand(String text) {
            super("showCardNumber", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showHint(text);
        }
    }

    /**
     * A flag sent while detached is still delivered on attach, but it is then removed, so a later
     * reattach does not receive the loading state again.
     */
    public class ShowLoadingCommand extends ViewCommand<ActivateCardView> {

        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.setLoading(loading);
        }
    }

    public class HideLoadingCommand extends ViewCommand<ActivateCardView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Created by hideError and replays hideError; it holds no fields because that call takes
         * no arguments.
         */
        @Override
        public void apply(ActivateCardView v) {
            v.hideError();
        }
    }

    public class OpenChatScreenCommand extends ViewCommand<ActivateCardView> {

        OpenChatScreenCommand() {
            super("navigateToChat", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActivateCardView v) {
            v.openChatScreen();
        }
    }

    /**
     * Keeps the same array reference it was given, so on replay the view receives the array object
     * passed to showCardImage, not a copy.
     */
    public class ShowFileCommand extends ViewCommand<ActivateCardView> {

        public final byte[] image;
        public final int imageType;

        ShowFileCommand(byte[] image, int imageType) {
            super("showFile", OneExecutionStateStrategy.class);
            this.image = image;
            this.imageType = imageType;
        }

        @Override
        public void apply(ActivateCardView v) {
            // Both values are forwarded unchanged; this class does not interpret imageType.
            v.showCardImage(image, imageType);
        }
    }


    /**
     * Produced by showInfo; on replay it passes its title and message back to showInfo.
     */
    public class OnActivateCardCommand extends ViewCommand<ActivateCardView> {

        public final String title;
        public final String message;

        OnActivateCardCommand(String title, String message) {
            super("onActivateCard", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showInfo(title, message);
        }
    }

    /**
     * Produced by showCardNumber; the card number is delivered once, either immediately or on the
     * next attach.
     */
    public class OnSuccessSmsCodeCommand extends ViewCommand<ActivateCardView> {

        public final String cardNumber;

        OnSuccessSmsCodeCommand(String cardNumber) {
            super("onSuccessSmsCode", OneExecutionStateStrategy.class);
            this.cardNumber = cardNumber;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showCardNumber(cardNumber);
        }
    }

    /**
     * Produced by showErrorMessage; its single string is replayed once to the view's
     * showErrorMessage.
     */
    public class OnReissuedCardActivatedSuccessCommand extends ViewCommand<ActivateCardView> {

        public final String cardNumber;

        OnReissuedCardActivatedSuccessCommand(String cardNumber) {
            super("onReissuedCardActivatedSuccess", OneExecutionStateStrategy.class);
            this.cardNumber = cardNumber;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showErrorMessage(cardNumber);
        }
    }

    /**
     * Created by close() and queued with AddToEndStrategy, so the close call is kept and issued to
     * every view that attaches afterwards.
     */
    public class OnWrongSmsCodeCommand extends ViewCommand<ActivateCardView> {

        OnWrongSmsCodeCommand() {
            super("onWrongSmsCode", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActivateCardView v) {
            v.close();
        }
    }

    /**
     * Created by showDescription; each string it receives stays queued and is re-sent on every
     * attach.
     */
    public class ShowKeyWordCommand extends ViewCommand<ActivateCardView> {

        public final String keyWord;

        ShowKeyWordCommand(String keyWord) {
            super("showKeyWord", AddToEndStrategy.class);
            this.keyWord = keyWord;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showDescription(keyWord);
        }
    }

    public class RemoveKeyWordStepCommand extends ViewCommand<ActivateCardView> {

        RemoveKeyWordStepCommand() {
            super("removeKeyWordStep", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showContent();
        }
    }

    /**
     * Keeps both the status and the card number, so a reattached view is refilled with the same
     * pair.
     */
    public class FillCardViewCommand extends ViewCommand<ActivateCardView> {

        public final int status;
        public final String cardNumber;

        FillCardViewCommand(int status, String cardNumber) {
            super("fillCardView", AddToEndStrategy.class);
            this.status = status;
            this.cardNumber = cardNumber;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showCardStatus(status, cardNumber);
        }
    }

    /**
     * Created by hideProgress and kept in the queue, so each attaching view receives hideProgress
     * again.
     */
    public class ShowMobileNotUseDialogCommand extends ViewCommand<ActivateCardView> {

        ShowMobileNotUseDialogCommand() {
            super("showMobileNotUseDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActivateCardView v) {
            v.hideProgress();
        }
    }

    /**
     * The int and boolean are forwarded unchanged to setButtonState.
     */
    public class ShowConditionCommand extends ViewCommand<ActivateCardView> {

        public final int textRes;
        public final boolean enabled;

        ShowConditionCommand(int textRes, boolean enabled) {
            super("showCondition", AddToEndStrategy.class);
            this.textRes = textRes;
            this.enabled = enabled;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.setButtonState(textRes, enabled);
        }
    }

    /**
     * Created by showCardNumberError; the message stays queued and is shown again on each
     * reattach.
     */
    public class ShowToastAndExitCommand extends ViewCommand<ActivateCardView> {

        public final String message;

        ShowToastAndExitCommand(String message) {
            super("showToastAndExit", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showCardNumberError(message);
        }
    }

    /**
     * Created by hideLoading and kept in the queue, so every later attach replays hideLoading.
     */
    public class ShowCardProcessActivateToastAndExitCommand extends ViewCommand<ActivateCardView> {

        ShowCardProcessActivateToastAndExitCommand() {
            super("showCardProcessActivateToastAndExit", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActivateCardView v) {
            v.hideLoading();
        }
    }

    /**
     * Created by showMessageRes; the int is delivered once and then discarded from the queue.
     */
    public class ShowResultFragmentCommand extends ViewCommand<ActivateCardView> {

        public final int messageRes;

        ShowResultFragmentCommand(int messageRes) {
            super("showResultFragment", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showMessageRes(messageRes);
        }
    }

    /**
     * Created by showToast; because the strategy is AddToEnd, the same string is re-sent to the
     * view on every attach.
     */
    public class StartActivateCardCommand extends ViewCommand<ActivateCardView> {

        public final String cardNumber;

        StartActivateCardCommand(String cardNumber) {
            super("startActivateCard", AddToEndStrategy.class);
            this.cardNumber = cardNumber;
        }

        @Override
        public void apply(ActivateCardView v) {
            v.showToast(cardNumber);
        }
    }

    @Override
    public void showError(String title, String message, String buttonText, Function1<? super NotificationBanner, Unit> action) {
        ShowErrorCommand cmd = new ShowErrorCommand(title, message, buttonText, action);
        // beforeApply runs before the attached-view check, so the command is queued even when no
        // view is present. Without it, calls made while detached would never reach a view.
        viewCommands.beforeApply(cmd);
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return;
        }

        // Calls the view method directly rather than through cmd.apply; both end in the same
        // showError call with the same arguments.
        for (ActivateCardView v : views) {
            v.showError(title, message, buttonText, action);
        }

        // Under OneExecutionStateStrategy this removes the command that beforeApply just queued,
        // so an attached view sees the error once and a later attach does not repeat it.
        viewCommands.afterApply(cmd);
    }

    @Override
    public void openChatScreen() {
        OpenChatScreenCommand cmd = new OpenChatScreenCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.openChatScreen();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showCardImage(byte[] image, int imageType) {
        ShowFileCommand cmd = new ShowFileCommand(image, imageType);
        // The command is queued before the attached check even when the image array is large; the
        // queue keeps the array reference until the command is applied.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showCardImage(image, imageType);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showInfo(String title, String message) {
        OnActivateCardCommand cmd = new OnActivateCardCommand(title, message);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showInfo(title, message);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showCardNumber(String cardNumber) {
        OnSuccessSmsCodeCommand cmd = new OnSuccessSmsCodeCommand(cardNumber);
        // The call reaches every entry in views, so with two views attached both receive
        // showCardNumber, and then the command is dropped.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showCardNumber(cardNumber);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorMessage(String cardNumber) {
        OnReissuedCardActivatedSuccessCommand cmd = new OnReissuedCardActivatedSuccessCommand(cardNumber);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showErrorMessage(cardNumber);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void close() {
        OnWrongSmsCodeCommand cmd = new OnWrongSmsCodeCommand();
        // afterApply leaves this AddToEnd command in the queue, so close is replayed to views that
        // attach later, even though the current views were just closed.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.close();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showDescription(String keyWord) {
        ShowKeyWordCommand cmd = new ShowKeyWordCommand(keyWord);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showDescription(keyWord);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showContent() {
        RemoveKeyWordStepCommand cmd = new RemoveKeyWordStepCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showContent();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showCardStatus(int status, String cardNumber) {
        FillCardViewCommand cmd = new FillCardViewCommand(status, cardNumber);
        // showCardStatus(1, n) followed by showCardStatus(2, n) leaves both commands queued, and a
        // new view receives status 1 and then status 2.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showCardStatus(status, cardNumber);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideProgress() {
        ShowMobileNotUseDialogCommand cmd = new ShowMobileNotUseDialogCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.hideProgress();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void setButtonState(int textRes, boolean enabled) {
        ShowConditionCommand cmd = new ShowConditionCommand(textRes, enabled);
        // Calls such as (t, false) then (t, true) both stay queued; on attach they replay in
        // order, so the last call the view receives is (t, true).
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.setButtonState(textRes, enabled);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showCardNumberError(String message) {
        ShowToastAndExitCommand cmd = new ShowToastAndExitCommand(message);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showCardNumberError(message);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideLoading() {
        ShowCardProcessActivateToastAndExitCommand cmd = new ShowCardProcessActivateToastAndExitCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showMessageRes(int messageRes) {
        ShowResultFragmentCommand cmd = new ShowResultFragmentCommand(messageRes);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showMessageRes(messageRes);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showToast(String cardNumber) {
        StartActivateCardCommand cmd = new StartActivateCardCommand(cardNumber);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showToast(cardNumber);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        ShowLoadingCommand cmd = new ShowLoadingCommand(loading);
        // With no view attached, setLoading(true) then setLoading(false) both stay queued. On
        // attach they are applied in that order, and each is removed after being applied.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.setLoading(loading);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void showHint(String text) {
        ShowCardNumberCommand cmd = new ShowCardNumberCommand(text);
        // Every hint is appended here and never removed by afterApply, so the queue grows by one
        // command per call.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.showHint(text);
        }

        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideError() {
        HideLoadingCommand cmd = new HideLoadingCommand();
        // A one-execution command, so hideError called while detached is applied once on the next
        // attach and not on later ones.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (ActivateCardView v : views) {
            v.hideError();
        }

        viewCommands.afterApply(cmd);
    }
}
