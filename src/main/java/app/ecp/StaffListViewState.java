/*
 * Moxy view state for EcpDocumentsView that records staff-list load events as commands and
 * forwards them to every attached view. Each method wraps its arguments in a command and passes it
 * to viewCommands.beforeApply. It then calls the same view method on each attached view and
 * finishes with afterApply. All three commands use SingleStateStrategy, so each new command
 * replaces the whole queue. A view attached later is replayed only the latest success, progress or
 * failure.
 */
package app.ecp;

import app.staff3.Staff;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class StaffListViewState extends MvpViewState<EcpDocumentsView> implements EcpDocumentsView {

    @Override
    public void onLoadStaffListSuccess(List<Staff> staffList) {
        LoadStaffListSuccessCommand command = new LoadStaffListSuccessCommand(staffList);
        // The command is queued before the early return, so the event is kept even with no view
        // attached and is replayed on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpDocumentsView view : views) {
            view.onLoadStaffListSuccess(staffList);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadStaffListProgress() {
        LoadStaffListProgressCommand command = new LoadStaffListProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpDocumentsView view : views) {
            view.onLoadStaffListProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadStaffListFailed(Throwable error, boolean logToEvent) {
        LoadStaffListFailedCommand command = new LoadStaffListFailedCommand(error, logToEvent);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EcpDocumentsView view : views) {
            view.onLoadStaffListFailed(error, logToEvent);
        }

        viewCommands.afterApply(command);
    }



    /**
     * Holds the staff list reference as given. apply replays that same list, so later changes to
     * it show up on replay.
     */
    public class LoadStaffListSuccessCommand extends ViewCommand<EcpDocumentsView> {

        public final List<Staff> staffList;

        LoadStaffListSuccessCommand(List<Staff> staffList) {
            super("onLoadStaffListSuccess", SingleStateStrategy.class);
            this.staffList = staffList;
        }

        @Override
        public void apply(EcpDocumentsView viewInterface) {
            viewInterface.onLoadStaffListSuccess(staffList);
        }
    }

    public class LoadStaffListProgressCommand extends ViewCommand<EcpDocumentsView> {

        LoadStaffListProgressCommand() {
            super("onLoadStaffListProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(EcpDocumentsView viewInterface) {
            viewInterface.onLoadStaffListProgress();
        }
    }

    /**
     * Keeps the error and the logToEvent flag, so a replayed failure carries the same values as
     * the first call.
     */
    public class LoadStaffListFailedCommand extends ViewCommand<EcpDocumentsView> {

        public final Throwable error;
        public final boolean logToEvent;

        LoadStaffListFailedCommand(Throwable error, boolean logToEvent) {
            super("onLoadStaffListFailed", SingleStateStrategy.class);
            this.error = error;
            this.logToEvent = logToEvent;
        }

        @Override
        public void apply(EcpDocumentsView viewInterface) {
            viewInterface.onLoadStaffListFailed(error, logToEvent);
        }
    }
}
