/*
 * Moxy view state for the invoice success screen. showEmail records a SetEmailCommand with
 * viewCommands before doing anything else, then forwards the email to each attached view. When no
 * view is attached it returns after recording, so the queue can hand the email to the next view
 * that attaches.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class SuccessOfIssuedInvoiceViewState extends MvpViewState<SuccessOfIssuedInvoiceView> implements SuccessOfIssuedInvoiceView {

    @Override
    public void showEmail(String email) {
        SetEmailCommand command = new SetEmailCommand(email);

        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(SuccessOfIssuedInvoiceView view : this.views) {
            view.showEmail(email);
        }

        this.viewCommands.afterApply(command);
    }

    public class SetEmailCommand extends ViewCommand<SuccessOfIssuedInvoiceView> {
        public final String email;

        SetEmailCommand(String email) {
            // Under AddToEndStrategy the command stays queued after delivery, so every view that
            // attaches later is shown the email again.
            super("setEmail", AddToEndStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(SuccessOfIssuedInvoiceView view) {
            view.showEmail(this.email);
        }
    }
}
