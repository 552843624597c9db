/*
 * Records each call made on the current-tariff screen's view as a Moxy command and forwards it to
 * the attached views, so a view that attaches later can be brought to the same state by replaying
 * the queue. Each interface method builds its own ViewCommand subclass holding the call's
 * arguments. It registers that command with viewCommands.beforeApply, calls the same method on
 * every attached view, then reports to viewCommands.afterApply. The strategy class passed to each
 * command decides whether it stays queued: AddToEndStrategy commands replay on every later attach,
 * OneExecutionStateStrategy commands are dropped once applied, and ReplaceSameTagStrategy commands
 * are keyed by tag, here always "info". Command class names and tags often differ from the view
 * method their apply calls, so the apply body is the reliable guide.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff;

import android.content.DialogInterface;

import java.util.List;

import app.obdator.ReplaceSameTagStrategy;
import app.icon.IconInfoDto;
import app.tariffs.TariffGroup;
import app.tariffs.pager.TariffPageItem;
import welrera.ru.commonapp.dataModel.tariffs.Tariff2;
import welrera.ru.commonapp.dataModel.tariffs.TariffTip;
import welrera.ru.design.views.NotificationBannerView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The command queue viewCommands and the set of attached views are inherited from MvpViewState.
 * This class adds no fields of its own, so all state lives in the queued commands and the
 * arguments they captured.
 */
public class CurrentTariffViewImpl extends MvpViewState<CurrentTariffView> implements CurrentTariffView {


    /**
     * Captures a showCondition call; neither the class name nor the tag "showError" matches the
     * method, but apply always forwards the stored message to showCondition.
     */
    public class ShowErrorCommand extends ViewCommand<CurrentTariffView> {
        public final String message;

        ShowErrorCommand(String message) {
            // OneExecutionStateStrategy keeps the command queued only until it has been applied
            // once, so a message already delivered is not shown again to a view that attaches
            // afterwards.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showCondition(message);
        }
    }

    @Override
    public void showCondition(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        // beforeApply must run before the early return: it puts the command in the queue even when
        // no view is attached, which is how a call made while detached reaches the next view that
        // attaches.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached. The call then ends here and afterApply is
        // skipped, leaving the strategy's after-apply step to happen when the command is replayed
        // on attach.
        if (hasNotView()) return;

        // Attached views get the call directly rather than through command.apply; both paths
        // invoke the same view method with the same arguments, so behaviour matches between live
        // calls and replays.
        for (CurrentTariffView view : views) {
            view.showCondition(message);
        }

        // afterApply lets the strategy act on a command that has just been delivered; for
        // OneExecutionStateStrategy this is where the command leaves the queue.
        viewCommands.afterApply(command);
    }

    /**
     * Captures a showWarning call despite its class and tag names, and is one-shot like
     * ShowErrorCommand.
     */
    public class ShowFiftyPercentInfoCommand extends ViewCommand<CurrentTariffView> {
        public final String message;

        ShowFiftyPercentInfoCommand(String message) {
            super("showFiftyPercentInfo", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showWarning(message);
        }
    }

