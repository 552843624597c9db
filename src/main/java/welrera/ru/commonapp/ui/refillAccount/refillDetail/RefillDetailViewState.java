/*
 * Moxy view state for RefillDetailView: each switchTo is wrapped in a SwitchToCommand and sent to
 * every attached view. OneExecutionStateStrategy delivers the command once. If no view is
 * attached, the command waits in the queue for the next one. After delivery, afterApply drops it,
 * so a view that attaches again does not receive the switch a second time.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RefillDetailViewState extends MvpViewState<RefillDetailView> implements RefillDetailView{

    @Override
    public void switchTo(BankAccount account) {
        SwitchToCommand command = new SwitchToCommand(account);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (RefillDetailView view : views) {
            view.switchTo(account);
        }

        viewCommands.afterApply(command);
    }

    public class SwitchToCommand extends ViewCommand<RefillDetailView> {
        public final BankAccount state;

        SwitchToCommand(BankAccount state) {
            super("switchTo", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(RefillDetailView view) {
            view.switchTo(state);
        }
    }
}
