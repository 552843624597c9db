/*
 * Saves every call made on an accounts view as a Moxy command and then passes the call on to the
 * attached views. A view that attaches later is brought up to date by replaying the saved queue.
 * Each method builds its command, lets the command's strategy edit the queue in beforeApply, stops
 * early when no view is attached, calls every attached view, and then runs afterApply.
 */
package app.accounts.views;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

public class CurrentFilterDataViewState extends MvpViewState<AccountsView2> implements AccountsView2 {

	@Override
	public void showLoading() {
		CurrentFilterProgressCommand command = new CurrentFilterProgressCommand();
		viewCommands.beforeApply(command);

		// With no view attached the command stays in the queue and is applied when a view
		// attaches, and afterApply is skipped for this call.
		if (hasNotView()) return;

		for (AccountsView2 view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(command);
	}

	public class CurrentFilterProgressCommand extends ViewCommand<AccountsView2> {
		CurrentFilterProgressCommand() {
			// SingleStateStrategy empties the whole queue before adding this command, so loading,
			// list and error replace one another and a re-attached view sees only the latest of
			// them.
			super("onLoadCurrentFilterDataProgress", SingleStateStrategy.class);
		}

		@Override
		public void apply(AccountsView2 mvpView) {
			mvpView.showLoading();
		}
	}

	@Override
	public void showAccounts(List<? extends BankAccount> pocketAccounts, List<? extends BankAccount> otherAccounts) {
		CurrentFilterSuccessCommand command = new CurrentFilterSuccessCommand(pocketAccounts, otherAccounts);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (AccountsView2 view : views) {
			view.showAccounts(pocketAccounts, otherAccounts);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The command holds both lists by reference for replay, so a view attaching after a load
	 * receives these same list objects.
	 */
	public class CurrentFilterSuccessCommand extends ViewCommand<AccountsView2> {

		public final List<? extends BankAccount> firstList;

		public final List<? extends BankAccount> secondList;

		CurrentFilterSuccessCommand(List<? extends BankAccount> firstList, List<? extends BankAccount> secondList) {
			super("onLoadCurrentFilterDataSuccess", SingleStateStrategy.class);
			this.firstList = firstList;
			this.secondList = secondList;
		}

		@Override
		public void apply(AccountsView2 mvpView) {
			mvpView.showAccounts(firstList, secondList);
		}
	}

	@Override
	public void showError(final Throwable e) {
		CurrentFilterFailedCommand command = new CurrentFilterFailedCommand(e);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (AccountsView2 view : views) {
			view.showError(e);
		}

		viewCommands.afterApply(command);
	}

	public class CurrentFilterFailedCommand extends ViewCommand<AccountsView2> {

		public final Throwable error;

		CurrentFilterFailedCommand(Throwable error) {
			super("onLoadCurrentFilterDataFailed", SingleStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(AccountsView2 mvpView) {
			mvpView.showError(this.error);
		}
	}

	@Override
	public void showCompleted() {
		CurrentFilterResetCommand command = new CurrentFilterResetCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (AccountsView2 view : views) {
			view.showCompleted();
		}

		viewCommands.afterApply(command);
	}

	public class CurrentFilterResetCommand extends ViewCommand<AccountsView2> {

		CurrentFilterResetCommand() {
			// OneExecutionStateStrategy removes the command once it has been applied, so a
			// re-attached view does not get showCompleted again. If no view was attached, the
			// command waits in the queue for the first one.
			super("onResetFilter", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(AccountsView2 mvpView) {
			mvpView.showCompleted();
		}
	}
}
