/*
 * Records and forwards DetailGeneralView calls so that urgent-payment state survives views
 * detaching and reattaching. Each method wraps its arguments in a command and registers it with
 * viewCommands before delivering it. It then forwards the call to every attached view. On
 * reattach, Moxy replays the queued commands through each command's apply. All three commands use
 * AddToEndSingleStrategy, so the queue holds at most one of each kind.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailGeneralTransactionViewState extends MvpViewState<DetailGeneralView> implements DetailGeneralView {
    @Override
    public void setUrgentPaymentAvailable(boolean visible) {
        SetUrgentPaymentAvailableCommand command = new SetUrgentPaymentAvailableCommand(visible);
        // The command is registered before the no-view check, so a call made while no view is
        // attached is still replayed to the next view that attaches.
        viewCommands.beforeApply(command);

        // With no view attached the method returns here, so afterApply runs only after the call
        // has reached at least one live view.
        if (hasNotView()) return;

        // Every attached view receives the same value, not only the most recently attached one.
        for (DetailGeneralView view : views) {
            view.setUrgentPaymentAvailable(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setUrgentPaymentHint(String hint) {
        SetUrgentPaymentHintCommand command = new SetUrgentPaymentHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailGeneralView view : views) {
            view.setUrgentPaymentHint(hint);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setUrgentPaymentCommission(String commission) {
        SetUrgentPaymentCommissionCommand command = new SetUrgentPaymentCommissionCommand(commission);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailGeneralView view : views) {
            view.setUrgentPaymentCommission(commission);
        }

        viewCommands.afterApply(command);
    }

    public class SetUrgentPaymentAvailableCommand extends ViewCommand<DetailGeneralView> {
        public final boolean value;

        SetUrgentPaymentAvailableCommand(boolean value) {
            // AddToEndSingleStrategy removes any earlier command with this tag and appends the new
            // one. A call with true followed by one with false leaves a single command holding
            // false, which is then replayed.
            super("setUrgentPaymentAvailable", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DetailGeneralView view) {
            view.setUrgentPaymentAvailable(value);
        }
    }

    public class SetUrgentPaymentHintCommand extends ViewCommand<DetailGeneralView> {
        public final String value;

        SetUrgentPaymentHintCommand(String value) {
            // Each command's tag is distinct, so a hint update never displaces the availability or
            // commission command in the queue.
            super("setUrgentPaymentHint", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DetailGeneralView view) {
            view.setUrgentPaymentHint(value);
        }
    }

    public class SetUrgentPaymentCommissionCommand extends ViewCommand<DetailGeneralView> {
        public final String value;

        SetUrgentPaymentCommissionCommand(String value) {
            super("setUrgentPaymentCommission", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DetailGeneralView view) {
            view.setUrgentPaymentCommission(value);
        }
    }
}
