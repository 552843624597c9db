/*
 * Moxy view state for the filter screen's own TransactionsFilterView. Each view method builds a
 * ViewCommand holding its arguments, records it with beforeApply, forwards the call to every
 * attached view, and then calls afterApply. With no view attached, it stops after recording, and
 * Moxy later replays the queued commands through apply. Three strategies decide what stays queued:
 * OneExecutionStateStrategy for close, AddToEndSingleStrategy for the apply-enabled and
 * account-selector commands, and AddToEndStrategy for the reset flag and the five label or value
 * updates.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter;

import app.payment.TransactionSign;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TransactionsFilterViewState extends MvpViewState<TransactionsFilterView> implements TransactionsFilterView {

    public class GoBackCommand extends ViewCommand<TransactionsFilterView> {
        GoBackCommand() {
            // OneExecutionStateStrategy queues the command in beforeApply and removes it in
            // afterApply, so close reaches views once. That happens immediately if a view is
            // attached; otherwise it happens on the next attach, after which the command is
            // dropped.
            super("goBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.close();
        }
    }

    /**
     * Recorded by setApplyEnabled and replayed through it; the tag string is what
     * AddToEndSingleStrategy matches on.
     */
    public class SetQrPayFilterEnabledCommand extends ViewCommand<TransactionsFilterView> {
        public final boolean enabled;

        SetQrPayFilterEnabledCommand(boolean enabled) {
            // AddToEndSingleStrategy removes any queued command with the same tag before adding,
            // so only the last setApplyEnabled value is kept. Example: setApplyEnabled(true) then
            // setApplyEnabled(false) while detached replays just false.
            super("setQrPayFilterEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.setApplyEnabled(this.enabled);
        }
    }

    public class ShowResetBtnCommand extends ViewCommand<TransactionsFilterView> {
        public final boolean visible;

        ShowResetBtnCommand(boolean visible) {
            // AddToEndStrategy never removes entries, so every setResetEnabled call stays queued
            // and all of them replay in order on attach; the last one decides the final state.
            super("showResetBtn", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.setResetEnabled(this.visible);
        }
    }

    public class SetQrPayFilterVisibleCommand extends ViewCommand<TransactionsFilterView> {
        public final boolean visible;

        SetQrPayFilterVisibleCommand(boolean visible) {
            // Shares AddToEndSingleStrategy with the apply-enabled command but has its own tag, so
            // each keeps its own latest value without replacing the other.
            super("setQrPayFilterVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.showAccountsSelector(this.visible);
        }
    }

    /**
     * Recorded by showAccounts; apply passes the label on to showAccounts.
     */
    public class UpdateBankAccountFilterBtnCommand extends ViewCommand<TransactionsFilterView> {
        public final String label;

        UpdateBankAccountFilterBtnCommand(String label) {
            super("updateBankAccountFilterBtn", AddToEndStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.showAccounts(this.label);
        }
    }

    /**
     * Recorded by showAccountCount; apply passes the int through unchanged as the count argument.
     */
    public class UpdateObdatorFilterBtnCommand extends ViewCommand<TransactionsFilterView> {
        public final int position;

        UpdateObdatorFilterBtnCommand(int position) {
            super("updateObdatorFilterBtn", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.showAccountCount(this.position);
        }
    }

    public class UpdateOutInComeFilterBtnCommand extends ViewCommand<TransactionsFilterView> {
        public final List<? extends TransactionSign> items;

        /**
         * Keeps the list reference it was given, so any changes made to that list afterwards are
         * what a later replay shows.
         */
        UpdateOutInComeFilterBtnCommand(List<? extends TransactionSign> items) {
            super("updateOutInComeFilterBtn", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.showCategories(this.items);
        }
    }

    public class UpdatePeriodFilterBtnCommand extends ViewCommand<TransactionsFilterView> {
        public final String label;

        /**
         * Example: showPeriod with label A and then with label B while detached leaves both
         * queued; on attach the view gets A, then B.
         */
        UpdatePeriodFilterBtnCommand(String label) {
            super("updatePeriodFilterBtn", AddToEndStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.showPeriod(this.label);
        }
    }

    /**
     * Recorded by showStatuses; apply forwards the label.
     */
    public class UpdateStatusFilterBtnCommand extends ViewCommand<TransactionsFilterView> {
        public final String label;

        UpdateStatusFilterBtnCommand(String label) {
            super("updateStatusFilterBtn", AddToEndStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(TransactionsFilterView mvpView) {
            mvpView.showStatuses(this.label);
        }
    }

    @Override
    public void showAccounts(String label) {
        UpdateBankAccountFilterBtnCommand command = new UpdateBankAccountFilterBtnCommand(label);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showAccounts(label);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPeriod(String label) {
        UpdatePeriodFilterBtnCommand command = new UpdatePeriodFilterBtnCommand(label);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showPeriod(label);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setApplyEnabled(boolean enabled) {
        SetQrPayFilterEnabledCommand command = new SetQrPayFilterEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly rather than through apply; the queued command is used
        // only for later attaches.
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().setApplyEnabled(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAccountCount(int position) {
        UpdateObdatorFilterBtnCommand command = new UpdateObdatorFilterBtnCommand(position);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showAccountCount(position);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAccountsSelector(boolean visible) {
        SetQrPayFilterVisibleCommand command = new SetQrPayFilterVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showAccountsSelector(visible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showStatuses(String label) {
        UpdateStatusFilterBtnCommand command = new UpdateStatusFilterBtnCommand(label);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showStatuses(label);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCategories(List<? extends TransactionSign> items) {
        UpdateOutInComeFilterBtnCommand command = new UpdateOutInComeFilterBtnCommand(items);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showCategories(items);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        GoBackCommand command = new GoBackCommand();
        this.viewCommands.beforeApply(command);
        // While detached, the command remains queued and afterApply is not reached. For
        // OneExecutionStateStrategy, this is what keeps a close pending until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().close();
        }
        // This afterApply is where OneExecutionStateStrategy drops the GoBackCommand, so a view
        // attached afterwards is not closed again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setResetEnabled(boolean visible) {
        ShowResetBtnCommand command = new ShowResetBtnCommand(visible);
        // Nothing in this class removes recorded reset commands, so each call adds one more entry
        // to replay.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<TransactionsFilterView> it = views.iterator();
        while (it.hasNext()) {
            it.next().setResetEnabled(visible);
        }
        this.viewCommands.afterApply(command);
    }
}
