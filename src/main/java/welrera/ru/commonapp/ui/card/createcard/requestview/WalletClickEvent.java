/*
 * Records every presenter call on the card-request screen as a Moxy view command and forwards it
 * to each attached CardRequestView. Each interface method builds a command holding its arguments
 * and passes it to viewCommands.beforeApply, so the queue is updated first. Only when at least one
 * view is attached does it invoke the same method on each view and then call afterApply. The
 * nested command classes pair a tag with a strategy and replay their stored arguments through
 * apply when the queue is re-run for a view that attaches later. AddToEndSingleStrategy commands
 * stay queued as lasting screen state, one per command class, while OneExecutionStateStrategy
 * commands are removed once delivered.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.card2.PrefilledCardResponse;
import app.card2.ReissueCardPrefilledResponse;
import java.util.Iterator;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import welrera.ru.commonapp.ui.card.createcard.CardType;
import welrera.ru.design.views.NotificationBanner;

/**
 * The inherited views set and viewCommands queue are shared by every method below. A command
 * queued here outlives a detached view, and is what a view receives when it attaches, in queue
 * order.
 */
public class WalletClickEvent extends MvpViewState<CardRequestView> implements CardRequestView {

    /**
     * Template for every forwarding method in this class: build the command, let the strategy
     * record it, stop if no view is attached, deliver it to each view, then let the strategy
     * prune. Changing the order of these steps changes what a later-attaching view sees.
     */
    @Override
    public void showAttemptsExceededControls() {
        // The command is built before the attachment check on purpose, because even with no view
        // attached it must be stored for later replay.
        WalletClickEvent.ShowAttemptsExceededControlsCommand loginParameterCommand = new WalletClickEvent.ShowAttemptsExceededControlsCommand();
        // beforeApply lets AddToEndSingleStrategy drop any older
        // ShowAttemptsExceededControlsCommand and append this one at the end, so the queue holds
        // at most one of them.
        this.viewCommands.beforeApply(loginParameterCommand);
        // Returning early skips both delivery and afterApply, yet the command recorded by
        // beforeApply stays queued and is applied when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view gets the call: with two views attached, showAttemptsExceededControls
        // runs twice, once per view, in the set's iteration order.
        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showAttemptsExceededControls();
        }

