/*
 * Holds showAccountBalance calls for every attached AccountBalanceView and forwards them through
 * Moxy's view-state mechanism. Each call is wrapped in a FillBankAccountInfoCommand queued under
 * AddToEndSingleStrategy, so only the latest balance data is kept for replay when a view attaches
 * later. When views are attached, the call goes to each view directly, and the command's apply()
 * is used only for replay.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankAccountInfoViewState extends MvpViewState<AccountBalanceView>
        implements AccountBalanceView {

    @Override
    public void showAccountBalance(
            Double balance,
            String account,
            String bankAccountName,
            boolean visibility,
            String currencyIso,
            String bankAccountType
    ) {
        BankAccountInfoViewState.FillBankAccountInfoCommand command;
        command = new BankAccountInfoViewState.FillBankAccountInfoCommand(
                balance,
                account,
                bankAccountName,
                visibility,
                currencyIso,
                bankAccountType
        );

        // beforeApply must run before the hasNotView check, so a call made while no view is
        // attached is still queued and reaches the view once it attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same six arguments; afterApply then lets the strategy
        // settle the queue after delivery.
        for (AccountBalanceView view : views) {
            view.showAccountBalance(
                    balance,
                    account,
                    bankAccountName,
                    visibility,
                    currencyIso,
                    bankAccountType
            );
        }
        viewCommands.afterApply(command);
    }

    public class FillBankAccountInfoCommand extends ViewCommand<AccountBalanceView> {
        public final Double balance;
        public final String account;
        public final String bankAccountName;
        public final boolean visibility;
        public final String currencyIso;
        public final String bankAccountType;

        FillBankAccountInfoCommand(
                Double balance,
                String account,
                String bankAccountName,
                boolean visibility,
                String currencyIso,
                String bankAccountType) {
            // AddToEndSingleStrategy drops the previously queued command of this kind before
            // adding the new one. For example, calls with balance 100.0 and then 250.0 before any
            // view attaches leave only the 250.0 call to replay.
            super("fillBankAccountInfo", AddToEndSingleStrategy.class);
            this.balance = balance;
            this.account = account;
            this.bankAccountName = bankAccountName;
            this.visibility = visibility;
            this.currencyIso = currencyIso;
            this.bankAccountType = bankAccountType;
        }

        /**
         * Runs on replay and repeats the call with the stored values exactly as they were passed,
         * including a null balance.
         */
        @Override
        public void apply(AccountBalanceView mvpView) {
            mvpView.showAccountBalance(
                    balance,
                    account,
                    bankAccountName,
                    visibility,
                    currencyIso,
                    bankAccountType
            );
        }
    }
}
