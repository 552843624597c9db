/*
 * Records and forwards RefundButtonView calls so refund-button visibility can be replayed to views
 * that reattach. The method registers a command, forwards the value to every attached view, and
 * then runs afterApply.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class DetailSbpTransactionViewState extends MvpViewState<RefundButtonView> implements RefundButtonView {
    @Override
    public void setRefundButtonVisible(boolean flag) {
        SetRefundButtonVisibleCommand command = new SetRefundButtonVisibleCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RefundButtonView view : views) {
            view.setRefundButtonVisible(flag);
        }

        viewCommands.afterApply(command);
    }

    public class SetRefundButtonVisibleCommand extends ViewCommand<RefundButtonView> {
        public final boolean value;

        SetRefundButtonVisibleCommand(boolean value) {
            // AddToEndStrategy appends every call without removing older ones. Calls with true,
            // false and true leave three commands, replayed in that order and ending with the
            // button visible.
            super("setRefundButtonVisible", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RefundButtonView view) {
            view.setRefundButtonVisible(value);
        }
    }
}