    @Override
    public void showWarning(String message) {
        ShowFiftyPercentInfoCommand command = new ShowFiftyPercentInfoCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showWarning(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the title and message for showErrorDialog. Its own strategy never removes it, so each
     * view that attaches after this call shows the dialog again, once per queued call.
     */
    public class ShowNeedRepayCreditCommand extends ViewCommand<CurrentTariffView> {
        public final String title;
        public final String message;

        ShowNeedRepayCreditCommand(String title, String message) {
            // AddToEndStrategy appends the command during beforeApply and leaves it in place after
            // apply.
            super("showNeedRepayCredit", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showErrorDialog(title, message);
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        ShowNeedRepayCreditCommand command = new ShowNeedRepayCreditCommand(title, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showErrorDialog(title, message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments and replays hideTabs; the class and tag names describe something else, so
     * trace this call by the view method.
     */
    public class ShowNeedRepayCreditBeforeCloseCommand extends ViewCommand<CurrentTariffView> {

        ShowNeedRepayCreditBeforeCloseCommand() {
            super("showNeedRepayCreditBeforeClose", AddToEndStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.hideTabs();
        }
    }

    @Override
    public void hideTabs() {
        ShowNeedRepayCreditBeforeCloseCommand command = new ShowNeedRepayCreditBeforeCloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.hideTabs();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showMessage with the stored text. Repeated calls accumulate rather than replace each
     * other: two showMessage calls made while detached deliver two messages, in order, on the next
     * attach.
     */
    public class ShowClosedCreditLineDialogCommand extends ViewCommand<CurrentTariffView> {
        public final String message;

        ShowClosedCreditLineDialogCommand(String message) {
            super("showClosedCreditLineDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowClosedCreditLineDialogCommand command = new ShowClosedCreditLineDialogCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free command that replays showTariffsContent; its tag names a dialog, but apply
     * only calls showTariffsContent.
     */
    public class ShowDisableErrorCreditLineDialogCommand extends ViewCommand<CurrentTariffView> {

        ShowDisableErrorCreditLineDialogCommand() {
            super("showDisableErrorCreditLineDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffsContent();
        }
    }

    @Override
    public void showTariffsContent() {
        ShowDisableErrorCreditLineDialogCommand command = new ShowDisableErrorCreditLineDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffsContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the string given to showTitle. Being AddToEnd, every earlier title call replays in
     * order on attach, so the view ends on the latest one.
     */
    public class ShowAcceptCloseCreditLineDialogCommand extends ViewCommand<CurrentTariffView> {
        public final String message;

        ShowAcceptCloseCreditLineDialogCommand(String message) {
            super("showAcceptCloseCreditLineDialog", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTitle(message);
        }
    }

    @Override
    public void showTitle(String message) {
        ShowAcceptCloseCreditLineDialogCommand command = new ShowAcceptCloseCreditLineDialogCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTitle(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses ShowTariffNameCommand, declared further down. It is one-shot, so a snackbar requested
     * while detached appears on the next attach and is then dropped.
     */
    @Override
    public void showSnackbar(String tariffName) {
        ShowTariffNameCommand command = new ShowTariffNameCommand(tariffName);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showSnackbar(tariffName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Builds ShowTariffDetailsCommand, declared further down, with tag "info" and
     * ReplaceSameTagStrategy, so it shares its tag with eight other commands in this class.
     */
    @Override
    public void showTariffInfoMessage(Tariff2 tariff) {
        ShowTariffDetailsCommand command = new ShowTariffDetailsCommand(tariff);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffInfoMessage(tariff);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the listener object together with the text, so a replayed confirm dialog wires its
     * buttons to the same listener instance passed in the original call. The command holds that
     * reference for as long as it stays queued.
     */
    public class ShowAlertWithMessageCommand extends ViewCommand<CurrentTariffView> {
        public final String title;
        public final String message;
        public final DialogInterface.OnClickListener listener;

        ShowAlertWithMessageCommand(String title, String message, DialogInterface.OnClickListener listener) {
            super("showAlertWithMessage", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
            this.listener = listener;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showConfirmDialog(title, message, listener);
        }
    }

    @Override
    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener listener) {
        ShowAlertWithMessageCommand command = new ShowAlertWithMessageCommand(title, message, listener);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showConfirmDialog(title, message, listener);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Pairs a Tariff2 with a message for showTariffDetails. Nothing is copied here, so on replay
     * the view receives the same Tariff2 object that was passed in.
     */
    public class ShowNeedDisableCreditCommand extends ViewCommand<CurrentTariffView> {
        public final Tariff2 tariff;
        public final String message;

        ShowNeedDisableCreditCommand(Tariff2 tariff, String message) {
            super("showNeedDisableCredit", AddToEndStrategy.class);
            this.tariff = tariff;
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffDetails(tariff, message);
        }
    }

    @Override
    public void showTariffDetails(Tariff2 tariff, String message) {
        ShowNeedDisableCreditCommand command = new ShowNeedDisableCreditCommand(tariff, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffDetails(tariff, message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command behind showSnackbar; its tag "showTariffName" is unrelated to the showTariffName
     * method, which uses ShowInfoMessageCommand.
     */
    public class ShowTariffNameCommand extends ViewCommand<CurrentTariffView> {
        public final String tariffName;


        ShowTariffNameCommand(String tariffName) {
            super("showTariffName", OneExecutionStateStrategy.class);
            this.tariffName = tariffName;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showSnackbar(tariffName);
        }
    }

    /**
     * First of nine commands tagged "info" with ReplaceSameTagStrategy. Because they share one
     * tag, how they coexist in the queue is decided by that strategy class, not by anything in
     * this file.
     */
    public class ShowTariffInfoCommand extends ViewCommand<CurrentTariffView> {
        public final String title;
        public final String message;

        ShowTariffInfoCommand(String title, String message) {
            super("info", ReplaceSameTagStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffMessage(title, message);
        }
    }

    @Override
    public void showTariffMessage(String title, String message) {
        ShowTariffInfoCommand command = new ShowTariffInfoCommand(title, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffMessage(title, message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries a title and a list of IconInfoDto for showLimitsList. The list reference is stored
     * as passed, so a replayed call sees the list's contents as they are at replay time.
     */
    public class ShowTariffEndDateCommand extends ViewCommand<CurrentTariffView> {
        public final String title;
        public final List<IconInfoDto> endDates;

        ShowTariffEndDateCommand(String title, List<IconInfoDto> endDates) {
            super("showTariffEndDate", OneExecutionStateStrategy.class);
            this.title = title;
            this.endDates = endDates;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showLimitsList(title, endDates);
        }
    }

    @Override
    public void showLimitsList(String title, List<IconInfoDto> endDates) {
        ShowTariffEndDateCommand command = new ShowTariffEndDateCommand(title, endDates);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showLimitsList(title, endDates);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free "info" command replaying showConfirmationInfo.
     */
    public class ShowCreditInfoCommand extends ViewCommand<CurrentTariffView> {

        ShowCreditInfoCommand() {
            super("info", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showConfirmationInfo();
        }
    }

    @Override
    public void showConfirmationInfo() {
        ShowCreditInfoCommand command = new ShowCreditInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showConfirmationInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free "info" command replaying showPaymentInfo; ShowCreditInfoCommand and
     * ShowGoInfoCommand share its tag and likewise carry no data.
     */
    public class ShowInfoCommand extends ViewCommand<CurrentTariffView> {

        ShowInfoCommand() {
            super("info", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showPaymentInfo();
        }
    }

    @Override
    public void showPaymentInfo() {
        ShowInfoCommand command = new ShowInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showPaymentInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command created by closeScreen, which is declared far below; apply only calls closeScreen,
     * so there are no arguments to keep.
     */
    public class OnObveRaBlockingCommand extends ViewCommand<CurrentTariffView> {

        OnObveRaBlockingCommand() {
            super("onObveRaBlocking", AddToEndStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.closeScreen();
        }
    }

    /**
     * Field types mirror showLimitGroups: visible is a boxed Boolean, so a null is stored and
     * forwarded unchanged rather than unboxed here.
     */
    public class ShowLimitGroupBlockCommand extends ViewCommand<CurrentTariffView> {
        public final Boolean visible;
        public final TariffsContainer limitItem;

        ShowLimitGroupBlockCommand(Boolean visible, TariffsContainer limitItem) {
            super("showLimitGroupBlock", AddToEndStrategy.class);
            this.visible = visible;
            this.limitItem = limitItem;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showLimitGroups(visible, limitItem);
        }
    }

    @Override
    public void showLimitGroups(Boolean visible, TariffsContainer limitItem) {
        ShowLimitGroupBlockCommand command = new ShowLimitGroupBlockCommand(visible, limitItem);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showLimitGroups(visible, limitItem);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the flag for setSwitchEnabled; the field is named visible but holds the value passed
     * to that method.
     */
    public class ShowLimitsRecyclerViewCommand extends ViewCommand<CurrentTariffView> {
        public final boolean visible;

        ShowLimitsRecyclerViewCommand(boolean visible) {
            super("showLimitsRecyclerView", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.setSwitchEnabled(visible);
        }
    }

    @Override
    public void setSwitchEnabled(boolean visible) {
        ShowLimitsRecyclerViewCommand command = new ShowLimitsRecyclerViewCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.setSwitchEnabled(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the container and an int position for showTabs. The position is forwarded without any
     * range check, so bounds handling rests with the view.
     */
    public class SetLimitsAdapterCommand extends ViewCommand<CurrentTariffView> {
        public final TariffsContainer limitItem;
        public final int position;

        SetLimitsAdapterCommand(TariffsContainer limitItem, int position) {
            super("setLimitsAdapter", AddToEndStrategy.class);
            this.limitItem = limitItem;
            this.position = position;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTabs(limitItem, position);
        }
    }

    @Override
    public void showTabs(TariffsContainer limitItem, int position) {
        SetLimitsAdapterCommand command = new SetLimitsAdapterCommand(limitItem, position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTabs(limitItem, position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Captures block, message and a boxed visible flag for showGreenLimit. Each replay repeats
     * every earlier call in order, so with calls true then false the view ends on false.
     */
    public class SetGreenLimitBlockCommand extends ViewCommand<CurrentTariffView> {
        public final TariffGroup block;
        public final String message;
        public final Boolean visible;

        SetGreenLimitBlockCommand(TariffGroup block, String message, Boolean visible) {
            super("setGreenLimitBlock", AddToEndStrategy.class);
            this.block = block;
            this.message = message;
            this.visible = visible;
        }

        @Override
        public void apply(CurrentTariffView view) {
            view.showGreenLimit(block, message, visible);
        }
    }

    @Override
    public void showGreenLimit(TariffGroup block, String message, Boolean visible) {
        SetGreenLimitBlockCommand command = new SetGreenLimitBlockCommand(block, message, visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showGreenLimit(block, message, visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds title, message and the NotificationBannerView.NotificationType style for showBanner,
     * all forwarded unchanged.
     */
    public class ShowNotificationBannerCommand extends ViewCommand<CurrentTariffView> {
        public final String title;
        public final String message;
        public final NotificationBannerView.NotificationType style;

        ShowNotificationBannerCommand(String title, String message, NotificationBannerView.NotificationType style) {
            super("showNotificationBanner", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
            this.style = style;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showBanner(title, message, style);
        }
    }

    @Override
    public void showBanner(String title, String message, NotificationBannerView.NotificationType style) {
        ShowNotificationBannerCommand command = new ShowNotificationBannerCommand(title, message, style);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showBanner(title, message, style);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideContent. Queue order is kept on replay, so a showBanner followed by hideContent
     * runs in that same order on the next attach.
     */
    public class HideNotificationBannerCommand extends ViewCommand<CurrentTariffView> {

        HideNotificationBannerCommand() {
            super("hideNotificationBanner", AddToEndStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.hideContent();
        }
    }

    @Override
    public void hideContent() {
        HideNotificationBannerCommand command = new HideNotificationBannerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.hideContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command behind showTariffName, tagged "info".
     */
    public class ShowInfoMessageCommand extends ViewCommand<CurrentTariffView> {
        public final String message;

        ShowInfoMessageCommand(String message) {
            super("info", ReplaceSameTagStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffName(message);
        }
    }

    @Override
    public void showTariffName(String message) {
        ShowInfoMessageCommand command = new ShowInfoMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffName(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both this command and HideLoadingCommand use AddToEndStrategy, so a newly attached view
     * replays every loading and hide call in order; show, hide, show leaves it in the loading
     * state.
     */
    public class ShowLoadingCommand extends ViewCommand<CurrentTariffView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffsLoading();
        }
    }

    @Override
    public void showTariffsLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffsLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showTariffInfoMessage; it is declared here but created in that method near the
     * top.
     */
    public class ShowTariffDetailsCommand extends ViewCommand<CurrentTariffView> {
        public final Tariff2 tariff;

        ShowTariffDetailsCommand(Tariff2 tariff) {
            super("info", ReplaceSameTagStrategy.class);
            this.tariff = tariff;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffInfoMessage(tariff);
        }
    }

    /**
     * Replays showTariffsEmpty under the shared "info" tag.
     */
    public class ShowLimitsStubCommand extends ViewCommand<CurrentTariffView> {

        ShowLimitsStubCommand() {
            super("info", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffsEmpty();
        }
    }

    @Override
    public void showTariffsEmpty() {
        ShowLimitsStubCommand command = new ShowLimitsStubCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffsEmpty();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot command for showTariffGroups. The wildcard list is stored as given and delivered
     * once, so a view attaching after it has been applied gets no tariffs from this queue.
     */
    public class SetTariffsCommand extends ViewCommand<CurrentTariffView> {
        public final List<? extends TariffPageItem> tariffs;

        SetTariffsCommand(List<? extends TariffPageItem> tariffs) {
            super("setTariffs", OneExecutionStateStrategy.class);
            this.tariffs = tariffs;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffGroups(tariffs);
        }
    }

    @Override
    public void showTariffGroups(List<? extends TariffPageItem> tariffs) {
        SetTariffsCommand command = new SetTariffsCommand(tariffs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffGroups(tariffs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the TariffTip for showTariffLimits and, being AddToEnd, replays it on every attach.
     */
    public class ShowTariffTipCommand extends ViewCommand<CurrentTariffView> {
        public final TariffTip tip;

        ShowTariffTipCommand(TariffTip tip) {
            super("showTariffTip", AddToEndStrategy.class);
            this.tip = tip;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariffLimits(tip);
        }
    }

    @Override
    public void showTariffLimits(TariffTip tip) {
        ShowTariffTipCommand command = new ShowTariffTipCommand(tip);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariffLimits(tip);
        }

        viewCommands.afterApply(command);
    }

    /**
     * "info" command replaying showDebtState with the stored flag.
     */
    public class SetInfoVisibleCommand extends ViewCommand<CurrentTariffView> {
        public final boolean visible;

        SetInfoVisibleCommand(boolean visible) {
            super("info", ReplaceSameTagStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showDebtState(visible);
        }
    }

    @Override
    public void showDebtState(boolean visible) {
        SetInfoVisibleCommand command = new SetInfoVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showDebtState(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Counterpart to ShowLoadingCommand; replays hideLoading with no arguments.
     */
    public class HideLoadingCommand extends ViewCommand<CurrentTariffView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Two-string "info" command for showInfoDialog.
     */
    public class ShowInfoPairCommand extends ViewCommand<CurrentTariffView> {
        public final String title;
        public final String message;

        ShowInfoPairCommand(String title, String message) {
            super("info", ReplaceSameTagStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showInfoDialog(title, message);
        }
    }

    @Override
    public void showInfoDialog(String title, String message) {
        ShowInfoPairCommand command = new ShowInfoPairCommand(title, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showInfoDialog(title, message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free "info" command for showLimitInfo.
     */
    public class ShowGoInfoCommand extends ViewCommand<CurrentTariffView> {

        ShowGoInfoCommand() {
            super("info", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showLimitInfo();
        }
    }

    @Override
    public void showLimitInfo() {
        ShowGoInfoCommand command = new ShowGoInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showLimitInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot command for showSwitchTariff, holding the Tariff2 that was passed in.
     */
    public class OpenSwitchTariffLayerCommand extends ViewCommand<CurrentTariffView> {
        public final Tariff2 tariff;

        OpenSwitchTariffLayerCommand(Tariff2 tariff) {
            super("openSwitchTariffLayer", OneExecutionStateStrategy.class);
            this.tariff = tariff;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showSwitchTariff(tariff);
        }
    }

    @Override
    public void showSwitchTariff(Tariff2 tariff) {
        OpenSwitchTariffLayerCommand command = new OpenSwitchTariffLayerCommand(tariff);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showSwitchTariff(tariff);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showTariff, also one-shot, so once applied it does not repeat on later attaches.
     */
    public class OpenCancelSwitchTariffLayerCommand extends ViewCommand<CurrentTariffView> {
        public final Tariff2 tariff;

        OpenCancelSwitchTariffLayerCommand(Tariff2 tariff) {
            super("openCancelSwitchTariffLayer", OneExecutionStateStrategy.class);
            this.tariff = tariff;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showTariff(tariff);
        }
    }

    @Override
    public void showTariff(Tariff2 tariff) {
        OpenCancelSwitchTariffLayerCommand command = new OpenCancelSwitchTariffLayerCommand(tariff);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showTariff(tariff);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showEmptyState once; its tag does not match the method name.
     */
    public class ResetTariffPositionCommand extends ViewCommand<CurrentTariffView> {

        ResetTariffPositionCommand() {
            super("resetCurrentTariffPosition", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showEmptyState() {
        ResetTariffPositionCommand command = new ResetTariffPositionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Four values for showPayOffDialog, including a primitive active flag and a footer string.
     * One-shot, so once applied the dialog is not rebuilt on later attaches.
     */
    public class ShowLimitTransactionsCommand extends ViewCommand<CurrentTariffView> {
        public final String title;
        public final String subtitle;
        public final boolean active;
        public final String footer;

        ShowLimitTransactionsCommand(String title, String subtitle, boolean active, String footer) {
            super("showLimitTransactions", OneExecutionStateStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.active = active;
            this.footer = footer;
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.showPayOffDialog(title, subtitle, active, footer);
        }
    }

    @Override
    public void showPayOffDialog(String title, String subtitle, boolean active, String footer) {
        ShowLimitTransactionsCommand command = new ShowLimitTransactionsCommand(title, subtitle, active, footer);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.showPayOffDialog(title, subtitle, active, footer);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        // OnObveRaBlockingCommand uses AddToEndStrategy. After this call, every view that
        // later attaches to this state also gets closeScreen on replay.
        OnObveRaBlockingCommand command = new OnObveRaBlockingCommand();
        viewCommands.beforeApply(command);

        // As in every method here, a state with no attached view only queues the command; the
        // close then runs on the next attach.
        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays clearTariffInfo in its queue position, so on replay it runs after whatever was
     * queued before it and before anything queued after.
     */
    public class ClearTariffInfoCommand extends ViewCommand<CurrentTariffView> {

        ClearTariffInfoCommand() {
            super("clearTariffInfo", AddToEndStrategy.class);
        }

        @Override
        public void apply(CurrentTariffView mvpView) {
            mvpView.clearTariffInfo();
        }
    }

    @Override
    public void clearTariffInfo() {
        ClearTariffInfoCommand command = new ClearTariffInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrentTariffView view : views) {
            view.clearTariffInfo();
        }

        viewCommands.afterApply(command);
    }
}
