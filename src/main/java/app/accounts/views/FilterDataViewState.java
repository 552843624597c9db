/*
 * Saves calls made on an items view as Moxy commands and passes them on to the attached views,
 * using the same steps in every method: build the command, let its strategy edit the queue, stop
 * when no view is attached, call each view, then run afterApply. Strategies differ from command to
 * command, so what a re-attached view replays depends on the order of the earlier calls.
 */
package app.accounts.views;

import java.util.List;

import company.Obdator;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class FilterDataViewState extends MvpViewState<ItemsView> implements ItemsView {

	@Override
	public void showItems(List<Obdator> pAccounts, List<Obdator> mAccounts) {
		FilterSuccessCommand command = new FilterSuccessCommand(pAccounts, mAccounts);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ItemsView view : views) {
			view.showItems(pAccounts, mAccounts);
		}

		viewCommands.afterApply(command);
	}

	public class FilterSuccessCommand extends ViewCommand<ItemsView> {

		public final List<Obdator> firstList;

		public final List<Obdator> secondList;

		FilterSuccessCommand(List<Obdator> firstList, List<Obdator> secondList) {
			// AddToEndStrategy appends without removing anything, so every showItems call stays
			// queued and a re-attached view replays each earlier pair of lists in order.
			super("onLoadFilterDataSuccess", AddToEndStrategy.class);
			this.firstList = firstList;
			this.secondList = secondList;
		}

		@Override
		public void apply(ItemsView view) {
			view.showItems(firstList, secondList);
		}
	}

	@Override
	public void showEmptyState() {
		ClearFilterCommand command = new ClearFilterCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ItemsView view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(command);
	}

	public class ClearFilterCommand extends ViewCommand<ItemsView> {

		ClearFilterCommand() {
			// SingleStateStrategy empties the queue first, so after showEmptyState a re-attached
			// view sees only the empty state and none of the earlier items, progress or failure.
			super("onClear", SingleStateStrategy.class);
		}

		@Override
		public void apply(ItemsView view) {
			view.showEmptyState();
		}
	}

	@Override
	public void hideContent() {
		FilterProgressCommand command = new FilterProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ItemsView view : views) {
			view.hideContent();
		}

		viewCommands.afterApply(command);
	}

	public class FilterProgressCommand extends ViewCommand<ItemsView> {
		FilterProgressCommand() {
			// AddToEndSingleStrategy removes any queued command with this tag before appending, so
			// at most one progress command is queued, and each call moves it to the end.
			super("onLoadFilterDataProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ItemsView view) {
			view.hideContent();
		}
	}

	@Override
	public void showFailure(final Throwable error) {
		FilterFailedCommand command = new FilterFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ItemsView view : views) {
			view.showFailure(error);
		}

		viewCommands.afterApply(command);
	}

	public class FilterFailedCommand extends ViewCommand<ItemsView> {

		public final Throwable error;

		FilterFailedCommand(Throwable error) {
			// This uses the same strategy as progress but a different tag, so one failure and one
			// progress command can be queued together, and a second failure replaces the first.
			// Example: hideContent, showFailure(a), showFailure(b) leaves progress, then failure
			// b.
			super("onLoadFilterPageDataFailed", AddToEndSingleStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(ItemsView view) {
			view.showFailure(this.error);
		}
	}

	@Override
	public void showCompleted() {
		ResetFilterCommand command = new ResetFilterCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ItemsView view : views) {
			view.showCompleted();
		}

		viewCommands.afterApply(command);
	}

	public class ResetFilterCommand extends ViewCommand<ItemsView> {

		ResetFilterCommand() {
			super("onResetFilter", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ItemsView view) {
			view.showCompleted();
		}
	}
}
