/*
 * Moxy view state for EcpNotifyView that records notification, dialog, loader, staff and deletion
 * events as commands and forwards them to the attached views. Each method builds a command holding
 * its arguments and hands it to viewCommands.beforeApply. It returns early if no view is attached;
 * otherwise it calls the same method on every view and then calls afterApply. All six commands use
 * AddToEndStrategy, so they pile up in call order. A view attached later is replayed the whole
 * sequence, including every earlier notification and dialog.
 */
package app.ecp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import app.staff3.Staff;

import java.util.List;

import welrera.ru.design.views.NotificationBannerView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class StaffViewState extends MvpViewState<EcpNotifyView> implements EcpNotifyView {

    @Override
    public void showNotification(String notifyMessage, NotificationBannerView.NotificationType bannerType) {
        ShowNotificationCommand command = new ShowNotificationCommand(notifyMessage, bannerType);
        // The command is queued before the view check, so a notification raised with no view
        // attached still reaches the next view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpNotifyView view : views) {
            view.showNotification(notifyMessage, bannerType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openDialog(String deviceIds, List<String> signers, boolean showUnbindButton, boolean showUpdateButton, Function0<Unit> onUpdate) {
        // The onUpdate callback is stored inside the command and replayed to later views, so
        // whatever it captures stays reachable as long as the command is queued.
        OpenDialogCommand command = new OpenDialogCommand(deviceIds, signers, showUnbindButton, showUpdateButton, onUpdate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpNotifyView view : views) {
            view.openDialog(deviceIds, signers, showUnbindButton, showUpdateButton, onUpdate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSwitchOffSignerSuccess() {
        OnSwitchOffSignerSuccessCommand command = new OnSwitchOffSignerSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpNotifyView view : views) {
            view.onSwitchOffSignerSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoader(boolean enabled) {
        // Each setLoader call adds a new command instead of replacing the old one. A replay runs
        // them in order, for example true and then false, and the view ends in the last state.
        SetLoaderCommand command = new SetLoaderCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpNotifyView view : views) {
            view.setLoader(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onDeleted() {
        OnDeletedCommand command = new OnDeletedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpNotifyView view : views) {
            view.onDeleted();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setStaff(Staff staff) {
        SetStaffCommand command = new SetStaffCommand(staff);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpNotifyView view : views) {
            view.setStaff(staff);
        }

        viewCommands.afterApply(command);
    }



    /**
     * Stores the message and banner type exactly as passed, so a replay shows the same banner
     * again.
     */
    public class ShowNotificationCommand extends ViewCommand<EcpNotifyView> {

        public final String notifyMessage;
        public final NotificationBannerView.NotificationType bannerType;

        ShowNotificationCommand(String notifyMessage, NotificationBannerView.NotificationType bannerType) {
            super("showNotification", AddToEndStrategy.class);
            this.notifyMessage = notifyMessage;
            this.bannerType = bannerType;
        }

        @Override
        public void apply(EcpNotifyView viewInterface) {
            viewInterface.showNotification(notifyMessage, bannerType);
        }
    }

    /**
     * Keeps all five openDialog arguments, and apply passes them back in the same order. A new
     * parameter must be added to the fields, the constructor and apply together.
     */
    public class OpenDialogCommand extends ViewCommand<EcpNotifyView> {
        public final String deviceIds;
        public final List<String> signers;
        public final boolean showUnbindButton;
        public final boolean showUpdateButton;
        public final Function0<Unit> onUpdate;

        OpenDialogCommand(String deviceIds, List<String> signers, boolean showUnbindButton, boolean showUpdateButton, Function0<Unit> onUpdate) {
            super("openDialog", AddToEndStrategy.class);
            this.deviceIds = deviceIds;
            this.signers = signers;
            this.showUnbindButton = showUnbindButton;
            this.showUpdateButton = showUpdateButton;
            this.onUpdate = onUpdate;
        }

        @Override
        public void apply(EcpNotifyView viewInterface) {
            viewInterface.openDialog(deviceIds, signers, showUnbindButton,showUpdateButton, onUpdate);
        }
    }

    /**
     * Carries no data; a replay just calls onSwitchOffSignerSuccess again on the newly attached
     * view.
     */
    public class OnSwitchOffSignerSuccessCommand extends ViewCommand<EcpNotifyView> {

        OnSwitchOffSignerSuccessCommand() {
            super("onSwitchOffSignerSuccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(EcpNotifyView viewInterface) {
            viewInterface.onSwitchOffSignerSuccess();
        }
    }

    /**
     * Stores the flag for replay; there is one command per setLoader call.
     */
    public class SetLoaderCommand extends ViewCommand<EcpNotifyView> {

        public final boolean enabled;

        SetLoaderCommand(boolean enabled) {
            super("setLoader", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(EcpNotifyView viewInterface) {
            viewInterface.setLoader(enabled);
        }
    }

    /**
     * Carries no data. Because AddToEndStrategy keeps it, a view attached after deletion is told
     * onDeleted again.
     */
    public class OnDeletedCommand extends ViewCommand<EcpNotifyView> {

        OnDeletedCommand() {
            super("onDeleted", AddToEndStrategy.class);
        }

        @Override
        public void apply(EcpNotifyView viewInterface) {
            viewInterface.onDeleted();
        }
    }

    /**
     * Holds the Staff reference passed to setStaff, and replays use that same object.
     */
    public class SetStaffCommand extends ViewCommand<EcpNotifyView> {


        public final Staff staff;

        SetStaffCommand(Staff staff) {
            super("setStaff", AddToEndStrategy.class);
            this.staff = staff;
        }

        @Override
        public void apply(EcpNotifyView viewInterface) {
            viewInterface.setStaff(staff);
        }
    }
}
