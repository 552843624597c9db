/*
 * Records each call a presenter makes on CardRequisitesView as a ViewCommand and forwards it to
 * every attached view, so a view that attaches later can be brought up to date from the stored
 * queue. Each public method works in the same order: build the command, let its strategy update
 * the queue in viewCommands.beforeApply, return early when no view is attached, call the same
 * method on each view in views, then let the strategy finish in afterApply. The strategy class
 * given to each command decides what is replayed. AddToEndStrategy keeps every call,
 * AddToEndSingleStrategy keeps only the newest command of its class, OneExecutionStateStrategy
 * keeps a command only until it has been delivered once, and SkipStrategy records nothing.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import android.content.Intent;

import java.util.List;

import app.card2.CardInfo;
import app.renrivan.RenriVanAction;
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisites;
import welrera.ru.repository.bankaccounts.datamodel.BankCard;
import welrera.ru.repository.bankaccounts.datamodel.ChangePermission;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * views and viewCommands come from MvpViewState and are shared by every method below: views holds
 * the attached views and viewCommands holds the replay queue. Nothing in this class clears the
 * queue, so AddToEndStrategy commands pile up one entry per call.
 */
public class CardRequisitesViewState extends MvpViewState<CardRequisitesView> implements CardRequisitesView {

    /**
     * Uses AddToEndStrategy, so every showLoading call stays queued and replays in call order with
     * hideLoading. For example, showLoading, hideLoading, showLoading queues three entries, and a
     * recreated view runs all three and ends showing loading.
     */
    public class ShowLoadingCommand extends ViewCommand<CardRequisitesView> {
        ShowLoadingCommand() {
            // The string passed to super is the command's tag. AddToEndStrategy does not read it,
            // so only call order decides where this command sits in the queue.
            super("hideWarningAndError", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // beforeApply runs before the view check, so the call is queued even when nothing is
        // attached. Under AddToEndStrategy the command is appended to the end of the queue.
        viewCommands.beforeApply(command);

        // With no view attached, the loop and afterApply are skipped. The queued command is
        // applied when a view next attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call directly rather than through command.apply. Both
        // reach the same view method with the same arguments.
        for (CardRequisitesView view : views) {
            view.showLoading();
        }

        // For AddToEndStrategy, afterApply leaves the queue as it is, and the command stays for
        // later replays. One-execution commands below depend on this step to be dropped.
        viewCommands.afterApply(command);
    }

    /**
     * Also appended and kept, so a recreated view sees the full showLoading and hideLoading
     * history replayed rather than only the latest of the two.
     */
    public class HideLoadingCommand extends ViewCommand<CardRequisitesView> {
        HideLoadingCommand() {
            super("showCardActivationInProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.hideLoading();
        }
    }

        @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply. A
     * call made with no view therefore waits and starts the activity at the next attach, but a
     * later recreation does not start it again.
     */
    public class StartActivateCardActivityCommand extends ViewCommand<CardRequisitesView> {
        /**
         * Stored as the reference passed in and handed to the view unchanged.
         */
        public final String cardId;
        StartActivateCardActivityCommand(String cardId) {
            super("startActivateCardActivity", OneExecutionStateStrategy.class);
            this.cardId = cardId;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.startActivateCardActivity(cardId);
        }
    }

    @Override
    public void startActivateCardActivity(String cardId) {
        StartActivateCardActivityCommand command = new StartActivateCardActivityCommand(cardId);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.startActivateCardActivity(cardId);
        }

        // Removes the command after the views present now have received it. A view that attaches
        // afterwards does not get it.
        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy keeps this command after delivery, so a view recreated after closeScreen
     * receives closeScreen again when the queue is replayed.
     */
    public class CloseScreenCommand extends ViewCommand<CardRequisitesView> {
        CloseScreenCommand() {
            super("showCardPreparingBanner", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.closeScreen();
        }
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The callback is kept in the queue and passed again to each newly attached view. The lambda,
     * and what it captures, stays referenced as long as the command is queued.
     */
    public class RequestConfirmationCommand extends ViewCommand<CardRequisitesView> {
        public final Function0<Unit> confirmation;
        RequestConfirmationCommand(Function0<Unit> confirmation) {
            super("showSamsungPayNotReadyDialog", AddToEndStrategy.class);
            this.confirmation = confirmation;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.requestConfirmation(confirmation);
        }
    }

    @Override
    public void requestConfirmation(Function0<Unit> confirmation) {
        RequestConfirmationCommand command = new RequestConfirmationCommand(confirmation);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.requestConfirmation(confirmation);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution: the message reaches the views attached at call time, or the first view to
     * attach if none is. It is then removed and not shown again on recreation.
     */
    public class ShowErrorMessageCommand extends ViewCommand<CardRequisitesView> {
        public final String message;
        ShowErrorMessageCommand(String message) {
            super("openCreateStatementScreen", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showErrorMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes any earlier SelectCardCommand before queuing this one. For
     * example, selectCard(0) then selectCard(2) leaves only position 2 to replay. The boxed
     * Integer is passed through without a null check.
     */
    public class SelectCardCommand extends ViewCommand<CardRequisitesView> {
        public final Integer position;
        SelectCardCommand(Integer position) {
            super("cardChangedInCardsAdapter", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.selectCard(position);
        }
    }

    @Override
    public void selectCard(Integer position) {
        SelectCardCommand command = new SelectCardCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.selectCard(position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy keeps nothing in the queue, so hideDialog reaches only the views attached at
     * call time and is not replayed after recreation.
     */
    public class HideDialogCommand extends ViewCommand<CardRequisitesView> {
        HideDialogCommand() {
            super("showProvisioningErrorDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.hideDialog();
        }
    }

    @Override
    public void hideDialog() {
        HideDialogCommand command = new HideDialogCommand();
        viewCommands.beforeApply(command);

        // For a SkipStrategy command, beforeApply added nothing, so this return drops the call
        // entirely.
        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept after delivery, so every showSuccess call is replayed to a recreated view in order with
     * the other queued commands.
     */
    public class ShowSuccessCommand extends ViewCommand<CardRequisitesView> {
        ShowSuccessCommand() {
            super("showHideCardErrorBanner", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showSuccess();
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand command = new ShowSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept like ShowRetryCommand, so the later of the two in call order sets the retry state after
     * replay. For example, showRetry then hideRetry leaves it hidden.
     */
    public class HideRetryCommand extends ViewCommand<CardRequisitesView> {
        HideRetryCommand() {
            super("hideCardSuccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.hideRetry();
        }
    }

    @Override
    public void hideRetry() {
        HideRetryCommand command = new HideRetryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.hideRetry();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Every call is kept. setCardFrozen(true) followed by setCardFrozen(false) replays both, in
     * that order, leaving the view with false.
     */
    public class SetCardFrozenCommand extends ViewCommand<CardRequisitesView> {
        public final boolean frozen;
        SetCardFrozenCommand(boolean frozen) {
            super("setSendRequisitesVisibility", AddToEndStrategy.class);
            this.frozen = frozen;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setCardFrozen(frozen);
        }
    }

    @Override
    public void setCardFrozen(boolean frozen) {
        SetCardFrozenCommand command = new SetCardFrozenCommand(frozen);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setCardFrozen(frozen);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest ShowMessageCommand stays queued, and it is not removed after delivery. The
     * last message is therefore shown again each time a view is recreated.
     */
    public class ShowMessageCommand extends ViewCommand<CardRequisitesView> {
        public final String message;
        ShowMessageCommand(String message) {
            super("showActivateCardError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Appended and kept, like hideRetry. After recreation, recorded showRetry and hideRetry calls
     * replay in call order.
     */
    public class ShowRetryCommand extends ViewCommand<CardRequisitesView> {
        ShowRetryCommand() {
            super("showSuccessRequested", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showRetry();
        }
    }

    @Override
    public void showRetry() {
        ShowRetryCommand command = new ShowRetryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showRetry();
        }
        // No strategy in this class removes it later, so each showRetry call adds one more queued
        // entry.
        viewCommands.afterApply(command);
    }

    /**
     * Appended and kept, like showRetry and hideRetry, so a recreated view replays them in call
     * order and ends with the content shown after a successful load.
     */
    public class HideCardLoadingCommand extends ViewCommand<CardRequisitesView> {
        HideCardLoadingCommand() {
            super("hideLoadingDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.hideCardLoading();
        }
    }

    @Override
    public void hideCardLoading() {
        HideCardLoadingCommand command = new HideCardLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.hideCardLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The Intent is kept by reference until delivered once. An openSettings call made with no
     * view attached waits for the next attach.
     */
    public class OpenSettingsCommand extends ViewCommand<CardRequisitesView> {
        public final Intent intent;
        OpenSettingsCommand(Intent intent) {
            super("showMirPayNotReadyDialog", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.openSettings(intent);
        }
    }

    @Override
    public void openSettings(Intent intent) {
        OpenSettingsCommand command = new OpenSettingsCommand(intent);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.openSettings(intent);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This command and the Status, Result and Error commands below take the same two arguments but
     * are separate classes, each with AddToEndStrategy. All four replay interleaved, strictly in
     * call order.
     */
    public class ShowCardRequestCommand extends ViewCommand<CardRequisitesView> {
        public final CardRequestData requestData;
        public final boolean flag;
        ShowCardRequestCommand(CardRequestData requestData, boolean flag) {
            super("showCardExpiringSoonBannerForPlastic", AddToEndStrategy.class);
            this.requestData = requestData;
            this.flag = flag;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardRequest(requestData, flag);
        }
    }

    @Override
    public void showCardRequest(CardRequestData requestData, boolean flag) {
        ShowCardRequestCommand command = new ShowCardRequestCommand(requestData, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardRequest(requestData, flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest action survives in the queue. Earlier showCardOffer calls are dropped when a
     * new one arrives, and the last one is replayed on every attach.
     */
    public class ShowCardOfferCommand extends ViewCommand<CardRequisitesView> {
        public final RenriVanAction action;
        ShowCardOfferCommand(RenriVanAction action) {
            super("setActivateOrCreateRenriVanVisibility", AddToEndSingleStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardOffer(action);
        }
    }

    @Override
    public void showCardOffer(RenriVanAction action) {
        ShowCardOfferCommand command = new ShowCardOfferCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardOffer(action);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The array, card and token are kept by reference for as long as the command is queued, and
     * AddToEndStrategy keeps every call. Changes made to the array after the call are visible when
     * it replays.
     */
    public class ShowCardImageCommand extends ViewCommand<CardRequisitesView> {
        public final byte[] data;
        public final BankCard card;
        public final String token;
        ShowCardImageCommand(byte[] data, BankCard card, String token) {
            super("onPushProvisioningDataReceived", AddToEndStrategy.class);
            this.data = data;
            this.card = card;
            this.token = token;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardImage(data, card, token);
        }
    }

    @Override
    public void showCardImage(byte[] data, BankCard card, String token) {
        ShowCardImageCommand command = new ShowCardImageCommand(data, card, token);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardImage(data, card, token);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once and then removed, so a recreated view does not get its blocked state back
     * from this command.
     */
    public class ShowBlockedStateCommand extends ViewCommand<CardRequisitesView> {
        public final boolean blocked;
        ShowBlockedStateCommand(boolean blocked) {
            super("showRequestLoader", OneExecutionStateStrategy.class);
            this.blocked = blocked;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showBlockedState(blocked);
        }
    }

    @Override
    public void showBlockedState(boolean blocked) {
        ShowBlockedStateCommand command = new ShowBlockedStateCommand(blocked);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showBlockedState(blocked);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Same arguments and strategy as ShowCardRequestCommand. Each call is kept and replayed in
     * order.
     */
    public class ShowCardRequestStatusCommand extends ViewCommand<CardRequisitesView> {
        public final CardRequestData requestData;
        public final boolean flag;
        ShowCardRequestStatusCommand(CardRequestData requestData, boolean flag) {
            super("showCardExpiredBanner", AddToEndStrategy.class);
            this.requestData = requestData;
            this.flag = flag;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardRequestStatus(requestData, flag);
        }
    }

    @Override
    public void showCardRequestStatus(CardRequestData requestData, boolean flag) {
        ShowCardRequestStatusCommand command = new ShowCardRequestStatusCommand(requestData, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardRequestStatus(requestData, flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Appended and kept for every call, independent of the sibling request commands because
     * replacement is not involved.
     */
    public class ShowCardRequestResultCommand extends ViewCommand<CardRequisitesView> {
        public final CardRequestData requestData;
        public final boolean flag;
        ShowCardRequestResultCommand(CardRequestData requestData, boolean flag) {
            super("showCardExpiringSoonBannerForVirtual", AddToEndStrategy.class);
            this.requestData = requestData;
            this.flag = flag;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardRequestResult(requestData, flag);
        }
    }

    @Override
    public void showCardRequestResult(CardRequestData requestData, boolean flag) {
        ShowCardRequestResultCommand command = new ShowCardRequestResultCommand(requestData, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardRequestResult(requestData, flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Appended and kept. Queued error calls replay even after later status or result calls.
     */
    public class ShowCardRequestErrorCommand extends ViewCommand<CardRequisitesView> {
        public final CardRequestData requestData;
        public final boolean flag;
        ShowCardRequestErrorCommand(CardRequestData requestData, boolean flag) {
            super("showCardLockedByUserBanner", AddToEndStrategy.class);
            this.requestData = requestData;
            this.flag = flag;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardRequestError(requestData, flag);
        }
    }

    @Override
    public void showCardRequestError(CardRequestData requestData, boolean flag) {
        ShowCardRequestErrorCommand command = new ShowCardRequestErrorCommand(requestData, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardRequestError(requestData, flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Unlike showLoading and hideLoading, only the newest setLoading call is kept. For example,
     * setLoading(true) then setLoading(false) replays just false.
     */
    public class SetLoadingCommand extends ViewCommand<CardRequisitesView> {
        public final boolean enabled;
        SetLoadingCommand(boolean enabled) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setLoading(enabled);
        }
    }

    @Override
    public void setLoading(boolean enabled) {
        SetLoadingCommand command = new SetLoadingCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setLoading(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The view receives the account number as first and the balance as second. Only the newest
     * call is kept, with the list held by reference, so later changes to that list appear on
     * replay.
     */
    public class ShowAccountInfoCommand extends ViewCommand<CardRequisitesView> {
        public final String first;
        public final String second;
        public final BankCard card;
        public final List<BankCard> cards;
        ShowAccountInfoCommand(String first, String second, BankCard card,
                List<BankCard> cards) {
            super("showCvcAndPan", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
            this.card = card;
            this.cards = cards;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showAccountInfo(first, second, card, cards);
        }
    }

    @Override
    public void showAccountInfo(String accountNumber, String accountBalance, BankCard card, List<BankCard> cards) {
        // Arguments map by position: accountNumber to first, accountBalance to second, then the
        // card and the list.
        ShowAccountInfoCommand command = new ShowAccountInfoCommand(accountNumber, accountBalance, card, cards);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showAccountInfo(accountNumber, accountBalance, card, cards);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Every call is queued and replayed, so a recreated view receives each permission in the order
     * they were sent.
     */
    public class ShowCardInfoCommand extends ViewCommand<CardRequisitesView> {
        public final ChangePermission permission;
        ShowCardInfoCommand(ChangePermission permission) {
            super("updatePinButton", AddToEndStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardInfo(permission);
        }
    }

    @Override
    public void showCardInfo(ChangePermission permission) {
        ShowCardInfoCommand command = new ShowCardInfoCommand(permission);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardInfo(permission);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-execution, with cardPhone stored as first and cardDate as second. The summary is
     * delivered once and not replayed on recreation.
     */
    public class ShowCardSummaryCommand extends ViewCommand<CardRequisitesView> {
        public final String first;
        public final String second;
        public final boolean flag;
        ShowCardSummaryCommand(String first, String second, boolean flag) {
            super("changePinViaAPI", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
            this.flag = flag;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardSummary(first, second, flag);
        }
    }

    @Override
    public void showCardSummary(String cardPhone, String cardDate, boolean flag) {
        ShowCardSummaryCommand command = new ShowCardSummaryCommand(cardPhone, cardDate, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardSummary(cardPhone, cardDate, flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest card info is replayed. An earlier ShowCardDetailsCommand is removed when a
     * new one is queued.
     */
    public class ShowCardDetailsCommand extends ViewCommand<CardRequisitesView> {
        public final CardInfo cardInfo;
        ShowCardDetailsCommand(CardInfo cardInfo) {
            super("openCardIdInfo", AddToEndSingleStrategy.class);
            this.cardInfo = cardInfo;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardDetails(cardInfo);
        }
    }

    @Override
    public void showCardDetails(CardInfo cardInfo) {
        ShowCardDetailsCommand command = new ShowCardDetailsCommand(cardInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardDetails(cardInfo);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once, waiting for a view if none is attached, then removed from the queue.
     */
    public class ShowSuccessMessageCommand extends ViewCommand<CardRequisitesView> {
        ShowSuccessMessageCommand() {
            super("showErrorWhileRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showSuccessMessage();
        }
    }

    @Override
    public void showSuccessMessage() {
        ShowSuccessMessageCommand command = new ShowSuccessMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showSuccessMessage();
        }
        viewCommands.afterApply(command);
    }



    /**
     * Kept after delivery, so a view recreated later runs showPinChanged again as part of the
     * replay.
     */
    public class ShowPinChangedCommand extends ViewCommand<CardRequisitesView> {
        ShowPinChangedCommand() {
            super("showCardInProgressView", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showPinChanged();
        }
    }

    @Override
    public void showPinChanged() {
        ShowPinChangedCommand command = new ShowPinChangedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showPinChanged();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The booleans arrive as allowPinCheck, hasSamsung and canAdd and are stored as first, second
     * and third. Every call is appended and replayed in order.
     */
    public class SetCardButtonsCommand extends ViewCommand<CardRequisitesView> {
        public final boolean first;
        public final boolean second;
        public final boolean third;
        SetCardButtonsCommand(boolean first, boolean second, boolean third) {
            super("showActions", AddToEndStrategy.class);
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setCardButtons(first, second, third);
        }
    }

    @Override
    public void setCardButtons(boolean allowPinCheck, boolean hasSamsung, boolean canAdd) {
        SetCardButtonsCommand command = new SetCardButtonsCommand(allowPinCheck, hasSamsung, canAdd);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setCardButtons(allowPinCheck, hasSamsung, canAdd);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Separate from the Mir Pay and Google Pay commands, so calls to each button's method are
     * queued independently and all replay in call order.
     */
    public class SetSamsungPayButtonCommand extends ViewCommand<CardRequisitesView> {
        public final boolean enabled;
        public final boolean visible;
        SetSamsungPayButtonCommand(boolean enabled, boolean visible) {
            super("setSamsungPayButton", AddToEndStrategy.class);
            this.enabled = enabled;
            this.visible = visible;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setSamsungPayButton(enabled, visible);
        }
    }

    @Override
    public void setSamsungPayButton(boolean enabled, boolean visible) {
        SetSamsungPayButtonCommand command = new SetSamsungPayButtonCommand(enabled, visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setSamsungPayButton(enabled, visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Appended on each call. setMirPayButton(true, false) then setMirPayButton(false, true)
     * replays both, ending with disabled and visible.
     */
    public class SetMirPayButtonCommand extends ViewCommand<CardRequisitesView> {
        public final boolean enabled;
        public final boolean visible;
        SetMirPayButtonCommand(boolean enabled, boolean visible) {
            super("setMirPayButton", AddToEndStrategy.class);
            this.enabled = enabled;
            this.visible = visible;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setMirPayButton(enabled, visible);
        }
    }

    @Override
    public void setMirPayButton(boolean enabled, boolean visible) {
        SetMirPayButtonCommand command = new SetMirPayButtonCommand(enabled, visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setMirPayButton(enabled, visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Every call is kept with its card reference, so a recreated view runs
     * processGooglePayVisibility once per recorded call.
     */
    public class ProcessGooglePayVisibilityCommand extends ViewCommand<CardRequisitesView> {
        public final boolean visible;
        public final BankCard card;
        ProcessGooglePayVisibilityCommand(boolean visible, BankCard card) {
            super("processGooglePayVisibility", AddToEndStrategy.class);
            this.visible = visible;
            this.card = card;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.processGooglePayVisibility(visible, card);
        }
    }

    @Override
    public void processGooglePayVisibility(boolean visible, BankCard card) {
        ProcessGooglePayVisibilityCommand command = new ProcessGooglePayVisibilityCommand(visible, card);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.processGooglePayVisibility(visible, card);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Appended and kept, so a recreated view receives showNoAccounts again during replay.
     */
    public class ShowNoAccountsCommand extends ViewCommand<CardRequisitesView> {
        ShowNoAccountsCommand() {
            super("openOrderNewCardScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showNoAccounts();
        }
    }

    @Override
    public void showNoAccounts() {
        ShowNoAccountsCommand command = new ShowNoAccountsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showNoAccounts();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndStrategy, unlike setLoading, so every visibility change is replayed rather than
     * only the last one.
     */
    public class SetProgressVisibleCommand extends ViewCommand<CardRequisitesView> {
        public final boolean visible;
        SetProgressVisibleCommand(boolean visible) {
            super("setChangesetLimitsVisibility", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setProgressVisible(visible);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setProgressVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Every call is appended. The last recorded value is the one a recreated view ends with after
     * replay.
     */
    public class SetCardVisibleCommand extends ViewCommand<CardRequisitesView>{
        public final boolean visible;
        SetCardVisibleCommand(boolean visible) {
            super("setChangePinVisibility", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setCardVisible(visible);
        }
    }

    @Override
    public void setCardVisible(boolean visible) {
        SetCardVisibleCommand command = new SetCardVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setCardVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once, then removed. A call made with no view attached waits for the next attach.
     */
    public class ShowLimitsSavedCommand extends ViewCommand<CardRequisitesView> {
        ShowLimitsSavedCommand() {
            super("openCreateCardActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showLimitsSaved();
        }
    }

    @Override
    public void showLimitsSaved() {
        ShowLimitsSavedCommand command = new ShowLimitsSavedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showLimitsSaved();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A separate one-execution class, so a pending limits error and a pending limits-saved command
     * can both wait in the queue.
     */
    public class ShowLimitsErrorCommand extends ViewCommand<CardRequisitesView> {
        ShowLimitsErrorCommand() {
            super("openLimitSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showLimitsError();
        }
    }

    @Override
    public void showLimitsError() {
        ShowLimitsErrorCommand command = new ShowLimitsErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showLimitsError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-execution even though it carries state, so once delivered the enabled value is not
     * restored to a recreated view by this command.
     */
    public class SetLimitsEnabledCommand extends ViewCommand<CardRequisitesView> {
        public final boolean enabled;
        SetLimitsEnabledCommand(boolean enabled) {
            super("showPinSetLoadingDialog", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.setLimitsEnabled(enabled);
        }
    }

    @Override
    public void setLimitsEnabled(boolean enabled) {
        SetLimitsEnabledCommand command = new SetLimitsEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.setLimitsEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued until a view receives it once, then removed.
     */
    public class ShowEmptyStateCommand extends ViewCommand<CardRequisitesView> {
        ShowEmptyStateCommand() {
            super("showProvisioningLoadingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showEmptyState();
        }
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The two ints are passed as given to the view. cancelable is a boxed Boolean passed through
     * as is. One-execution means the dialog is requested at most once per call.
     */
    public class ShowCallDialogCommand extends ViewCommand<CardRequisitesView> {
        public final int titleRes;
        public final int messageRes;
        public final String positiveText;
        public final String negativeText;
        public final Boolean cancelable;
        ShowCallDialogCommand(int titleRes, int messageRes, String positiveText,
                String negativeText, Boolean cancelable) {
            super("showChangePinDialog", OneExecutionStateStrategy.class);
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCallDialog(titleRes, messageRes, positiveText, negativeText, cancelable);
        }
    }

    @Override
    public void showCallDialog(int titleRes, int messageRes, String positiveText, String negativeText,
        Boolean cancelable) {
        ShowCallDialogCommand command = new ShowCallDialogCommand(titleRes, messageRes, positiveText, negativeText, cancelable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCallDialog(titleRes, messageRes, positiveText, negativeText, cancelable);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-execution: the error text waits for a view if none is attached and is removed after the
     * first delivery.
     */
    public class ShowCvcOrPanErrorCommand extends ViewCommand<CardRequisitesView> {
        public final String message;
        ShowCvcOrPanErrorCommand(String message) {
            super("showCvcOrPanError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCvcOrPanError(message);
        }
    }

    /**
     * The card id, cvc and pan are held in the queue only until the first delivery, because
     * afterApply removes one-execution commands. They are not replayed on recreation.
     */
    public class ShowCvcAndPanCommand extends ViewCommand<CardRequisitesView> {
        public final String cardId;
        public final String cvc;
        public final String pan;
        ShowCvcAndPanCommand(String cardId, String cvc, String pan) {
            super("showCvcAndPan", OneExecutionStateStrategy.class);
            this.cardId = cardId;
            this.cvc = cvc;
            this.pan = pan;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCvcAndPan(cardId, cvc, pan);
        }
    }

    @Override
    public void showCvcAndPan(String cardId, String cvc, String pan) {
        ShowCvcAndPanCommand command = new ShowCvcAndPanCommand(cardId, cvc, pan);
        // With no view attached, the command and its values stay queued until the next attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCvcAndPan(cardId, cvc, pan);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCvcOrPanError(String error) {
        ShowCvcOrPanErrorCommand command = new ShowCvcOrPanErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCvcOrPanError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Every call is appended with its position, card and list. A recreated view replays each
     * selection in call order.
     */
    public class ShowAccountSelectionCommand extends ViewCommand<CardRequisitesView> {
        public final int position;
        public final BankCard card;
        public final List<BankCard> cards;
        ShowAccountSelectionCommand(int position, BankCard card,
                List<BankCard> cards) {
            super("fillLayout", AddToEndStrategy.class);
            this.position = position;
            this.card = card;
            this.cards = cards;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showAccountSelection(position, card, cards);
        }
    }

    @Override
    public void showAccountSelection(int position, BankCard bankCard, List<BankCard> cardList) {
        ShowAccountSelectionCommand command = new ShowAccountSelectionCommand(position, bankCard, cardList);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showAccountSelection(position, bankCard, cardList);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest ShowMireLixCommand stays in the queue, and it is replayed on each attach.
     */
    public class ShowMireLixCommand extends ViewCommand<CardRequisitesView> {
        public final ChangePermission permission;
        ShowMireLixCommand(ChangePermission permission) {
            super("setPinButtonText", AddToEndSingleStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showMireLix(permission);
        }
    }

    @Override
    public void showMireLix(ChangePermission permission) {
        ShowMireLixCommand command = new ShowMireLixCommand(permission);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showMireLix(permission);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest call is kept. showCardAt(1, true) then showCardAt(3, false) leaves only (3,
     * false) for replay.
     */
    public class ShowCardAtCommand extends ViewCommand<CardRequisitesView> {
        public final int position;
        public final boolean blocking;
        ShowCardAtCommand(int position, boolean blocking) {
            super("showBlocking", AddToEndSingleStrategy.class);
            this.position = position;
            this.blocking = blocking;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showCardAt(position, blocking);
        }
    }

    @Override
    public void showCardAt(int position, boolean blocking) {
        ShowCardAtCommand command = new ShowCardAtCommand(position, blocking);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showCardAt(position, blocking);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Every call is kept, with the card and list by reference, and replayed in call order.
     */
    public class ShowAccountPickerCommand extends ViewCommand<CardRequisitesView> {
        public final BankCard card;
        public final List<BankCard> cards;
        ShowAccountPickerCommand(BankCard card,
                List<BankCard> cards) {
            super("showClassifiedData", AddToEndStrategy.class);
            this.card = card;
            this.cards = cards;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showAccountPicker(card, cards);
        }
    }

    @Override
    public void showAccountPicker(BankCard currentCard, List<BankCard> cards) {
        ShowAccountPickerCommand command = new ShowAccountPickerCommand(currentCard, cards);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showAccountPicker(currentCard, cards);
        }
        viewCommands.afterApply(command);
    }

    /**
     * message, confirmText and showPhone are stored as first, second and flag. SkipStrategy means
     * the call is lost when no view is attached and is not replayed.
     */
    public class ShowPhoneEntryCommand extends ViewCommand<CardRequisitesView> {
        public final String first;
        public final String second;
        public final boolean flag;
        ShowPhoneEntryCommand(String first, String second, boolean flag) {
            super("showErrorDialog", SkipStrategy.class);
            this.first = first;
            this.second = second;
            this.flag = flag;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showPhoneEntry(first, second, flag);
        }
    }

    @Override
    public void showPhoneEntry(String message, String confirmText, boolean showPhone) {
        ShowPhoneEntryCommand command = new ShowPhoneEntryCommand(message, confirmText, showPhone);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showPhoneEntry(message, confirmText, showPhone);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Not queued, so showPhone reaches only the views attached at call time.
     */
    public class ShowPhoneCommand extends ViewCommand<CardRequisitesView> {
        public final String phone;
        ShowPhoneCommand(String phone) {
            super("showCardInfoByIdError", SkipStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showPhone(phone);
        }
    }

    @Override
    public void showPhone(String phone) {
        ShowPhoneCommand command = new ShowPhoneCommand(phone);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showPhone(phone);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The Intent is kept by reference until delivered once. An openIntent call made with no view
     * attached waits for the next attach.
     */
    public class OpenIntentCommand extends ViewCommand<CardRequisitesView> {
        public final Intent intent;
        OpenIntentCommand(Intent intent) {
            super("addCardToMirPay", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.openIntent(intent);
        }
    }

    @Override
    public void openIntent(Intent intent) {
        OpenIntentCommand command = new OpenIntentCommand(intent);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.openIntent(intent);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The requisites are delivered to one round of views and then removed. A recreated view gets
     * them only if the presenter calls showRequisites again.
     */
    public class ShowRequisitesCommand extends ViewCommand<CardRequisitesView> {
        public final BankRequisites requisites;
        ShowRequisitesCommand(BankRequisites requisites) {
            super("showRequisites", OneExecutionStateStrategy.class);
            this.requisites = requisites;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showRequisites(requisites);
        }
    }

    @Override
    public void showRequisites(BankRequisites requisites) {
        ShowRequisitesCommand command = new ShowRequisitesCommand(requisites);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showRequisites(requisites);
        }
        viewCommands.afterApply(command);
    }

    /**
     * cardNumber is stored as first and accountMask as second. AddToEndStrategy keeps every call
     * for replay.
     */
    public class ShowMaskedCardNumberCommand extends ViewCommand<CardRequisitesView> {
        public final String first;
        public final String second;
        ShowMaskedCardNumberCommand(String first, String second) {
            super("showBlockCardDialog", AddToEndStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(CardRequisitesView viewCommand) {
            viewCommand.showMaskedCardNumber(first, second);
        }
    }

    @Override
    public void showMaskedCardNumber(String cardNumber, String accountMask) {
        ShowMaskedCardNumberCommand command = new ShowMaskedCardNumberCommand(cardNumber, accountMask);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardRequisitesView view : views) {
            view.showMaskedCardNumber(cardNumber, accountMask);
        }
        viewCommands.afterApply(command);
    }
}
