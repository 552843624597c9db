/*
 * Saves transaction list updates and completion signals as Moxy commands and passes them to every
 * attached transactions view. When no view is attached, the command is only queued and is replayed
 * once a view attaches.
 */
package app.accounts.views;

import java.util.List;

import documents.status.DocumentStatus;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PreparedFilterViewState extends MvpViewState<TransactionsView> implements TransactionsView {

	@Override
	public void showTransactions(List<? extends DocumentStatus> transactions) {
		SetPreparedFilterCommand command = new SetPreparedFilterCommand(transactions);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (TransactionsView view : views) {
			view.showTransactions(transactions);
		}

		viewCommands.afterApply(command);
	}

	public class SetPreparedFilterCommand extends ViewCommand<TransactionsView> {

		public final List<? extends DocumentStatus> filters;

		SetPreparedFilterCommand(List<? extends DocumentStatus> filters) {
			// AddToEndStrategy keeps every list queued, holding each by reference, so a
			// re-attached view replays all earlier lists in order and ends on the newest.
			super("setPreparedFilter", AddToEndStrategy.class);
			this.filters = filters;
		}

		@Override
		public void apply(TransactionsView view) {
			view.showTransactions(filters);
		}
	}

	@Override
	public void showCompleted() {
		ResetFilterCommand command = new ResetFilterCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (TransactionsView view : views) {
			view.showCompleted();
		}

		viewCommands.afterApply(command);
	}

	public class ResetFilterCommand extends ViewCommand<TransactionsView> {

		ResetFilterCommand() {
			// The command runs once and is then taken off the queue, so completion is not repeated
			// when a view re-attaches.
			super("onResetFilter", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(TransactionsView view) {
			view.showCompleted();
		}
	}
}
