/*
 * Moxy view state for the deposit requisites screen. Each showBankAccount call is wrapped in a
 * command and queued before it is forwarded to the attached views, so a view that attaches later
 * is replayed the same account.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class DepositRequisitesViewState extends MvpViewState<DepositRequisitesView> implements DepositRequisitesView {

    @Override
    public void showBankAccount(BankAccount2 bankAccount) {
        InitDepositViewCommand initDepositViewCommand = new InitDepositViewCommand(bankAccount);
        // The command is queued before the view check, so the account is kept even when no view is
        // attached. afterApply runs only after delivery, which lets the strategy finish its
        // bookkeeping.
        viewCommands.beforeApply(initDepositViewCommand);
        if (hasNotView()) return;

        for (DepositRequisitesView view : views) {
            view.showBankAccount(bankAccount);
        }

        viewCommands.afterApply(initDepositViewCommand);
    }

    public class InitDepositViewCommand extends ViewCommand<DepositRequisitesView> {
        public final BankAccount2 account;

        InitDepositViewCommand(BankAccount2 bankAccount) {
            super("initDepositView", AddToEndStrategy.class);
            this.account = bankAccount;
        }

        @Override
        public void apply(DepositRequisitesView viewImplementation) {
            viewImplementation.showBankAccount(account);
        }
    }
}
