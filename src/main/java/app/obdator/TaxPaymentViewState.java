/*
 * Records each call made to the items screen as a replayable Moxy command, so a presenter can
 * drive the screen whether or not a view is attached. Each interface method builds one command and
 * passes it to viewCommands.beforeApply, so that command's strategy can update the shared queue.
 * The method then returns early if no view is attached; otherwise it forwards the call to every
 * attached view and calls afterApply. The nested command classes store the call's arguments, and
 * their apply repeats the same interface call on a view that attaches later. Whether a call
 * survives for later views depends on the strategy each command names in its constructor.
 */
package app.obdator;

import java.util.List;

import welrera.ru.bl.transactions.dataModel.DraftsCounterModel;
import welrera.ru.design.views.NotificationBannerView;
import bank.recognition.RecognizedField;
import app.notice.ButtonType;
import form.fieldoptions.FieldOption;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements the screen interface itself, so the presenter holds this object instead of a real
 * view. The inherited views set and viewCommands queue are the only state, and every method below
 * reads or changes them in the same fixed order.
 */
public class TaxPaymentViewState extends MvpViewState<ItemsScreenView> implements ItemsScreenView {
    /**
     * Sends the two flags through a SetEnsFeatureCommand under AddToEndSingleStrategy, where a new
     * call removes the earlier queued command of this class. For example, after setFlagsPair(true,
     * false) and then setFlagsPair(false, false), a view attaching later receives only (false,
     * false).
     */
    @Override
    public void setFlagsPair(boolean first, boolean second) {

        SetEnsFeatureCommand command = new SetEnsFeatureCommand(first, second);
        // The strategy sees the command before any view does, so the queue is updated even when no
        // view is attached and the method returns early.
        viewCommands.beforeApply(command);

        // With no attached view the call ends here and afterApply is skipped. A one-execution
        // command therefore stays queued until the next attach, and an add-to-end command stays
        // queued anyway.
        if (hasNotView()) {
            return;
        }

        // Each currently attached view gets the call directly. With two views attached, both
        // receive it in the set's iteration order before afterApply runs.
        for (ItemsScreenView view : views) {
            view.setFlagsPair(first, second);
        }

        // Runs the strategy's after-step only once every attached view has the call.
        // AddToEndSingleStrategy leaves the command queued for later attaches, while
        // OneExecutionStateStrategy removes it here.
        viewCommands.afterApply(command);
    }

