/*
 * Moxy view state for BankAccountsView that turns three view calls into queued ViewCommands and
 * forwards them to the attached views. Each method builds its command, records it with
 * beforeApply, and returns early if no view is attached. Otherwise it calls the same method on
 * every attached view and then calls afterApply. The two balance-list commands use
 * AddToEndStrategy and the card command uses OneExecutionStateStrategy, which decides what a view
 * attaching later gets replayed.
 */
package welrera.ru.commonapp.ui.main.page.account.accountsview;

import app.accounts2.AccountItem;
import app.accounts2.AccountItem2;

import java.util.ArrayList;
import java.util.List;

import welrera.ru.repository.bankaccounts.datamodel.BankCard;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AccountsViewState extends MvpViewState<BankAccountsView> implements BankAccountsView {
    /**
     * Every call is appended and kept, so after calls with lists A and then B, a newly attached
     * view receives A and then B in order and ends with B shown.
     */
    @Override
    public void showBalanceList(List<AccountItem2> banks, BankAccountsView.CollapsingState state) {
        AccountsViewState.FillBalanceListByBanksCommand command = new AccountsViewState.FillBalanceListByBanksCommand(banks, state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BankAccountsView value : views) {
            value.showBalanceList(banks, state);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This command runs once: if no view is attached it waits in the queue, and afterApply drops
     * it after its first delivery.
     */
    @Override
    public void showCardsForAccount(ArrayList<BankCard> cards, String accountId) {
        AccountsViewState.OnCardImageClickCommand command = new AccountsViewState.OnCardImageClickCommand(cards, accountId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BankAccountsView value : views) {
            value.showCardsForAccount(cards, accountId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Also uses AddToEndStrategy under its own command class, so its entries and those of
     * showBalanceList interleave in the queue in call order.
     */
    @Override
    public void showBankAccounts(List<AccountItem> balances, BankAccountsView.CollapsingState state) {
        AccountsViewState.FillBalanceListCommand command = new AccountsViewState.FillBalanceListCommand(balances, state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BankAccountsView value : views) {
            value.showBankAccounts(balances, state);
        }

        viewCommands.afterApply(command);
    }

    public class FillBalanceListByBanksCommand extends ViewCommand<BankAccountsView> {
        public final List<AccountItem2> banks;
        /**
         * Holds the CollapsingState passed with the list; apply hands both back unchanged.
         */
        public final BankAccountsView.CollapsingState callback;

        FillBalanceListByBanksCommand(List<AccountItem2> banks, BankAccountsView.CollapsingState callback) {
            super("fillBalanceListByBanks", AddToEndStrategy.class);
            this.banks = banks;
            this.callback = callback;
        }

        @Override
        public void apply(BankAccountsView view) {
            view.showBalanceList(banks, callback);
        }
    }

    public class FillBalanceListCommand extends ViewCommand<BankAccountsView> {
        public final List<AccountItem> balances;
        public final BankAccountsView.CollapsingState callback;

        FillBalanceListCommand(List<AccountItem> balances, BankAccountsView.CollapsingState callback) {
            super("fillBalanceList", AddToEndStrategy.class);
            this.balances = balances;
            this.callback = callback;
        }

        @Override
        public void apply(BankAccountsView view) {
            view.showBankAccounts(balances, callback);
        }
    }

    public class OnCardImageClickCommand extends ViewCommand<BankAccountsView> {
        public final ArrayList<BankCard> cards;
        /**
         * Holds the accountId argument of showCardsForAccount, and apply passes it back in that
         * same position.
         */
        public final String cardId;

        OnCardImageClickCommand(ArrayList<BankCard> cards, String cardId) {
            super("onCardImageClick", OneExecutionStateStrategy.class);
            this.cards = cards;
            this.cardId = cardId;
        }

        @Override
        public void apply(BankAccountsView view) {
            view.showCardsForAccount(cards, cardId);
        }
    }
}
