/*
 * Keeps the commands sent to a TotalBalanceContract view and forwards them to every attached view
 * through Moxy's view-state queue. Each method wraps its call in a command and lets the strategy
 * update the queue with beforeApply. It returns early if no view is attached; otherwise it calls
 * each view and then runs afterApply. Status, additional info, clearing and notifications use
 * AddToEndStrategy, so every call stays queued and replays in order. The refill, overdraft and
 * credit line navigation calls use OneExecutionStateStrategy, so each is delivered once and then
 * leaves the queue.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TotalBalanceViewStateImpl extends MvpViewState<TotalBalanceContract>
        implements TotalBalanceContract {

    /**
     * Example: showStatus(a) then showStatus(b) with no view attached queues both; on attach the
     * view receives a and then b, ending on b.
     */
    @Override
    public void showStatus(StatusData statusData) {
        TotalBalanceViewStateImpl.ShowStatusCommand command;
        command = new TotalBalanceViewStateImpl.ShowStatusCommand(statusData);

        // Queuing happens before the hasNotView check, so the call is not lost when no view is
        // attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TotalBalanceContract view : views) {
            view.showStatus(statusData);
        }
        // For AddToEndStrategy afterApply changes nothing, so the command stays in the queue for
        // replay to views that attach later.
        viewCommands.afterApply(command);
    }

    /**
     * The function passed as localFun is kept in the command and handed again to any view that
     * attaches later, so it stays reachable for as long as the command is queued.
     */
    @Override
    public void showAdditionalInfo(
            String info,
            String description,
            Function0<Unit> localFun
    ) {
        TotalBalanceViewStateImpl.ShowBankAccountAdditionalCommand command;
        command = new TotalBalanceViewStateImpl.ShowBankAccountAdditionalCommand(
                info,
                description,
                localFun
        );

        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TotalBalanceContract view : views) {
            view.showAdditionalInfo(info, description, localFun);
        }
        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, so a view attaching later does
     * not open the refill screen again. If no view is attached, the command waits and runs once on
     * the next attach.
     */
    @Override
    public void openRefillDetail() {
        TotalBalanceViewStateImpl.GotoRefillAccountCommand command;
        command = new TotalBalanceViewStateImpl.GotoRefillAccountCommand();

        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TotalBalanceContract view : views) {
            view.openRefillDetail();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOverdraftInfo() {
        TotalBalanceViewStateImpl.GotoOverdraftCommand command;
        command = new TotalBalanceViewStateImpl.GotoOverdraftCommand();

        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TotalBalanceContract view : views) {
            view.showOverdraftInfo();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued with AddToEndStrategy, so on replay it runs after any earlier showAdditionalInfo
     * calls: show then clear replays as show then clear, leaving the view cleared.
     */
    @Override
    public void clearContent() {
        TotalBalanceViewStateImpl.ResetBankAccountAdditionalCommand command;
        command = new TotalBalanceViewStateImpl.ResetBankAccountAdditionalCommand();

        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TotalBalanceContract view : views) {
            view.clearContent();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The id travels inside the command, so a deferred delivery opens the credit line that was
     * requested with this call.
     */
    @Override
    public void openCreditLine(String creditLineId) {
        TotalBalanceViewStateImpl.GotoCreditLineCommand command;
        command = new TotalBalanceViewStateImpl.GotoCreditLineCommand(creditLineId);

        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TotalBalanceContract view : views) {
            view.openCreditLine(creditLineId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNotification(NotificationData notificationData) {
        TotalBalanceViewStateImpl.ShowNotificationCommand command;
        command = new TotalBalanceViewStateImpl.ShowNotificationCommand(notificationData);

        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TotalBalanceContract view : views) {
            view.showNotification(notificationData);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag string passed to super names the command, and the strategy class chosen there
     * decides how long the command stays in the queue.
     */
    public class ResetBankAccountAdditionalCommand extends ViewCommand<TotalBalanceContract> {
        ResetBankAccountAdditionalCommand() {
            super("resetBankAccountAdditional", AddToEndStrategy.class);
        }

        @Override
        public void apply(TotalBalanceContract mvpView) {
            mvpView.clearContent();
        }
    }

    public class ShowBankAccountAdditionalCommand extends ViewCommand<TotalBalanceContract> {
        public final String title;
        public final String description;
        public final Function0<Unit> listener;

        ShowBankAccountAdditionalCommand(
                String t,
                String d,
                Function0<Unit> localFun
        ) {
            super("showBankAccountAdditional", AddToEndStrategy.class);
            this.title = t;
            this.description = d;
            this.listener = localFun;
        }

        @Override
        public void apply(TotalBalanceContract mvpView) {
            mvpView.showAdditionalInfo(title, description, listener);
        }
    }

    public class ShowNotificationCommand extends ViewCommand<TotalBalanceContract> {
        public final NotificationData data;

        ShowNotificationCommand(NotificationData data) {
            super("showNotification", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(TotalBalanceContract view) {
            view.showNotification(data);
        }
    }

    public class ShowStatusCommand extends ViewCommand<TotalBalanceContract> {
        public final StatusData statusData;

        ShowStatusCommand(StatusData statusData) {
            super("showStatus", AddToEndStrategy.class);
            this.statusData = statusData;
        }

        @Override
        public void apply(TotalBalanceContract view) {
            view.showStatus(statusData);
        }
    }

    public class GotoRefillAccountCommand extends ViewCommand<TotalBalanceContract> {
        GotoRefillAccountCommand() {
            super("gotoRefillAccount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TotalBalanceContract mvpView) {
            mvpView.openRefillDetail();
        }
    }

    public class GotoOverdraftCommand extends ViewCommand<TotalBalanceContract> {
        GotoOverdraftCommand() {
            super("gotoOverdraft", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TotalBalanceContract mvpView) {
            mvpView.showOverdraftInfo();
        }
    }

    /**
     * Carries the id for a one-time delivery that is removed from the queue once applied.
     */
    public class GotoCreditLineCommand extends ViewCommand<TotalBalanceContract> {
        public final String creditLineId;

        GotoCreditLineCommand(String creditLineId) {
            super("gotoCreditLine", OneExecutionStateStrategy.class);
            this.creditLineId = creditLineId;
        }

        @Override
        public void apply(TotalBalanceContract mvpView) {
            mvpView.openCreditLine(creditLineId);
        }
    }
}
