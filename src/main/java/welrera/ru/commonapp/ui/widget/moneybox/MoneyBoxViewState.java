/*
 * Moxy view state that turns each showAmount call into an UpdateAmountCommand, queues it and
 * forwards the amount to every attached MoneyBoxView.
 */
package welrera.ru.commonapp.ui.widget.moneybox;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class MoneyBoxViewState extends MvpViewState<MoneyBoxView> implements MoneyBoxView {

    public class UpdateAmountCommand extends ViewCommand<MoneyBoxView> {
        public final double amount;

        UpdateAmountCommand(double amount) {
            // AddToEndStrategy keeps every amount update in the queue, so a view attached later
            // replays all of them in order and is left showing the last amount passed.
            super("updateAmount", AddToEndStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(MoneyBoxView mvpView) {
            mvpView.showAmount(amount);
        }
    }

    @Override
    public void showAmount(double amount) {
        UpdateAmountCommand command = new UpdateAmountCommand(amount);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (MoneyBoxView currentView : views) {
            currentView.showAmount(amount);
        }

        viewCommands.afterApply(command);
    }
}
