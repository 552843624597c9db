/*
 * Moxy view state for AccountView with one command: onAccountsChanged is recorded, forwarded to
 * every attached view, then passed to afterApply.
 */
package welrera.ru.commonapp.ui.main.page.account;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AccountPageViewState extends MvpViewState<AccountView> implements AccountView {
    @Override
    public void onAccountsChanged() {
        // Under OneExecutionStateStrategy with tag onEventToRefresh, a call made with no view
        // attached stays queued. It runs once when a view attaches, and afterApply then drops it.
        AccountPageViewState.OnEventToRefreshCommand command = new AccountPageViewState.OnEventToRefreshCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (AccountView value : views) {
            value.onAccountsChanged();
        }


        viewCommands.afterApply(command);
    }

    public class OnEventToRefreshCommand extends ViewCommand<AccountView> {

        OnEventToRefreshCommand() {
            super("onEventToRefresh", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AccountView view) {
            view.onAccountsChanged();
        }
    }
}