        // afterApply runs only after live delivery. For AddToEndSingleStrategy it removes nothing,
        // so the command remains queued for views that attach later.
        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * HideCardDeliveredDeliveryAddressCommand and ShowCardDeliveredDeliveryAddressCommand are
     * separate classes, so both can sit in the queue at once, and whichever was called more
     * recently is nearer the end and is applied last on replay.
     */
    @Override
    public void hideCardDeliveredDeliveryAddress() {
        WalletClickEvent.HideCardDeliveredDeliveryAddressCommand loginParameterCommand = new WalletClickEvent.HideCardDeliveredDeliveryAddressCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.hideCardDeliveredDeliveryAddress();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * clearLayout stays queued after delivery, so a view attaching later clears its layout at the
     * point in the queue where this command sits. Setters called after it are applied after the
     * clear, while those called before it are applied first and then cleared.
     */
    @Override
    public void clearLayout() {
        WalletClickEvent.ClearLayoutCommand loginParameterCommand = new WalletClickEvent.ClearLayoutCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.clearLayout();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Add and remove of the keyword step are separate command classes. For example, add, remove,
     * add leaves the queue as [remove, add], so a reattached view ends with the step present.
     */
    @Override
    public void removeKeyWordStep() {
        WalletClickEvent.RemoveKeyWordStepCommand loginParameterCommand = new WalletClickEvent.RemoveKeyWordStepCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.removeKeyWordStep();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Only the latest id survives in the queue. Called with 10 and then 20, the first command is
     * dropped and a reattaching view receives only 20.
     */
    @Override
    public void setOrderButtonText(int buttonTextId) {
        WalletClickEvent.SetOrderButtonTextCommand loginParameterCommand = new WalletClickEvent.SetOrderButtonTextCommand(buttonTextId);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setOrderButtonText(buttonTextId);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Queued with OneExecutionStateStrategy, so an error reaches each view at most once. Two
     * errors raised while detached are both kept and replayed in order on attach, then removed.
     */
    @Override
    public void onRequestError(int code, int resId) {
        WalletClickEvent.OnRequestErrorCommand loginParameterCommand = new WalletClickEvent.OnRequestErrorCommand(code, resId);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.onRequestError(code, resId);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Each address setter has its own command class, so house, street, city, post code and flat
     * each keep only their own latest value independently of one another.
     */
    @Override
    public void setHouse(String house) {
        WalletClickEvent.SetHouseCommand loginParameterCommand = new WalletClickEvent.SetHouseCommand(house);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setHouse(house);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * This uses InitPrefilledCardDataCommand with AddToEndSingleStrategy, so the response stays
     * queued and is re-applied to every view that attaches. fillViewByPrefilledCardDataNew, by
     * contrast, is delivered only once.
     */
    @Override
    public void fillViewByPrefilledCardData(PrefilledCardResponse prefilledCardData) {
        WalletClickEvent.InitPrefilledCardDataCommand loginParameterCommand = new WalletClickEvent.InitPrefilledCardDataCommand(prefilledCardData);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.fillViewByPrefilledCardData(prefilledCardData);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The argument named signerData is stored in the command's cardType field. A later call
     * replaces the earlier command, so only the newest CardType is replayed.
     */
    @Override
    public void changeWizardForSignerConfirmation(CardType signerData) {
        WalletClickEvent.ChangeWizardForSignerConfirmationCommand loginParameterCommand = new WalletClickEvent.ChangeWizardForSignerConfirmationCommand(signerData);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.changeWizardForSignerConfirmation(signerData);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The four changeWizardFor methods use four separate command classes, so a queue can hold
     * several of them. On replay they run in the order of their most recent calls, so the last one
     * called wins.
     */
    @Override
    public void changeWizardForSigner() {
        WalletClickEvent.ChangeWizardForSignerCommand loginParameterCommand = new WalletClickEvent.ChangeWizardForSignerCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.changeWizardForSigner();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * A second setStreet replaces the first in the queue, so replay restores only the newest
     * street text.
     */
    @Override
    public void setStreet(String street) {
        WalletClickEvent.SetStreetCommand loginParameterCommand = new WalletClickEvent.SetStreetCommand(street);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setStreet(street);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Follows the same latest-value rule as the other address setters; passing null is stored and
     * replayed as given.
     */
    @Override
    public void setPostCode(String postCode) {
        WalletClickEvent.SetPostCodeCommand loginParameterCommand = new WalletClickEvent.SetPostCodeCommand(postCode);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setPostCode(postCode);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Replay restores the latest flat value, placed by call order among the other queued address
     * setters.
     */
    @Override
    public void setFlat(String flat) {
        WalletClickEvent.SetFlatCommand loginParameterCommand = new WalletClickEvent.SetFlatCommand(flat);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setFlat(flat);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The command class is named ShowCardUnlockedCommand, but its tag is the full method name. It
     * stays queued, so every view that attaches later shows the text again.
     */
    @Override
    public void showCardUnlockedAfterBlockConditionText() {
        WalletClickEvent.ShowCardUnlockedCommand loginParameterCommand = new WalletClickEvent.ShowCardUnlockedCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showCardUnlockedAfterBlockConditionText();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The three ints are stored together and replayed together. A second call replaces the first
     * as a whole, so title, subtitle and icon can never mix values from different calls.
     */
    @Override
    public void showReissueResultFragment(int titleText, int subtitleText, int icon) {
        WalletClickEvent.ShowReissueResultFragmentCommand loginParameterCommand = new WalletClickEvent.ShowReissueResultFragmentCommand(titleText, subtitleText, icon);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showReissueResultFragment(titleText, subtitleText, icon);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Kept in the queue after delivery, so a reattached view reopens the address view whenever
     * this command is still queued.
     */
    @Override
    public void showAddressView() {
        WalletClickEvent.ShowAddressViewCommand loginParameterCommand = new WalletClickEvent.ShowAddressViewCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showAddressView();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * hideNotification is AddToEndSingle while showError is one-shot, so after delivery only the
     * hide remains queued for later views.
     */
    @Override
    public void hideNotification() {
        WalletClickEvent.HideNotificationCommand loginParameterCommand = new WalletClickEvent.HideNotificationCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.hideNotification();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Each name part is queued separately, and the newest value of each is replayed.
     */
    @Override
    public void setLastName(String lastName) {
        WalletClickEvent.SetLastNameCommand loginParameterCommand = new WalletClickEvent.SetLastNameCommand(lastName);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setLastName(lastName);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Setting the first name does not touch the queued last or middle name commands.
     */
    @Override
    public void setFirstName(String firstName) {
        WalletClickEvent.SetFirstNameCommand loginParameterCommand = new WalletClickEvent.SetFirstNameCommand(firstName);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setFirstName(firstName);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Replayed at its queue position among the other changeWizardFor commands, by order of their
     * latest calls.
     */
    @Override
    public void changeWizardForOthers() {
        WalletClickEvent.ChangeWizardForOthersCommand loginParameterCommand = new WalletClickEvent.ChangeWizardForOthersCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.changeWizardForOthers();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Delivered once through OneExecutionStateStrategy. While no view is attached, the queued
     * command holds the pdfBytesData reference until a view attaches and the command is applied
     * and removed.
     */
    @Override
    public void showFile(byte[] pdfBytesData, String cardOrderType) {
        WalletClickEvent.ShowFileCommand loginParameterCommand = new WalletClickEvent.ShowFileCommand(pdfBytesData, cardOrderType);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showFile(pdfBytesData, cardOrderType);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The value is a String, and it is stored and replayed as given. A newer call replaces the
     * older toolbar text.
     */
    @Override
    public void setTextToolbar(String textToolbarId) {
        WalletClickEvent.SetTextToolbarCommand loginParameterCommand = new WalletClickEvent.SetTextToolbarCommand(textToolbarId);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setTextToolbar(textToolbarId);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Uses AddToEndSingleStrategy, so after delivery the command remains queued, and a view
     * attaching later receives closeCardRequestScreenWithError again with the same errText.
     */
    @Override
    public void closeCardRequestScreenWithError(String errText) {
        WalletClickEvent.CloseCardRequestScreenWithErrorCommand loginParameterCommand = new WalletClickEvent.CloseCardRequestScreenWithErrorCommand(errText);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.closeCardRequestScreenWithError(errText);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Stays queued after delivery, so each later-attaching view shows the button wrapper.
     */
    @Override
    public void showButtonWrapper() {
        WalletClickEvent.ShowButtonWrapperCommand loginParameterCommand = new WalletClickEvent.ShowButtonWrapperCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showButtonWrapper();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * One-shot. If showLoading and then hideLoading are called while no view is attached, both
     * wait in the queue and are applied in that order on attach, ending hidden, and both are then
     * removed.
     */
    @Override
    public void hideLoading() {
        WalletClickEvent.HideLoadingCommand loginParameterCommand = new WalletClickEvent.HideLoadingCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * One-shot, unlike setLoading, which persists. Once delivered it is removed, so a view
     * attaching later does not see the loader from this call.
     */
    @Override
    public void showLoading() {
        WalletClickEvent.ShowLoadingCommand loginParameterCommand = new WalletClickEvent.ShowLoadingCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Show and hide of the chat block are separate classes. For example, show then hide leaves the
     * queue as [show, hide], and replay ends with the block hidden.
     */
    @Override
    public void hideWriteChatBlock() {
        WalletClickEvent.HideWriteChatBlockCommand loginParameterCommand = new WalletClickEvent.HideWriteChatBlockCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.hideWriteChatBlock();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Persistent and latest-only. setLoading(true) followed by setLoading(false) leaves a single
     * command carrying false, so a reattached view is not left loading.
     */
    @Override
    public void setLoading(boolean isLoading) {
        WalletClickEvent.SetLoadingCommand loginParameterCommand = new WalletClickEvent.SetLoadingCommand(isLoading);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setLoading(isLoading);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * One-shot. requestNumber and orderParams reach a view once, and if no view is attached they
     * wait in the queue for the next attach.
     */
    @Override
    public void onOrderCard(String requestNumber, String orderParams) {
        WalletClickEvent.OnOrderCardCommand loginParameterCommand = new WalletClickEvent.OnOrderCardCommand(requestNumber, orderParams);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.onOrderCard(requestNumber, orderParams);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Latest boolean wins. true then false keeps only false for replay.
     */
    @Override
    public void showOrHideCashbackServiceReleaseCardLayout(boolean visible) {
        WalletClickEvent.ShowOrHideCashbackServiceReleaseCardLayoutCommand loginParameterCommand = new WalletClickEvent.ShowOrHideCashbackServiceReleaseCardLayoutCommand(visible);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showOrHideCashbackServiceReleaseCardLayout(visible);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Latest visibility flag is kept and replayed. Passing true twice still leaves one queued
     * command.
     */
    @Override
    public void showOrHideDeliveryAddress(boolean visible) {
        WalletClickEvent.ShowOrHideDeliveryAddressCommand loginParameterCommand = new WalletClickEvent.ShowOrHideDeliveryAddressCommand(visible);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showOrHideDeliveryAddress(visible);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Stays queued, so the success or failure screen is shown again to any view that attaches
     * later, with the most recent flag.
     */
    @Override
    public void showVirtualRequestSuccess(boolean isSuccess) {
        WalletClickEvent.ShowVirtualRequestSuccessCommand loginParameterCommand = new WalletClickEvent.ShowVirtualRequestSuccessCommand(isSuccess);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showVirtualRequestSuccess(isSuccess);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The wrong-code command is persistent while the success command is one-shot, so after a
     * successful code the wrong-code command can still be queued and replayed to a view attaching
     * later.
     */
    @Override
    public void onWrongSmsCode() {
        WalletClickEvent.OnWrongSmsCodeCommand loginParameterCommand = new WalletClickEvent.OnWrongSmsCodeCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.onWrongSmsCode();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Independent of the first and last name commands, and replayed with the newest value only.
     */
    @Override
    public void setMiddleName(String middleName) {
        WalletClickEvent.SetMiddleNameCommand loginParameterCommand = new WalletClickEvent.SetMiddleNameCommand(middleName);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setMiddleName(middleName);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Delivered through FillViewByPrefilledCardDataCommand with OneExecutionStateStrategy, so the
     * response is applied once and dropped. This differs from fillViewByPrefilledCardData, which
     * persists.
     */
    @Override
    public void fillViewByPrefilledCardDataNew(PrefilledCardResponse prefilledCardData) {
        WalletClickEvent.FillViewByPrefilledCardDataCommand loginParameterCommand = new WalletClickEvent.FillViewByPrefilledCardDataCommand(prefilledCardData);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.fillViewByPrefilledCardDataNew(prefilledCardData);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Replayed as long as it stays queued. See removeKeyWordStep for how the pair orders itself.
     */
    @Override
    public void addKeyWordStep() {
        WalletClickEvent.AddKeyWordStepCommand loginParameterCommand = new WalletClickEvent.AddKeyWordStepCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.addKeyWordStep();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The phone string is stored unchanged, and a newer number replaces the queued one.
     */
    @Override
    public void setPhone(String phoneNumber) {
        WalletClickEvent.SetPhoneCommand loginParameterCommand = new WalletClickEvent.SetPhoneCommand(phoneNumber);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setPhone(phoneNumber);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Latest visibility of the terms block is kept and replayed after the views attach.
     */
    @Override
    public void showOrHideTermsService(boolean visible) {
        WalletClickEvent.ShowOrHideTermsServiceCommand loginParameterCommand = new WalletClickEvent.ShowOrHideTermsServiceCommand(visible);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showOrHideTermsService(visible);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Digital and plastic initialisation are separate classes, so both can remain queued, and on
     * replay the more recently called one runs last.
     */
    @Override
    public void initOnDigitalMarketCard() {
        WalletClickEvent.InitOnDigitalMarketCardCommand loginParameterCommand = new WalletClickEvent.InitOnDigitalMarketCardCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.initOnDigitalMarketCard();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The newest keyword text replaces any queued one.
     */
    @Override
    public void showKeyWord(String keyWord) {
        WalletClickEvent.ShowKeyWordCommand loginParameterCommand = new WalletClickEvent.ShowKeyWordCommand(keyWord);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showKeyWord(keyWord);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * The holder name is replayed as the latest value, independent of the first, middle and last
     * name setters.
     */
    @Override
    public void setCardHolderName(String cardHolderName) {
        WalletClickEvent.SetCardHolderNameCommand loginParameterCommand = new WalletClickEvent.SetCardHolderNameCommand(cardHolderName);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setCardHolderName(cardHolderName);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Separate from setOrderButtonText, so each keeps its own latest id, and the two are replayed
     * in order of their most recent calls.
     */
    @Override
    public void replaceNameCardOrderButton(int buttonTextId) {
        WalletClickEvent.ReplaceNameCardOrderButtonCommand loginParameterCommand = new WalletClickEvent.ReplaceNameCardOrderButtonCommand(buttonTextId);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.replaceNameCardOrderButton(buttonTextId);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * One-shot. Both ints are delivered together once and then removed from the queue.
     */
    @Override
    public void onSuccessSmsCode(int showThxSeparately, int requestType) {
        WalletClickEvent.OnSuccessSmsCodeCommand loginParameterCommand = new WalletClickEvent.OnSuccessSmsCodeCommand(showThxSeparately, requestType);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.onSuccessSmsCode(showThxSeparately, requestType);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Persistent and latest-only among its own class. Its place relative to other wizard changes
     * follows call order.
     */
    @Override
    public void changeWizardForHeadOfCompany() {
        WalletClickEvent.ChangeWizardForHeadOfCompanyCommand loginParameterCommand = new WalletClickEvent.ChangeWizardForHeadOfCompanyCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.changeWizardForHeadOfCompany();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * A later city replaces the earlier one in the queue.
     */
    @Override
    public void setCity(String city) {
        WalletClickEvent.SetCityCommand loginParameterCommand = new WalletClickEvent.SetCityCommand(city);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setCity(city);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * One-shot. The banner callback is held inside the queued command until it is applied, and it
     * is passed to each attached view unchanged.
     */
    @Override
    public void showError(String title, String message, String actionText, Function1<? super NotificationBanner, Unit> banner) {
        WalletClickEvent.ShowErrorCommand loginParameterCommand = new WalletClickEvent.ShowErrorCommand(title, message, actionText, banner);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showError(title, message, actionText, banner);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Persistent, so after delivery the command stays queued, and any view attaching later also
     * receives finishAndShowToast.
     */
    @Override
    public void finishAndShowToast() {
        WalletClickEvent.FinishAndShowToastCommand loginParameterCommand = new WalletClickEvent.FinishAndShowToastCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.finishAndShowToast();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Delivered once. Calls made while detached queue up and are all applied in order on attach,
     * then removed.
     */
    @Override
    public void showMarketCard(String marketCard) {
        WalletClickEvent.ShowMarketCardCommand loginParameterCommand = new WalletClickEvent.ShowMarketCardCommand(marketCard);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showMarketCard(marketCard);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Runs last on replay if it was called after initOnDigitalMarketCard, because its command then
     * sits nearer the end.
     */
    @Override
    public void initOnPlasticMarketCard() {
        WalletClickEvent.InitOnPlasticMarketCardCommand loginParameterCommand = new WalletClickEvent.InitOnPlasticMarketCardCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.initOnPlasticMarketCard();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Stays queued, so every later view is set up the same way again.
     */
    @Override
    public void setupViewForTorteZo() {
        WalletClickEvent.SetupViewForTorteZoCommand loginParameterCommand = new WalletClickEvent.SetupViewForTorteZoCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.setupViewForTorteZo();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Latest flag wins. false then true replays only true.
     */
    @Override
    public void showOrHideAdditionalInformationCard(boolean visible) {
        WalletClickEvent.ShowOrHideAdditionalInformationCardCommand loginParameterCommand = new WalletClickEvent.ShowOrHideAdditionalInformationCardCommand(visible);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showOrHideAdditionalInformationCard(visible);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Pairs with hideWriteChatBlock. The one called most recently is applied last on replay.
     */
    @Override
    public void showWriteChatBlock() {
        WalletClickEvent.ShowWriteChatBlockCommand loginParameterCommand = new WalletClickEvent.ShowWriteChatBlockCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showWriteChatBlock();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * One-shot. Its command shares the tag "fillViewByPrefilledDataNewCard" with
     * FillViewByPrefilledCardDataCommand but is a different class, and each is delivered once.
     */
    @Override
    public void fillViewByPrefilledNewCardData(ReissueCardPrefilledResponse prefilledNewCardData) {
        WalletClickEvent.FillViewByPrefilledNewCardDataCommand loginParameterCommand = new WalletClickEvent.FillViewByPrefilledNewCardDataCommand(prefilledNewCardData);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.fillViewByPrefilledNewCardData(prefilledNewCardData);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Worked queue example: show(1), hide, then show(2) gives [show 1], then [show 1, hide], then
     * [hide, show 2], because the second show removes the first. A reattached view is hidden and
     * then shown with type 2.
     */
    @Override
    public void showCardDeliveredDeliveryAddress(int type) {
        WalletClickEvent.ShowCardDeliveredDeliveryAddressCommand loginParameterCommand = new WalletClickEvent.ShowCardDeliveredDeliveryAddressCommand(type);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showCardDeliveredDeliveryAddress(type);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Latest message replaces any queued one and is replayed to views that attach later.
     */
    @Override
    public void showCostDeliveryTextTorteZo(String message) {
        WalletClickEvent.ShowCostDeliveryTextTorteZoCommand loginParameterCommand = new WalletClickEvent.ShowCostDeliveryTextTorteZoCommand(message);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showCostDeliveryTextTorteZo(message);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Persistent with no enabling counterpart here, so once called it keeps replaying to each view
     * that attaches.
     */
    @Override
    public void disableUserSelection() {
        WalletClickEvent.DisableUserSelectionCommand loginParameterCommand = new WalletClickEvent.DisableUserSelectionCommand();
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.disableUserSelection();
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Both name parts are replaced together by each call, so replay never mixes a name and a
     * surname from different calls.
     */
    @Override
    public void showUser(String userName, String userSurName) {
        WalletClickEvent.ShowUserCommand loginParameterCommand = new WalletClickEvent.ShowUserCommand(userName, userSurName);
        this.viewCommands.beforeApply(loginParameterCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CardRequestView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            CardRequestView view = iterator.next();
            view.showUser(userName, userSurName);
        }

        this.viewCommands.afterApply(loginParameterCommand);
    }

    /**
     * Its public final fields are fixed at construction, so replaying the command always passes
     * the same type value.
     */
    public class ShowCardDeliveredDeliveryAddressCommand extends ViewCommand<CardRequestView> {
        public final int type;

        ShowCardDeliveredDeliveryAddressCommand(int type) {
            super("showCardDeliveredDeliveryAddress", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showCardDeliveredDeliveryAddress(this.type);
        }
    }

    /**
     * Carries no data, so replay only repeats the call. Its class identity keeps it apart from the
     * show command in the queue.
     */
    public class HideCardDeliveredDeliveryAddressCommand extends ViewCommand<CardRequestView> {
        HideCardDeliveredDeliveryAddressCommand() {
            super("hideCardDeliveredDeliveryAddress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.hideCardDeliveredDeliveryAddress();
        }
    }

    /**
     * Tagged hideNotification and kept under AddToEndSingleStrategy.
     */
    public class HideNotificationCommand extends ViewCommand<CardRequestView> {
        HideNotificationCommand() {
            super("hideNotification", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.hideNotification();
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after it has been applied once, so the order
     * result is not shown again on reattach.
     */
    public class OnOrderCardCommand extends ViewCommand<CardRequestView> {
        public final String requestNumber;
        public final String orderParams;

        OnOrderCardCommand(String requestNumber, String orderParams) {
            super("onOrderCard", OneExecutionStateStrategy.class);
            this.requestNumber = requestNumber;
            this.orderParams = orderParams;
        }

        @Override
        public void apply(CardRequestView view) {
            view.onOrderCard(this.requestNumber, this.orderParams);
        }
    }

    /**
     * Holds the two ints exactly as passed, with no checking of their range.
     */
    public class OnSuccessSmsCodeCommand extends ViewCommand<CardRequestView> {
        public final int showThxSeparately;
        public final int requestType;

        OnSuccessSmsCodeCommand(int showThxSeparately, int requestType) {
            super("onSuccessSmsCode", OneExecutionStateStrategy.class);
            this.showThxSeparately = showThxSeparately;
            this.requestType = requestType;
        }

        @Override
        public void apply(CardRequestView view) {
            view.onSuccessSmsCode(this.showThxSeparately, this.requestType);
        }
    }

    /**
     * code and resId are stored as given. The removal after delivery is what keeps the error from
     * repeating.
     */
    public class OnRequestErrorCommand extends ViewCommand<CardRequestView> {
        public final int code;
        public final int resId;

        OnRequestErrorCommand(int code, int resId) {
            super("onRequestError", OneExecutionStateStrategy.class);
            this.code = code;
            this.resId = resId;
        }

        @Override
        public void apply(CardRequestView view) {
            view.onRequestError(this.code, this.resId);
        }
    }

    /**
     * Persistent, unlike the success and request-error commands beside it.
     */
    public class OnWrongSmsCodeCommand extends ViewCommand<CardRequestView> {
        OnWrongSmsCodeCommand() {
            super("onWrongSmsCode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.onWrongSmsCode();
        }
    }

    /**
     * No arguments. Queued and replayed under AddToEndSingleStrategy.
     */
    public class ShowAttemptsExceededControlsCommand extends ViewCommand<CardRequestView> {
        ShowAttemptsExceededControlsCommand() {
            super("showAttemptsExceededControls", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.showAttemptsExceededControls();
        }
    }

    /**
     * No arguments. The command is kept after delivery so that later views are configured too.
     */
    public class SetupViewForTorteZoCommand extends ViewCommand<CardRequestView> {
        SetupViewForTorteZoCommand() {
            super("setupViewForTorteZo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.setupViewForTorteZo();
        }
    }

    /**
     * Routes to fillViewByPrefilledCardDataNew. Its tag is shared with
     * FillViewByPrefilledNewCardDataCommand, and the two are told apart by class.
     */
    public class FillViewByPrefilledCardDataCommand extends ViewCommand<CardRequestView> {
        public final PrefilledCardResponse prefilledData;

        FillViewByPrefilledCardDataCommand(PrefilledCardResponse prefilledData) {
            super("fillViewByPrefilledDataNewCard", OneExecutionStateStrategy.class);
            this.prefilledData = prefilledData;
        }

        @Override
        public void apply(CardRequestView view) {
            view.fillViewByPrefilledCardDataNew(this.prefilledData);
        }
    }

    /**
     * Holds a ReissueCardPrefilledResponse and routes to fillViewByPrefilledNewCardData, applied
     * once.
     */
    public class FillViewByPrefilledNewCardDataCommand extends ViewCommand<CardRequestView> {
        public final ReissueCardPrefilledResponse prefilledNewData;

        FillViewByPrefilledNewCardDataCommand(ReissueCardPrefilledResponse prefilledNewData) {
            super("fillViewByPrefilledDataNewCard", OneExecutionStateStrategy.class);
            this.prefilledNewData = prefilledNewData;
        }

        @Override
        public void apply(CardRequestView view) {
            view.fillViewByPrefilledNewCardData(this.prefilledNewData);
        }
    }

    /**
     * Replaced in the queue by each newer holder name.
     */
    public class SetCardHolderNameCommand extends ViewCommand<CardRequestView> {
        public final String cardHolderName;

        SetCardHolderNameCommand(String cardHolderName) {
            super("setCardHolderName", AddToEndSingleStrategy.class);
            this.cardHolderName = cardHolderName;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setCardHolderName(this.cardHolderName);
        }
    }

    /**
     * The tag uses the full method name while the class name is shortened. apply calls
     * showCardUnlockedAfterBlockConditionText.
     */
    public class ShowCardUnlockedCommand extends ViewCommand<CardRequestView> {
        ShowCardUnlockedCommand() {
            super("showCardUnlockedAfterBlockConditionText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.showCardUnlockedAfterBlockConditionText();
        }
    }

    /**
     * Three int fields are replayed in the same argument order in which they were received.
     */
    public class ShowReissueResultFragmentCommand extends ViewCommand<CardRequestView> {
        public final int titleText;
        public final int subtitleText;
        public final int icon;

        ShowReissueResultFragmentCommand(int titleText, int subtitleText, int icon) {
            super("showReissueResultFragment", AddToEndSingleStrategy.class);
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.icon = icon;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showReissueResultFragment(this.titleText, this.subtitleText, this.icon);
        }
    }

    /**
     * No arguments, and it stays queued after delivery.
     */
    public class DisableUserSelectionCommand extends ViewCommand<CardRequestView> {
        DisableUserSelectionCommand() {
            super("disableUserSelection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.disableUserSelection();
        }
    }

    /**
     * Holds three strings and the banner callback. Under OneExecutionStateStrategy the callback
     * reference is released from the queue after delivery.
     */
    public class ShowErrorCommand extends ViewCommand<CardRequestView> {
        public final String title;
        public final String message;
        public final String actionText;
        public final Function1<? super NotificationBanner, Unit> banner;

        ShowErrorCommand(String title, String message, String actionText, Function1<? super NotificationBanner, Unit> banner) {
            super("showError", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.actionText = actionText;
            this.banner = banner;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showError(this.title, this.message, this.actionText, this.banner);
        }
    }

    /**
     * Stores the keyword string and replays it unchanged.
     */
    public class ShowKeyWordCommand extends ViewCommand<CardRequestView> {
        public final String keyWord;

        ShowKeyWordCommand(String keyWord) {
            super("showKeyWord", AddToEndSingleStrategy.class);
            this.keyWord = keyWord;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showKeyWord(this.keyWord);
        }
    }

    /**
     * Class identity keeps this separate from the other address commands in the queue.
     */
    public class SetPostCodeCommand extends ViewCommand<CardRequestView> {
        public final String postCode;

        SetPostCodeCommand(String postCode) {
            super("setPostCode", AddToEndSingleStrategy.class);
            this.postCode = postCode;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setPostCode(this.postCode);
        }
    }

    /**
     * One SetCityCommand at most is kept in the queue.
     */
    public class SetCityCommand extends ViewCommand<CardRequestView> {
        public final String city;

        SetCityCommand(String city) {
            super("setCity", AddToEndSingleStrategy.class);
            this.city = city;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setCity(this.city);
        }
    }

    /**
     * One SetStreetCommand at most is kept in the queue.
     */
    public class SetStreetCommand extends ViewCommand<CardRequestView> {
        public final String street;

        SetStreetCommand(String street) {
            super("setStreet", AddToEndSingleStrategy.class);
            this.street = street;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setStreet(this.street);
        }
    }

    /**
     * One SetHouseCommand at most is kept in the queue.
     */
    public class SetHouseCommand extends ViewCommand<CardRequestView> {
        public final String house;

        SetHouseCommand(String house) {
            super("setHouse", AddToEndSingleStrategy.class);
            this.house = house;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setHouse(this.house);
        }
    }

    /**
     * One SetFlatCommand at most is kept in the queue.
     */
    public class SetFlatCommand extends ViewCommand<CardRequestView> {
        public final String flat;

        SetFlatCommand(String flat) {
            super("setFlat", AddToEndSingleStrategy.class);
            this.flat = flat;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setFlat(this.flat);
        }
    }

    /**
     * The field name phoneNumber matches the method's parameter name, and the value is replayed as
     * given.
     */
    public class SetPhoneCommand extends ViewCommand<CardRequestView> {
        public final String phoneNumber;

        SetPhoneCommand(String phoneNumber) {
            super("setPhone", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setPhone(this.phoneNumber);
        }
    }

    /**
     * Holds the latest first name for replay.
     */
    public class SetFirstNameCommand extends ViewCommand<CardRequestView> {
        public final String firstName;

        SetFirstNameCommand(String firstName) {
            super("setFirstName", AddToEndSingleStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setFirstName(this.firstName);
        }
    }

    /**
     * Holds the latest last name for replay.
     */
    public class SetLastNameCommand extends ViewCommand<CardRequestView> {
        public final String lastName;

        SetLastNameCommand(String lastName) {
            super("setLastName", AddToEndSingleStrategy.class);
            this.lastName = lastName;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setLastName(this.lastName);
        }
    }

    /**
     * Holds the latest middle name for replay.
     */
    public class SetMiddleNameCommand extends ViewCommand<CardRequestView> {
        public final String middleName;

        SetMiddleNameCommand(String middleName) {
            super("setMiddleName", AddToEndSingleStrategy.class);
            this.middleName = middleName;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setMiddleName(this.middleName);
        }
    }

    /**
     * Stores both name strings together so they are replayed as one pair.
     */
    public class ShowUserCommand extends ViewCommand<CardRequestView> {
        public final String userName;
        public final String userSurName;

        ShowUserCommand(String userName, String userSurName) {
            super("showUser", AddToEndSingleStrategy.class);
            this.userName = userName;
            this.userSurName = userSurName;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showUser(this.userName, this.userSurName);
        }
    }

    /**
     * No arguments. Replay reopens the address view.
     */
    public class ShowAddressViewCommand extends ViewCommand<CardRequestView> {
        ShowAddressViewCommand() {
            super("showAddressView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.showAddressView();
        }
    }

    /**
     * No arguments. Replay clears the layout at its queue position.
     */
    public class ClearLayoutCommand extends ViewCommand<CardRequestView> {
        ClearLayoutCommand() {
            super("clearLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.clearLayout();
        }
    }

    /**
     * Separate class from the other wizard commands, so it is replaced only by another call to
     * changeWizardForHeadOfCompany.
     */
    public class ChangeWizardForHeadOfCompanyCommand extends ViewCommand<CardRequestView> {
        ChangeWizardForHeadOfCompanyCommand() {
            super("changeWizardForHeadOfCompany", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.changeWizardForHeadOfCompany();
        }
    }

    public class ChangeWizardForSignerCommand extends ViewCommand<CardRequestView> {
        ChangeWizardForSignerCommand() {
            super("changeWizardForSigner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.changeWizardForSigner();
        }
    }

    /**
     * The stored CardType field is named cardType, while the view method's caller passed it as
     * signerData.
     */
    public class ChangeWizardForSignerConfirmationCommand extends ViewCommand<CardRequestView> {
        public final CardType cardType;

        ChangeWizardForSignerConfirmationCommand(CardType cardType) {
            super("changeWizardForSignerConfirmation", AddToEndSingleStrategy.class);
            this.cardType = cardType;
        }

        @Override
        public void apply(CardRequestView view) {
            view.changeWizardForSignerConfirmation(this.cardType);
        }
    }

    /**
     * Replaced only by a newer changeWizardForOthers call.
     */
    public class ChangeWizardForOthersCommand extends ViewCommand<CardRequestView> {
        ChangeWizardForOthersCommand() {
            super("changeWizardForOthers", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.changeWizardForOthers();
        }
    }

    /**
     * Kept beside RemoveKeyWordStepCommand, and their queue order decides the final state.
     */
    public class AddKeyWordStepCommand extends ViewCommand<CardRequestView> {
        AddKeyWordStepCommand() {
            super("addKeyWordStep", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.addKeyWordStep();
        }
    }

    /**
     * Kept beside AddKeyWordStepCommand, and their queue order decides the final state.
     */
    public class RemoveKeyWordStepCommand extends ViewCommand<CardRequestView> {
        RemoveKeyWordStepCommand() {
            super("removeKeyWordStep", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.removeKeyWordStep();
        }
    }

    /**
     * Holds the latest button text id.
     */
    public class SetOrderButtonTextCommand extends ViewCommand<CardRequestView> {
        public final int buttonTextId;

        SetOrderButtonTextCommand(int buttonTextId) {
            super("setOrderButtonText", AddToEndSingleStrategy.class);
            this.buttonTextId = buttonTextId;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setOrderButtonText(this.buttonTextId);
        }
    }

    /**
     * No arguments, and it persists after delivery.
     */
    public class ShowButtonWrapperCommand extends ViewCommand<CardRequestView> {
        ShowButtonWrapperCommand() {
            super("showButtonWrapper", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.showButtonWrapper();
        }
    }

    /**
     * Persistent. Paired in the queue with HideWriteChatBlockCommand.
     */
    public class ShowWriteChatBlockCommand extends ViewCommand<CardRequestView> {
        ShowWriteChatBlockCommand() {
            super("showWriteChatBlock", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.showWriteChatBlock();
        }
    }

    /**
     * Persistent. Paired in the queue with ShowWriteChatBlockCommand.
     */
    public class HideWriteChatBlockCommand extends ViewCommand<CardRequestView> {
        HideWriteChatBlockCommand() {
            super("hideWriteChatBlock", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.hideWriteChatBlock();
        }
    }

    /**
     * One-shot, and it is dropped after it has been applied.
     */
    public class ShowLoadingCommand extends ViewCommand<CardRequestView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.showLoading();
        }
    }

    /**
     * One-shot, and it is dropped after it has been applied.
     */
    public class HideLoadingCommand extends ViewCommand<CardRequestView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.hideLoading();
        }
    }

    /**
     * Holds the latest success flag and persists.
     */
    public class ShowVirtualRequestSuccessCommand extends ViewCommand<CardRequestView> {
        public final boolean isSuccess;

        ShowVirtualRequestSuccessCommand(boolean isSuccess) {
            super("showVirtualRequestSuccess", AddToEndSingleStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showVirtualRequestSuccess(this.isSuccess);
        }
    }

    /**
     * Keeps the byte array passed in, along with the order type string, until it is delivered
     * once.
     */
    public class ShowFileCommand extends ViewCommand<CardRequestView> {
        public final byte[] pdfBytesData;
        public final String cardOrderType;

        ShowFileCommand(byte[] pdfBytesData, String cardOrderType) {
            super("showFile", OneExecutionStateStrategy.class);
            this.pdfBytesData = pdfBytesData;
            this.cardOrderType = cardOrderType;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showFile(this.pdfBytesData, this.cardOrderType);
        }
    }

    /**
     * Persistent, and it is replayed to any view that attaches later.
     */
    public class FinishAndShowToastCommand extends ViewCommand<CardRequestView> {
        FinishAndShowToastCommand() {
            super("finishAndShowToast", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.finishAndShowToast();
        }
    }

    /**
     * Persistent. errText is replayed to every view that attaches later.
     */
    public class CloseCardRequestScreenWithErrorCommand extends ViewCommand<CardRequestView> {
        public final String errText;

        CloseCardRequestScreenWithErrorCommand(String errText) {
            super("closeCardRequestScreenWithError", AddToEndSingleStrategy.class);
            this.errText = errText;
        }

        @Override
        public void apply(CardRequestView view) {
            view.closeCardRequestScreenWithError(this.errText);
        }
    }

    /**
     * Persistent, and it is ordered against the plastic initialisation by call order.
     */
    public class InitOnDigitalMarketCardCommand extends ViewCommand<CardRequestView> {
        InitOnDigitalMarketCardCommand() {
            super("initOnDigitalMarketCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.initOnDigitalMarketCard();
        }
    }

    /**
     * Persistent, and it is ordered against the digital initialisation by call order.
     */
    public class InitOnPlasticMarketCardCommand extends ViewCommand<CardRequestView> {
        InitOnPlasticMarketCardCommand() {
            super("initOnPlasticMarketCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardRequestView view) {
            view.initOnPlasticMarketCard();
        }
    }

    /**
     * Persistent latest-only flag, replayed to views that attach later.
     */
    public class SetLoadingCommand extends ViewCommand<CardRequestView> {
        public final boolean isLoading;

        SetLoadingCommand(boolean isLoading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setLoading(this.isLoading);
        }
    }

    /**
     * One-shot. Several calls made while detached each stay queued until they are delivered.
     */
    public class ShowMarketCardCommand extends ViewCommand<CardRequestView> {
        public final String marketCard;

        ShowMarketCardCommand(String marketCard) {
            super("showMarketCard", OneExecutionStateStrategy.class);
            this.marketCard = marketCard;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showMarketCard(this.marketCard);
        }
    }

    /**
     * Tag is initPrefilledCardData, and apply calls fillViewByPrefilledCardData. It is persistent,
     * so the response stays referenced by the queue.
     */
    public class InitPrefilledCardDataCommand extends ViewCommand<CardRequestView> {
        public final PrefilledCardResponse prefilledData;

        InitPrefilledCardDataCommand(PrefilledCardResponse prefilledData) {
            super("initPrefilledCardData", AddToEndSingleStrategy.class);
            this.prefilledData = prefilledData;
        }

        @Override
        public void apply(CardRequestView view) {
            view.fillViewByPrefilledCardData(this.prefilledData);
        }
    }

    /**
     * The field is named isVisible, while the method parameter is visible.
     */
    public class ShowOrHideAdditionalInformationCardCommand extends ViewCommand<CardRequestView> {
        public final boolean isVisible;

        ShowOrHideAdditionalInformationCardCommand(boolean isVisible) {
            super("showOrHideAdditionalInformationCard", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showOrHideAdditionalInformationCard(this.isVisible);
        }
    }

    /**
     * Latest visibility for the delivery address is kept.
     */
    public class ShowOrHideDeliveryAddressCommand extends ViewCommand<CardRequestView> {
        public final boolean isVisible;

        ShowOrHideDeliveryAddressCommand(boolean isVisible) {
            super("showOrHideDeliveryAddress", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showOrHideDeliveryAddress(this.isVisible);
        }
    }

    /**
     * Latest visibility for the cashback layout is kept.
     */
    public class ShowOrHideCashbackServiceReleaseCardLayoutCommand extends ViewCommand<CardRequestView> {
        public final boolean isVisible;

        ShowOrHideCashbackServiceReleaseCardLayoutCommand(boolean isVisible) {
            super("showOrHideCashbackServiceReleaseCardLayout", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showOrHideCashbackServiceReleaseCardLayout(this.isVisible);
        }
    }

    /**
     * Latest visibility for the terms block is kept.
     */
    public class ShowOrHideTermsServiceCommand extends ViewCommand<CardRequestView> {
        public final boolean isVisible;

        ShowOrHideTermsServiceCommand(boolean isVisible) {
            super("showOrHideTermsService", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showOrHideTermsService(this.isVisible);
        }
    }

    /**
     * Holds its own button text id, separate from SetOrderButtonTextCommand.
     */
    public class ReplaceNameCardOrderButtonCommand extends ViewCommand<CardRequestView> {
        public final int buttonTextId;

        ReplaceNameCardOrderButtonCommand(int buttonTextId) {
            super("replaceNameCardOrderButton", AddToEndSingleStrategy.class);
            this.buttonTextId = buttonTextId;
        }

        @Override
        public void apply(CardRequestView view) {
            view.replaceNameCardOrderButton(this.buttonTextId);
        }
    }

    /**
     * Holds the latest message text.
     */
    public class ShowCostDeliveryTextTorteZoCommand extends ViewCommand<CardRequestView> {
        public final String message;

        ShowCostDeliveryTextTorteZoCommand(String message) {
            super("showCostDeliveryTextTorteZo", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardRequestView view) {
            view.showCostDeliveryTextTorteZo(this.message);
        }
    }

    /**
     * Stores a String in a field named textToolbarId and replays it unchanged.
     */
    public class SetTextToolbarCommand extends ViewCommand<CardRequestView> {
        public final String textToolbarId;

        SetTextToolbarCommand(String textToolbarId) {
            super("setTextToolbar", AddToEndSingleStrategy.class);
            this.textToolbarId = textToolbarId;
        }

        @Override
        public void apply(CardRequestView view) {
            view.setTextToolbar(this.textToolbarId);
        }
    }
}