    /**
     * Wraps the message in a ShowWarningCommand using OneExecutionStateStrategy. The command is
     * delivered to the current views and then dropped, or kept until the next attach if none is
     * present. Calling showBanner("A") and then showBanner("B") while detached queues both, and
     * the next view gets A and then B.
     */
    @Override
    public void showBanner(String message) {

        ShowWarningCommand command = new ShowWarningCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showBanner(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues the flag in a ShowPaymentReasonWarningCommand with AddToEndSingleStrategy. Only the
     * most recent true or false survives in the queue and is replayed to a view attaching later,
     * for example after it is recreated.
     */
    @Override
    public void setLoadingVisible(boolean visible) {

        ShowPaymentReasonWarningCommand command = new ShowPaymentReasonWarningCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores an argument-free HideTaxSecondPeriodCommand with AddToEndSingleStrategy. It is a
     * different class from the one hideTabs queues, so both can sit in the queue at once and
     * replay in the order of their latest calls.
     */
    @Override
    public void showEmptyState() {

        HideTaxSecondPeriodCommand command = new HideTaxSecondPeriodCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SetTaxSecondPeriodTitleCommand, a one-execution command. The text reaches a view once
     * and is not replayed when a view attaches afterwards.
     */
    @Override
    public void showWarning(String text) {

        SetTaxSecondPeriodTitleCommand command = new SetTaxSecondPeriodTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showWarning(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Passes the list to HighlightInvalidFieldsCommand, which keeps the same list object rather
     * than a copy. Any later changes the caller makes to that list are what a reattached view sees
     * on replay.
     */
    @Override
    public void showItems(List<RecognizedField> data) {

        HighlightInvalidFieldsCommand command = new HighlightInvalidFieldsCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showItems(data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the latest text in a SetTaxPeriodCommand. An earlier queued one is removed, so a view
     * attaching later receives one showSubtitle call with the newest value, which is null if null
     * was passed last.
     */
    @Override
    public void showSubtitle(String text) {

        SetTaxPeriodCommand command = new SetTaxPeriodCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showSubtitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Routes the text through SetBikOrNameBankCommand with one-execution semantics. Several calls
     * arriving while detached are each queued and replayed in call order on the next attach.
     */
    @Override
    public void showError(String text) {

        SetBikOrNameBankCommand command = new SetBikOrNameBankCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showError(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Delivers the name through SetTaxThirdPersonNameCommand, a one-execution command, so it
     * leaves the queue as soon as a view has received it.
     */
    @Override
    public void showTitle(String name) {

        SetTaxThirdPersonNameCommand command = new SetTaxThirdPersonNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showTitle(name);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the flag in ShowGkuMonthAndYearCommand under AddToEndSingleStrategy, so the last
     * refreshing state is applied again whenever a view attaches.
     */
    @Override
    public void setRefreshing(boolean visible) {

        ShowGkuMonthAndYearCommand command = new ShowGkuMonthAndYearCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setRefreshing(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in ShowTaxPeriodWarningCommand. A second call replaces the first in the
     * queue, so repeated toggles never pile up; three calls leave one command holding the third
     * value.
     */
    @Override
    public void setButtonEnabled(boolean visible) {

        ShowTaxPeriodWarningCommand command = new ShowTaxPeriodWarningCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setButtonEnabled(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends the value through SetInnObdatorCommand with OneExecutionStateStrategy. It is applied
     * once to the current views, or once to the next view if none is attached.
     */
    @Override
    public void showInfo(String inn) {

        SetInnObdatorCommand command = new SetInnObdatorCommand(inn);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showInfo(inn);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps the value in TaxThirdPersonInnChangedCommand with AddToEndSingleStrategy, so the
     * newest value is kept and replayed on each attach.
     */
    @Override
    public void showHint(String number) {

        TaxThirdPersonInnChangedCommand command = new TaxThirdPersonInnChangedCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showHint(number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SetTaxSecondPeriodCommand, which replaces any earlier command of its class, so
     * showDescription replays only with the last text given.
     */
    @Override
    public void showDescription(String text) {

        SetTaxSecondPeriodCommand command = new SetTaxSecondPeriodCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showDescription(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the flag in ShowDocumentDataWarningCommand with AddToEndSingleStrategy. A recreated
     * view gets setProgressVisible with the last value passed here.
     */
    @Override
    public void setProgressVisible(boolean visible) {

        ShowDocumentDataWarningCommand command = new ShowDocumentDataWarningCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the text in SetGkuMonthPeriodCommand; only the newest one stays queued for views that
     * attach later.
     */
    @Override
    public void showLabel(String requisite) {

        SetGkuMonthPeriodCommand command = new SetGkuMonthPeriodCommand(requisite);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showLabel(requisite);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SetOktmoCommand, a one-execution command, so showDialogMessage is not repeated on a
     * view that attaches after delivery.
     */
    @Override
    public void showDialogMessage(String number) {

        SetOktmoCommand command = new SetOktmoCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showDialogMessage(number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hands the value to SetGkuRequisiteToInputCommand with OneExecutionStateStrategy. Calls made
     * while detached wait in the queue and are delivered once each, in order.
     */
    @Override
    public void showToast(String number) {

        SetGkuRequisiteToInputCommand command = new SetGkuRequisiteToInputCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showToast(number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues the flag in ShowOktmoWarningCommand; a later call removes the earlier one, so replay
     * uses only the latest checked state.
     */
    @Override
    public void setSwitchChecked(boolean visible) {

        ShowOktmoWarningCommand command = new ShowOktmoWarningCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setSwitchChecked(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SetNumberTransactionCommand with OneExecutionStateStrategy. For example,
     * showSnackbar("1") and showSnackbar("2") made while no view is attached produce two
     * showSnackbar calls, "1" then "2", on the next attach.
     */
    @Override
    public void showSnackbar(String value) {

        SetNumberTransactionCommand command = new SetNumberTransactionCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showSnackbar(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is one of six methods whose commands carry the tag "tab_selector" and
     * ReplaceSameTagStrategy. Here the queued SelectFirstTabCommand calls showTabSelector on
     * replay.
     */
    @Override
    public void showTabSelector() {

        SelectFirstTabCommand command = new SelectFirstTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showTabSelector();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps the value in SetTaxDocumentNumberCommand, a one-execution command, so showDialogTitle
     * is delivered once.
     */
    @Override
    public void showDialogTitle(String number) {

        SetTaxDocumentNumberCommand command = new SetTaxDocumentNumberCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showDialogTitle(number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends the date through SetTaxDocumentDateCommand with one-execution semantics; it is removed
     * after the first view receives it.
     */
    @Override
    public void showDialogText(String date) {

        SetTaxDocumentDateCommand command = new SetTaxDocumentDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showDialogText(date);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the flag in ShowObdatorKppWarningCommand under AddToEndSingleStrategy, so the last
     * value of setFieldEnabled is reapplied on each attach.
     */
    @Override
    public void setFieldEnabled(boolean isVisible) {

        ShowObdatorKppWarningCommand command = new ShowObdatorKppWarningCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setFieldEnabled(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in ShowObdatorBankNameWarningCommand; an earlier queued flag of this class
     * is dropped when this one is added.
     */
    @Override
    public void setDividerVisible(boolean visible) {

        ShowObdatorBankNameWarningCommand command = new ShowObdatorBankNameWarningCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setDividerVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues TryDownloadCommand with AddToEndSingleStrategy, so showCaption is replayed with the
     * last string passed, on every attach.
     */
    @Override
    public void showCaption(String year) {

        TryDownloadCommand command = new TryDownloadCommand(year);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showCaption(year);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Builds a RestrictPaymentsCommand with SkipStrategy, which keeps nothing in the queue. If no
     * view is attached the call is lost, and a view attaching later never receives hideDialog.
     */
    @Override
    public void hideDialog() {

        RestrictPaymentsCommand command = new RestrictPaymentsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SelectThirdTabCommand under the shared "tab_selector" tag; on replay it calls
     * selectTab.
     */
    @Override
    public void selectTab() {

        SelectThirdTabCommand command = new SelectThirdTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.selectTab();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the string in SetGkuYearPeriodCommand; the newest value replaces the previous one and
     * is replayed to showAmount.
     */
    @Override
    public void showAmount(String address) {

        SetGkuYearPeriodCommand command = new SetGkuYearPeriodCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showAmount(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues ShowKppCommand, while showProgress queues HideKppCommand, and AddToEndSingleStrategy
     * only removes commands of the same class. After showContent, then showProgress, then
     * showContent again, the queue holds HideKpp followed by ShowKpp, so a new view gets
     * showProgress and then showContent.
     */
    @Override
    public void showContent() {

        ShowKppCommand command = new ShowKppCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the string in SetPayerStatusCommand; the most recent call is the one replayed to
     * showFooter.
     */
    @Override
    public void showFooter(String payerStatus) {

        SetPayerStatusCommand command = new SetPayerStatusCommand(payerStatus);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showFooter(payerStatus);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SelectSixthTabCommand under the "tab_selector" tag; on replay it calls scrollToTop.
     */
    @Override
    public void scrollToTop() {

        SelectSixthTabCommand command = new SelectSixthTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.scrollToTop();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SelectSecondTabCommand under the "tab_selector" tag; on replay it calls resetTab.
     */
    @Override
    public void resetTab() {

        SelectSecondTabCommand command = new SelectSecondTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.resetTab();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the name in SetGkuRequisitesTypeCommand with AddToEndSingleStrategy, so each attach
     * replays showHeader with the latest value.
     */
    @Override
    public void showHeader(String name) {

        SetGkuRequisitesTypeCommand command = new SetGkuRequisitesTypeCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showHeader(name);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends the text through SetTaxThirdPersonKpp, a one-execution command, so showWarningText is
     * delivered once and then removed from the queue.
     */
    @Override
    public void showWarningText(String warningText) {

        SetTaxThirdPersonKpp command = new SetTaxThirdPersonKpp(warningText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showWarningText(warningText);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in SetCheckboxState's ShowObdatorInnWarningCommand; the latest value is
     * kept and replayed to setCheckboxState.
     */
    @Override
    public void setCheckboxState(boolean checked) {

        ShowObdatorInnWarningCommand command = new ShowObdatorInnWarningCommand(checked);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setCheckboxState(checked);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses HideKeyboardCommand, a one-execution command without arguments, so each call made while
     * detached yields one showRetry on the next attach.
     */
    @Override
    public void showRetry() {

        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the string in SetTaxYearPeriodCommand; a new call replaces the queued one, and
     * showAccountName is replayed with the newest value.
     */
    @Override
    public void showAccountName(String taxYear) {

        SetTaxYearPeriodCommand command = new SetTaxYearPeriodCommand(taxYear);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showAccountName(taxYear);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores both strings together in one SetPayerDocumentTypeCommand, so a replay always restores
     * a matching date and number, from the last call only.
     */
    @Override
    public void showPair(String date, String number) {

        SetPayerDocumentTypeCommand command = new SetPayerDocumentTypeCommand(date, number);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showPair(date, number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps the value in SetGkuRequisiteValidatorsForUnifiedAccCommand with
     * OneExecutionStateStrategy; showStatus is not repeated after delivery.
     */
    @Override
    public void showStatus(String address) {

        SetGkuRequisiteValidatorsForUnifiedAccCommand command = new SetGkuRequisiteValidatorsForUnifiedAccCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showStatus(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in SetDocumentTypeBlockVisibilityCommand; the newest value is replayed to
     * setActionVisible on every attach.
     */
    @Override
    public void setActionVisible(boolean specify) {

        SetDocumentTypeBlockVisibilityCommand command = new SetDocumentTypeBlockVisibilityCommand(specify);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setActionVisible(specify);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Captures all five arguments in one ShowReplacementRecommendationCommand, a one-execution
     * command. The view receives showDetails once with the same five values in the same order,
     * even if it attaches later.
     */
    @Override
    public void showDetails(String payerNPakpPayerInn, String np, String typeDocument, String numberDocument, ButtonType buttonType) {

        ShowReplacementRecommendationCommand command = new ShowReplacementRecommendationCommand(payerNPakpPayerInn, np, typeDocument, numberDocument, buttonType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showDetails(payerNPakpPayerInn, np, typeDocument, numberDocument, buttonType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Passes a boxed Boolean to SetNonChangeableDocumentNumberCommand without unboxing it. A null
     * argument is stored and handed on as null, and the command is delivered once.
     */
    @Override
    public void setOptionalFlag(Boolean payerInnPakpPakpInn) {

        SetNonChangeableDocumentNumberCommand command = new SetNonChangeableDocumentNumberCommand(payerInnPakpPakpInn);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setOptionalFlag(payerInnPakpPakpInn);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses ShowErrorCommand with OneExecutionStateStrategy, so showNote is delivered once per
     * call, and calls made while detached wait for the next attach.
     */
    @Override
    public void showNote(String message) {

        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showNote(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues HideKppCommand under AddToEndSingleStrategy. It sits alongside any ShowKppCommand
     * from showContent, and replay follows the order of their latest calls.
     */
    @Override
    public void showProgress() {

        HideKppCommand command = new HideKppCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends HideLoadingCommand, a one-execution command. hideProgress is therefore not replayed to
     * a view created after it was first delivered.
     */
    @Override
    public void hideProgress() {

        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the list in SetDateAvailableVariantsCommand by reference. The last list passed
     * replaces any earlier one and is replayed to showOptions with its contents at replay time.
     */
    @Override
    public void showOptions(List<FieldOption> variants) {

        SetDateAvailableVariantsCommand command = new SetDateAvailableVariantsCommand(variants);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showOptions(variants);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues ShowYearPeriodCommand under AddToEndSingleStrategy. Unlike one-execution commands,
     * hideKeyboard is replayed on every later attach until the queue no longer holds it.
     */
    @Override
    public void hideKeyboard() {

        ShowYearPeriodCommand command = new ShowYearPeriodCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses ShowLoadingCommand with one-execution semantics; each call results in exactly one
     * clearInput on a view.
     */
    @Override
    public void clearInput() {

        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.clearInput();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in SetVisibilitySelectContrAccArrowCommand; only the latest setHighlighted
     * value is kept for replay.
     */
    @Override
    public void setHighlighted(boolean visible) {

        SetVisibilitySelectContrAccArrowCommand command = new SetVisibilitySelectContrAccArrowCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setHighlighted(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps the value in SetKppObdatorCommand, a one-execution command, so showMessageAlt reaches
     * a view once.
     */
    @Override
    public void showMessageAlt(String kpp) {

        SetKppObdatorCommand command = new SetKppObdatorCommand(kpp);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showMessageAlt(kpp);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends the value through SetBankAccountNumberCommand with OneExecutionStateStrategy; calls
     * made while detached are replayed one by one in order.
     */
    @Override
    public void showCode(String account) {

        SetBankAccountNumberCommand command = new SetBankAccountNumberCommand(account);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showCode(account);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SetGkuRequisiteValidatorsForServiceIdCommand, a one-execution command, so showPhone is
     * removed from the queue once applied.
     */
    @Override
    public void showPhone(String phone) {

        SetGkuRequisiteValidatorsForServiceIdCommand command = new SetGkuRequisiteValidatorsForServiceIdCommand(phone);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showPhone(phone);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the flag in SetTaxOnThirdPartyCommand; the latest value is the one replayed to
     * setBadgeVisible.
     */
    @Override
    public void setBadgeVisible(boolean visible) {

        SetTaxOnThirdPartyCommand command = new SetTaxOnThirdPartyCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setBadgeVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SwitchToBudgetPaymentTypeByKbkCommand, a different class from the one hideAll uses.
     * Both can remain queued, and a new view receives them in the order of their most recent
     * calls.
     */
    @Override
    public void showLoadingDialog() {

        SwitchToBudgetPaymentTypeByKbkCommand command = new SwitchToBudgetPaymentTypeByKbkCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showLoadingDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends the value through SetNameObdatorCommand with one-execution semantics, so showLink is
     * delivered once.
     */
    @Override
    public void showLink(String amount) {

        SetNameObdatorCommand command = new SetNameObdatorCommand(amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showLink(amount);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy. A call made while no view is attached waits for the next
     * attach and is delivered once.
     */
    @Override
    public void closeScreen() {

        // Because this command has no arguments, two calls made while detached queue two separate
        // entries, and the next view receives closeScreen twice.
        StartSecondStepCommand command = new StartSecondStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps the flag in UncheckEnsCommand, a one-execution command. setEnabledFlag is delivered
     * once per call and is not replayed after that.
     */
    @Override
    public void setEnabledFlag(boolean flagPaymentActive) {

        UncheckEnsCommand command = new UncheckEnsCommand(flagPaymentActive);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setEnabledFlag(flagPaymentActive);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SetGkuRequisiteValidatorsForDocumentsIdCommand with OneExecutionStateStrategy, so
     * showTip reaches a view once.
     */
    @Override
    public void showTip(String supplierBillIDPayerInn) {

        SetGkuRequisiteValidatorsForDocumentsIdCommand command = new SetGkuRequisiteValidatorsForDocumentsIdCommand(supplierBillIDPayerInn);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showTip(supplierBillIDPayerInn);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the boxed Boolean and the string together in SetPaymentReasonValueAndEnabledCommand.
     * A null state is kept as null, and only the latest pair is replayed to showOptionalText.
     */
    @Override
    public void showOptionalText(Boolean state, String value) {

        SetPaymentReasonValueAndEnabledCommand command = new SetPaymentReasonValueAndEnabledCommand(state, value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showOptionalText(state, value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SelectFourthTabCommand under the "tab_selector" tag; on replay it calls
     * selectFirstTab.
     */
    @Override
    public void selectFirstTab() {

        SelectFourthTabCommand command = new SelectFourthTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.selectFirstTab();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in ShowDocumentNumberWarningCommand; a new call replaces the queued one
     * before setVisibleFlag is replayed.
     */
    @Override
    public void setVisibleFlag(boolean visibleFlag) {

        ShowDocumentNumberWarningCommand command = new ShowDocumentNumberWarningCommand(visibleFlag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setVisibleFlag(visibleFlag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the DraftsCounterModel reference in SetCountDraftCommand. The last object passed is
     * replayed to showTransaction in whatever state it is in at replay time.
     */
    @Override
    public void showTransaction(DraftsCounterModel draft) {

        SetCountDraftCommand command = new SetCountDraftCommand(draft);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showTransaction(draft);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the flag in SetFragmentContainerVisibilityCommand with AddToEndSingleStrategy, so
     * setSecondaryFlag is restored on each attach.
     */
    @Override
    public void setSecondaryFlag(boolean visible) {

        SetFragmentContainerVisibilityCommand command = new SetFragmentContainerVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setSecondaryFlag(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the value in ShowUipWarningCommand; the newest value replaces the old one for replay
     * to setSecondaryEnabled.
     */
    @Override
    public void setSecondaryEnabled(boolean value) {

        ShowUipWarningCommand command = new ShowUipWarningCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setSecondaryEnabled(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SetGkuHintToRequisiteInputCommand with AddToEndSingleStrategy, so showAlert replays
     * with the latest string.
     */
    @Override
    public void showAlert(String requisite) {

        SetGkuHintToRequisiteInputCommand command = new SetGkuHintToRequisiteInputCommand(requisite);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showAlert(requisite);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SwitchToCustomPaymentTypeByKbkCommand, the counterpart class to the one
     * showLoadingDialog uses. For example, showLoadingDialog then hideAll replays in that same
     * order.
     */
    @Override
    public void hideAll() {

        SwitchToCustomPaymentTypeByKbkCommand command = new SwitchToCustomPaymentTypeByKbkCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.hideAll();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SetCustomCodeCommand, a one-execution command, so showNotice is delivered once per
     * call.
     */
    @Override
    public void showNotice(String kbk) {

        SetCustomCodeCommand command = new SetCustomCodeCommand(kbk);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showNotice(kbk);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores an argument-free HideYearMonthPeriodCommand; repeated calls leave just one in the
     * queue, and showEmptyMessage replays on each attach.
     */
    @Override
    public void showEmptyMessage() {

        HideYearMonthPeriodCommand command = new HideYearMonthPeriodCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showEmptyMessage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends the value through SetUinCommand with OneExecutionStateStrategy; showBadge is dropped
     * from the queue once applied.
     */
    @Override
    public void showBadge(String uin) {

        SetUinCommand command = new SetUinCommand(uin);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showBadge(uin);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wraps the string in SetTaxThirdPersonInnCommand, a one-execution command, so showFooterText
     * is not replayed after it is delivered.
     */
    @Override
    public void showFooterText(String payerKppPakpKppBankName) {

        SetTaxThirdPersonInnCommand command = new SetTaxThirdPersonInnCommand(payerKppPakpKppBankName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showFooterText(payerKppPakpKppBankName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in ShowPayerStatusWarningCommand; the latest setExpanded value is replayed
     * on each attach.
     */
    @Override
    public void setExpanded(boolean isVisible) {

        ShowPayerStatusWarningCommand command = new ShowPayerStatusWarningCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setExpanded(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the flag in SetEnsPaymentFieldsCommand under AddToEndSingleStrategy, so setLocked is
     * restored with its last value.
     */
    @Override
    public void setLocked(boolean isVisible) {

        SetEnsPaymentFieldsCommand command = new SetEnsPaymentFieldsCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setLocked(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses HideJalsaLiaBlockCommand, a one-execution command, so showSuccess happens once per
     * call.
     */
    @Override
    public void showSuccess() {

        HideJalsaLiaBlockCommand command = new HideJalsaLiaBlockCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the string in ShowObdatorNameWarningCommand with AddToEndSingleStrategy. Unlike most
     * string commands here, showEmail is replayed with the newest value on every attach.
     */
    @Override
    public void showEmail(String payerAddress) {

        ShowObdatorNameWarningCommand command = new ShowObdatorNameWarningCommand(payerAddress);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showEmail(payerAddress);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Captures the value, style and title in one ShowCheckResultCommand, a one-execution command.
     * The banner call is delivered once with all three values together.
     */
    @Override
    public void showBannerWithStyle(String value, NotificationBannerView.NotificationType style, String title) {

        ShowCheckResultCommand command = new ShowCheckResultCommand(value, style, title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showBannerWithStyle(value, style, title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the text in SetReasonCommand; only the most recent showCardTitle value is replayed.
     */
    @Override
    public void showCardTitle(String request) {

        SetReasonCommand command = new SetReasonCommand(request);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showCardTitle(request);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sends the text through SetKbkCommand with OneExecutionStateStrategy, so showCardText is
     * delivered once.
     */
    @Override
    public void showCardText(String kbkReason) {

        SetKbkCommand command = new SetKbkCommand(kbkReason);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showCardText(kbkReason);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SetPayerInnCommand, a one-execution command; showCardSubtitle leaves the queue once a
     * view has it.
     */
    @Override
    public void showCardSubtitle(String inn) {

        SetPayerInnCommand command = new SetPayerInnCommand(inn);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showCardSubtitle(inn);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues ShowJalsaLiaButtonCommand with one-execution semantics, so each call produces one
     * showLoader.
     */
    @Override
    public void showLoader() {

        ShowJalsaLiaButtonCommand command = new ShowJalsaLiaButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Records the flag in ShowObdatorAccountNumberEnsWarningCommand; replay gives setSwitchEnabled
     * the last value.
     */
    @Override
    public void setSwitchEnabled(boolean visible) {

        ShowObdatorAccountNumberEnsWarningCommand command = new ShowObdatorAccountNumberEnsWarningCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.setSwitchEnabled(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues SelectFifthTabCommand under the "tab_selector" tag; on replay it calls
     * selectSecondTab.
     */
    @Override
    public void selectSecondTab() {

        SelectFifthTabCommand command = new SelectFifthTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.selectSecondTab();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues ShowTaxSecondPeriodCommand, a different class from the one showEmptyState uses. Both
     * may remain queued, and the later of the two calls is the one replayed last.
     */
    @Override
    public void hideTabs() {

        ShowTaxSecondPeriodCommand command = new ShowTaxSecondPeriodCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ItemsScreenView view : views) {
            view.hideTabs();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is the first of six commands sharing the "tab_selector" tag. Like every command here,
     * it is a non-static inner class, so each instance also holds a reference to this view state.
     */
    public class SelectFirstTabCommand extends ViewCommand<ItemsScreenView> {

        SelectFirstTabCommand() {
            // How entries with the shared tag are kept or replaced is decided by
            // ReplaceSameTagStrategy, not by the class itself.
            super("tab_selector", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showTabSelector();
        }
    }

    /**
     * Replays resetTab under the shared "tab_selector" tag.
     */
    public class SelectSecondTabCommand extends ViewCommand<ItemsScreenView> {

        SelectSecondTabCommand() {
            super("tab_selector", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.resetTab();
        }
    }

    /**
     * Replays selectTab under the shared "tab_selector" tag.
     */
    public class SelectThirdTabCommand extends ViewCommand<ItemsScreenView> {

        SelectThirdTabCommand() {
            super("tab_selector", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.selectTab();
        }
    }

    /**
     * Replays selectFirstTab under the shared "tab_selector" tag.
     */
    public class SelectFourthTabCommand extends ViewCommand<ItemsScreenView> {

        SelectFourthTabCommand() {
            super("tab_selector", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.selectFirstTab();
        }
    }

    /**
     * Replays selectSecondTab under the shared "tab_selector" tag.
     */
    public class SelectFifthTabCommand extends ViewCommand<ItemsScreenView> {

        SelectFifthTabCommand() {
            super("tab_selector", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.selectSecondTab();
        }
    }

    /**
     * Replays scrollToTop under the shared "tab_selector" tag.
     */
    public class SelectSixthTabCommand extends ViewCommand<ItemsScreenView> {

        SelectSixthTabCommand() {
            super("tab_selector", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.scrollToTop();
        }
    }

    /**
     * Holds the showSnackbar string. OneExecutionStateStrategy removes it after it is applied, so
     * it is replayed at most once.
     */
    public class SetNumberTransactionCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetNumberTransactionCommand(String value) {
            super("setNumberTransaction", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showSnackbar(value);
        }
    }

    /**
     * Holds the DraftsCounterModel reference passed to showTransaction. AddToEndSingleStrategy
     * keeps only the newest instance of this class.
     */
    public class SetCountDraftCommand extends ViewCommand<ItemsScreenView> {
        public final DraftsCounterModel draft;

        SetCountDraftCommand(DraftsCounterModel draft) {
            super("setCountDraft", AddToEndSingleStrategy.class);
            this.draft = draft;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showTransaction(draft);
        }
    }

    /**
     * Carries no arguments; apply calls clearInput once, after which the strategy drops it.
     */
    public class ShowLoadingCommand extends ViewCommand<ItemsScreenView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.clearInput();
        }
    }

    /**
     * Carries no arguments; apply calls hideProgress, and the command is removed once applied.
     */
    public class HideLoadingCommand extends ViewCommand<ItemsScreenView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.hideProgress();
        }
    }

    /**
     * Carries no arguments and replays showContent. It is replaced only by another ShowKppCommand,
     * not by HideKppCommand.
     */
    public class ShowKppCommand extends ViewCommand<ItemsScreenView> {

        ShowKppCommand() {
            super("showKpp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showContent();
        }
    }

    /**
     * Carries no arguments and replays showProgress. It is kept queued alongside a ShowKppCommand
     * if one exists.
     */
    public class HideKppCommand extends ViewCommand<ItemsScreenView> {

        HideKppCommand() {
            super("hideKpp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showProgress();
        }
    }

    /**
     * Replays showEmptyState. It is independent in the queue from ShowTaxSecondPeriodCommand.
     */
    public class HideTaxSecondPeriodCommand extends ViewCommand<ItemsScreenView> {

        HideTaxSecondPeriodCommand() {
            super("hideTaxSecondPeriod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showEmptyState();
        }
    }

    /**
     * Replays hideTabs. It is independent in the queue from HideTaxSecondPeriodCommand.
     */
    public class ShowTaxSecondPeriodCommand extends ViewCommand<ItemsScreenView> {

        ShowTaxSecondPeriodCommand() {
            super("showTaxSecondPeriod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.hideTabs();
        }
    }

    /**
     * Holds the showCaption string; the newest instance replaces any earlier one.
     */
    public class TryDownloadCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        TryDownloadCommand(String value) {
            super("tryDownload", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showCaption(value);
        }
    }

    /**
     * Replays hideKeyboard on each attach while it stays queued.
     */
    public class ShowYearPeriodCommand extends ViewCommand<ItemsScreenView> {

        ShowYearPeriodCommand() {
            super("showYearPeriod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.hideKeyboard();
        }
    }

    /**
     * Replays showEmptyMessage; repeated calls keep a single queued instance.
     */
    public class HideYearMonthPeriodCommand extends ViewCommand<ItemsScreenView> {

        HideYearMonthPeriodCommand() {
            super("hideYearMonthPeriod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showEmptyMessage();
        }
    }

    public class ShowReplacementRecommendationCommand extends ViewCommand<ItemsScreenView> {
        /**
         * These fields keep the five showDetails arguments in call order: payerNPakpPayerInn, np,
         * typeDocument, numberDocument and buttonType.
         */
        public final String firstValue;
        public final String secondValue;
        public final String thirdValue;
        public final String fourthValue;
        public final ButtonType details;

        ShowReplacementRecommendationCommand(String payerNPakpPayerInn, String np, String typeDocument, String numberDocument, ButtonType buttonType) {
            // OneExecutionStateStrategy means the recommendation is shown once, not again after a
            // view is recreated.
            super("showReplacementRecommendation", OneExecutionStateStrategy.class);
            this.firstValue = payerNPakpPayerInn;
            this.secondValue = np;
            this.thirdValue = typeDocument;
            this.fourthValue = numberDocument;
            this.details = buttonType;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showDetails(firstValue, secondValue, thirdValue, fourthValue, details);
        }
    }

    /**
     * Holds the showDialogText string, delivered once.
     */
    public class SetTaxDocumentDateCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxDocumentDateCommand(String value) {
            super("setTaxDocumentDate", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showDialogText(value);
        }
    }

    /**
     * Holds the showDialogMessage string, delivered once.
     */
    public class SetOktmoCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetOktmoCommand(String value) {
            super("setOktmo", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showDialogMessage(value);
        }
    }

    /**
     * Holds the showDialogTitle string, delivered once.
     */
    public class SetTaxDocumentNumberCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxDocumentNumberCommand(String value) {
            super("setTaxDocumentNumber", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showDialogTitle(value);
        }
    }

    /**
     * Holds the boxed Boolean for setOptionalFlag, which may be null and is passed on unchanged.
     */
    public class SetNonChangeableDocumentNumberCommand extends ViewCommand<ItemsScreenView> {
        public final Boolean value;

        SetNonChangeableDocumentNumberCommand(Boolean value) {
            super("setNonChangeableDocumentNumberField", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setOptionalFlag(value);
        }
    }

    /**
     * Holds the flag replayed to setActionVisible; the newest instance wins.
     */
    public class SetDocumentTypeBlockVisibilityCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        SetDocumentTypeBlockVisibilityCommand(boolean visible) {
            super("setDocumentTypeBlockVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setActionVisible(visible);
        }
    }

    /**
     * Holds the showFooter string; the newest instance wins.
     */
    public class SetPayerStatusCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetPayerStatusCommand(String value) {
            super("setPayerStatus", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showFooter(value);
        }
    }

    /**
     * Holds the showSubtitle string; the newest instance wins.
     */
    public class SetTaxPeriodCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxPeriodCommand(String value) {
            super("setTaxPeriod", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showSubtitle(value);
        }
    }

    /**
     * Holds the showCardTitle string; the newest instance wins.
     */
    public class SetReasonCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetReasonCommand(String value) {
            super("setReason", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showCardTitle(value);
        }
    }

    /**
     * Holds the showCardText string, delivered once.
     */
    public class SetKbkCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetKbkCommand(String value) {
            super("setKbk", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showCardText(value);
        }
    }

    /**
     * Holds the showBadge string, delivered once.
     */
    public class SetUinCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetUinCommand(String value) {
            super("setUin", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showBadge(value);
        }
    }

    /**
     * Holds the showEmail string and stays queued for later attaches.
     */
    public class ShowObdatorNameWarningCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        ShowObdatorNameWarningCommand(String value) {
            super("showObdatorNameWarning", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showEmail(value);
        }
    }

    /**
     * Holds the showLink string, delivered once.
     */
    public class SetNameObdatorCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetNameObdatorCommand(String value) {
            super("setNameObdator", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showLink(value);
        }
    }

    /**
     * Holds the flag replayed to setRefreshing; the newest instance wins.
     */
    public class ShowGkuMonthAndYearCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowGkuMonthAndYearCommand(boolean visible) {
            super("showGkuMonthAndYear", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setRefreshing(visible);
        }
    }

    /**
     * Replays showLoadingDialog. It is separate in the queue from
     * SwitchToCustomPaymentTypeByKbkCommand.
     */
    public class SwitchToBudgetPaymentTypeByKbkCommand extends ViewCommand<ItemsScreenView> {

        SwitchToBudgetPaymentTypeByKbkCommand() {
            super("switchToBudgetPaymentTypeByKbk", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showLoadingDialog();
        }
    }

    /**
     * Replays hideAll. It is separate in the queue from SwitchToBudgetPaymentTypeByKbkCommand.
     */
    public class SwitchToCustomPaymentTypeByKbkCommand extends ViewCommand<ItemsScreenView> {

        SwitchToCustomPaymentTypeByKbkCommand() {
            super("switchToCustomPaymentTypeByKbk", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.hideAll();
        }
    }

    /**
     * Holds the showHeader string; the newest instance wins.
     */
    public class SetGkuRequisitesTypeCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuRequisitesTypeCommand(String value) {
            super("setGkuRequisitesType", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showHeader(value);
        }
    }

    /**
     * Holds the showLabel string; the newest instance wins.
     */
    public class SetGkuMonthPeriodCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuMonthPeriodCommand(String value) {
            super("setGkuMonthPeriod", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showLabel(value);
        }
    }

    /**
     * Holds the showAccountName string; the newest instance wins.
     */
    public class SetTaxYearPeriodCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxYearPeriodCommand(String value) {
            super("setTaxYearPeriod", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showAccountName(value);
        }
    }

    /**
     * Holds the showAmount string; the newest instance wins.
     */
    public class SetGkuYearPeriodCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuYearPeriodCommand(String value) {
            super("setGkuYearPeriod", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showAmount(value);
        }
    }

    /**
     * Holds the showToast string, delivered once.
     */
    public class SetGkuRequisiteToInputCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuRequisiteToInputCommand(String value) {
            super("setGkuRequisiteToInput", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showToast(value);
        }
    }

    /**
     * Holds the showAlert string and stays queued for later attaches.
     */
    public class SetGkuHintToRequisiteInputCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuHintToRequisiteInputCommand(String value) {
            super("setGkuHintToRequisiteInput", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showAlert(value);
        }
    }

    /**
     * Holds the showPhone string, delivered once.
     */
    public class SetGkuRequisiteValidatorsForServiceIdCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuRequisiteValidatorsForServiceIdCommand(String value) {
            super("setGkuRequisiteValidatorsForServiceId", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showPhone(value);
        }
    }

    /**
     * Holds the showStatus string, delivered once.
     */
    public class SetGkuRequisiteValidatorsForUnifiedAccCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuRequisiteValidatorsForUnifiedAccCommand(String value) {
            super("setGkuRequisiteValidatorsForUnifiedAcc", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showStatus(value);
        }
    }

    /**
     * Holds the showTip string, delivered once.
     */
    public class SetGkuRequisiteValidatorsForDocumentsIdCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetGkuRequisiteValidatorsForDocumentsIdCommand(String value) {
            super("setGkuRequisiteValidatorsForDocumentsId", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showTip(value);
        }
    }

    /**
     * Holds the showMessageAlt string, delivered once.
     */
    public class SetKppObdatorCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetKppObdatorCommand(String value) {
            super("setKppObdator", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showMessageAlt(value);
        }
    }

    /**
     * Replays hideDialog only if applied directly. With SkipStrategy it is never stored in the
     * queue, so it is never replayed on attach.
     */
    public class RestrictPaymentsCommand extends ViewCommand<ItemsScreenView> {

        RestrictPaymentsCommand() {
            super("restrictPaymentsByPartialPodft", SkipStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.hideDialog();
        }
    }

    /**
     * Holds the showError string, delivered once.
     */
    public class SetBikOrNameBankCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetBikOrNameBankCommand(String value) {
            super("setBikOrNameBank", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showError(value);
        }
    }

    /**
     * Holds the showCode string, delivered once.
     */
    public class SetBankAccountNumberCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetBankAccountNumberCommand(String value) {
            super("setBankAccountNumber", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showCode(value);
        }
    }

    /**
     * Holds the caller's list for showItems by reference; no copy is made here.
     */
    public class HighlightInvalidFieldsCommand extends ViewCommand<ItemsScreenView> {
        public final List<RecognizedField> fields;

        HighlightInvalidFieldsCommand(List<RecognizedField> fields) {
            super("highlightInvalidFields", AddToEndSingleStrategy.class);
            this.fields = fields;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showItems(fields);
        }
    }

    /**
     * Stores both flags, so replay passes them to setFlagsPair in the original order.
     */
    public class SetEnsFeatureCommand extends ViewCommand<ItemsScreenView> {
        public final boolean first;
        public final boolean second;

        SetEnsFeatureCommand(boolean first, boolean second) {
            super("setEnsFeature", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setFlagsPair(first, second);
        }
    }

    /**
     * Holds the showBanner message, delivered once.
     */
    public class ShowWarningCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        ShowWarningCommand(String value) {
            super("showWarning", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showBanner(value);
        }
    }

    /**
     * Holds the showNote message, delivered once.
     */
    public class ShowErrorCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        ShowErrorCommand(String value) {
            super("showError", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showNote(value);
        }
    }

    /**
     * Carries no arguments; apply calls showRetry once.
     */
    public class HideKeyboardCommand extends ViewCommand<ItemsScreenView> {

        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showRetry();
        }
    }

    /**
     * Holds the flag replayed to setButtonEnabled; the newest instance wins.
     */
    public class ShowTaxPeriodWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowTaxPeriodWarningCommand(boolean visible) {
            super("showTaxPeriodWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setButtonEnabled(visible);
        }
    }

    /**
     * Holds the flag replayed to setLoadingVisible; the newest instance wins.
     */
    public class ShowPaymentReasonWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowPaymentReasonWarningCommand(boolean visible) {
            super("showPaymentReasonWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setLoadingVisible(visible);
        }
    }

    /**
     * Holds the showNotice string, delivered once.
     */
    public class SetCustomCodeCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetCustomCodeCommand(String value) {
            super("setCustomCode", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showNotice(value);
        }
    }

    /**
     * Holds the flag replayed to setSecondaryFlag; the newest instance wins.
     */
    public class SetFragmentContainerVisibilityCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        SetFragmentContainerVisibilityCommand(boolean visible) {
            super("setFragmentContainerVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setSecondaryFlag(visible);
        }
    }

    /**
     * Holds the flag replayed to setSwitchChecked; the newest instance wins.
     */
    public class ShowOktmoWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowOktmoWarningCommand(boolean visible) {
            super("showOktmoWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setSwitchChecked(visible);
        }
    }

    /**
     * Holds the flag replayed to setBadgeVisible; the newest instance wins.
     */
    public class SetTaxOnThirdPartyCommand extends ViewCommand<ItemsScreenView> {
        public final boolean enabled;

        SetTaxOnThirdPartyCommand(boolean enabled) {
            super("setTaxOnThirdParty", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setBadgeVisible(enabled);
        }
    }

    /**
     * Holds the showWarning string, delivered once.
     */
    public class SetTaxSecondPeriodTitleCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxSecondPeriodTitleCommand(String value) {
            super("setTaxSecondPeriodTitle", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showWarning(value);
        }
    }

    /**
     * Holds the boxed Boolean, which may be null, and the string for showOptionalText, passed back
     * in that order.
     */
    public class SetPaymentReasonValueAndEnabledCommand extends ViewCommand<ItemsScreenView> {
        public final Boolean enabled;
        public final String value;

        SetPaymentReasonValueAndEnabledCommand(Boolean enabled, String value) {
            super("setPaymentReasonValueAndEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showOptionalText(enabled, value);
        }
    }

    /**
     * Holds the showHint string; the newest instance wins.
     */
    public class TaxThirdPersonInnChangedCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        TaxThirdPersonInnChangedCommand(String value) {
            super("taxThirdPersonInnChanged", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showHint(value);
        }
    }

    /**
     * Holds the flag replayed to setHighlighted; the newest instance wins.
     */
    public class SetVisibilitySelectContrAccArrowCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        SetVisibilitySelectContrAccArrowCommand(boolean visible) {
            super("setVisibilitySelectContrAccArrow", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setHighlighted(visible);
        }
    }

    /**
     * Holds the showTitle string, delivered once.
     */
    public class SetTaxThirdPersonNameCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxThirdPersonNameCommand(String value) {
            super("setTaxThirdPersonName", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showTitle(value);
        }
    }

    /**
     * Holds the flag passed to setEnabledFlag, delivered once.
     */
    public class UncheckEnsCommand extends ViewCommand<ItemsScreenView> {
        public final boolean checked;

        UncheckEnsCommand(boolean checked) {
            super("uncheckEns", OneExecutionStateStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setEnabledFlag(checked);
        }
    }

    /**
     * Carries no arguments; each queued instance yields one closeScreen call.
     */
    public class StartSecondStepCommand extends ViewCommand<ItemsScreenView> {

        StartSecondStepCommand() {
            super("startSecondStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.closeScreen();
        }
    }

    /**
     * Holds the flag replayed to setSecondaryEnabled; the newest instance wins.
     */
    public class ShowUipWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowUipWarningCommand(boolean visible) {
            super("showUipWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setSecondaryEnabled(visible);
        }
    }

    /**
     * Holds the flag replayed to setProgressVisible; the newest instance wins.
     */
    public class ShowDocumentDataWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowDocumentDataWarningCommand(boolean visible) {
            super("showDocumentDataWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setProgressVisible(visible);
        }
    }

    /**
     * Holds the flag replayed to setExpanded; the newest instance wins.
     */
    public class ShowPayerStatusWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowPayerStatusWarningCommand(boolean visible) {
            super("showPayerStatusWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setExpanded(visible);
        }
    }

    /**
     * Holds the showCardSubtitle string, delivered once.
     */
    public class SetPayerInnCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetPayerInnCommand(String value) {
            super("setPayerInn", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showCardSubtitle(value);
        }
    }

    /**
     * Holds the showInfo string, delivered once.
     */
    public class SetInnObdatorCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetInnObdatorCommand(String value) {
            super("setInnObdator", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showInfo(value);
        }
    }

    /**
     * Holds the flag replayed to setCheckboxState; the newest instance wins.
     */
    public class ShowObdatorInnWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowObdatorInnWarningCommand(boolean visible) {
            super("showObdatorInnWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setCheckboxState(visible);
        }
    }

    /**
     * Holds the flag replayed to setFieldEnabled; the newest instance wins.
     */
    public class ShowObdatorKppWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowObdatorKppWarningCommand(boolean visible) {
            super("showObdatorKppWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setFieldEnabled(visible);
        }
    }

    /**
     * Holds the flag replayed to setDividerVisible; the newest instance wins.
     */
    public class ShowObdatorBankNameWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowObdatorBankNameWarningCommand(boolean visible) {
            super("showObdatorBankNameWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setDividerVisible(visible);
        }
    }

    /**
     * Holds the flag replayed to setSwitchEnabled; the newest instance wins.
     */
    public class ShowObdatorAccountNumberEnsWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowObdatorAccountNumberEnsWarningCommand(boolean visible) {
            super("showObdatorAccountNumberEnsWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setSwitchEnabled(visible);
        }
    }

    /**
     * Holds the showOptions list by reference; the newest instance wins.
     */
    public class SetDateAvailableVariantsCommand extends ViewCommand<ItemsScreenView> {
        public final List<FieldOption> variants;

        SetDateAvailableVariantsCommand(List<FieldOption> variants) {
            super("setDateAvailableVariants", AddToEndSingleStrategy.class);
            this.variants = variants;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showOptions(variants);
        }
    }

    /**
     * Holds the flag replayed to setVisibleFlag; the newest instance wins.
     */
    public class ShowDocumentNumberWarningCommand extends ViewCommand<ItemsScreenView> {
        public final boolean visible;

        ShowDocumentNumberWarningCommand(boolean visible) {
            super("showDocumentNumberWarning", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setVisibleFlag(visible);
        }
    }

    public class SetPayerDocumentTypeCommand extends ViewCommand<ItemsScreenView> {
        /**
         * firstValue and secondValue are showPair's date and number, in that order.
         */
        public final String firstValue;
        public final String secondValue;

        SetPayerDocumentTypeCommand(String firstValue, String secondValue) {
            super("setPayerDocumentType", AddToEndSingleStrategy.class);
            this.firstValue = firstValue;
            this.secondValue = secondValue;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showPair(firstValue, secondValue);
        }
    }

    /**
     * Holds the flag replayed to setLocked; the newest instance wins.
     */
    public class SetEnsPaymentFieldsCommand extends ViewCommand<ItemsScreenView> {
        public final boolean enabled;

        SetEnsPaymentFieldsCommand(boolean enabled) {
            super("setEnsPaymentFields", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.setLocked(enabled);
        }
    }

    /**
     * Carries no arguments; apply calls showLoader once.
     */
    public class ShowJalsaLiaButtonCommand extends ViewCommand<ItemsScreenView> {

        ShowJalsaLiaButtonCommand() {
            super("showJalsaLiaButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showLoader();
        }
    }

    public class ShowCheckResultCommand extends ViewCommand<ItemsScreenView> {
        /**
         * innValue, status and message hold showBannerWithStyle's value, style and title, in that
         * order.
         */
        public final String innValue;
        public final NotificationBannerView.NotificationType status;
        public final String message;

        ShowCheckResultCommand(String innValue, NotificationBannerView.NotificationType status, String message) {
            super("showCheckResult", OneExecutionStateStrategy.class);
            this.innValue = innValue;
            this.status = status;
            this.message = message;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showBannerWithStyle(innValue, status, message);
        }
    }

    /**
     * Carries no arguments; apply calls showSuccess once.
     */
    public class HideJalsaLiaBlockCommand extends ViewCommand<ItemsScreenView> {

        HideJalsaLiaBlockCommand() {
            super("hideJalsaLiaBlock", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showSuccess();
        }
    }

    /**
     * Holds the showFooterText string, delivered once.
     */
    public class SetTaxThirdPersonInnCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxThirdPersonInnCommand(String value) {
            super("setTaxThirdPersonInn", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showFooterText(value);
        }
    }

    /**
     * Holds the showWarningText string, delivered once.
     */
    public class SetTaxThirdPersonKpp extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxThirdPersonKpp(String value) {
            super("setTaxThirdPersonKpp", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showWarningText(value);
        }
    }

    /**
     * Holds the showDescription string; the newest instance wins.
     */
    public class SetTaxSecondPeriodCommand extends ViewCommand<ItemsScreenView> {
        public final String value;

        SetTaxSecondPeriodCommand(String value) {
            super("setTaxSecondPeriod", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemsScreenView viewStateState) {
            viewStateState.showDescription(value);
        }
    }
}
