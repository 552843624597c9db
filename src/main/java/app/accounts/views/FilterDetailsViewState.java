/*
 * Saves each status shown on the status view as a Moxy command and passes it on to every attached
 * view.
 */
package app.accounts.views;

import app.statements.StatementFilter.RepeatType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class FilterDetailsViewState extends MvpViewState<StatusView2> implements StatusView2 {

	@Override
	public void showStatus(RepeatType filter) {
		FilterDetailsLoadedCommand command = new FilterDetailsLoadedCommand(filter);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (StatusView2 view : views) {
			view.showStatus(filter);
		}

		viewCommands.afterApply(command);
	}

	public class FilterDetailsLoadedCommand extends ViewCommand<StatusView2> {

		public final RepeatType data;

		FilterDetailsLoadedCommand(RepeatType data) {
			// AddToEndStrategy keeps every showStatus call queued, so a view attaching later
			// replays each status in call order and ends on the latest one.
			super("onLoadFilterDataSuccess", AddToEndStrategy.class);
			this.data = data;
		}

		@Override
		public void apply(StatusView2 view) {
			view.showStatus(data);
		}
	}
}
