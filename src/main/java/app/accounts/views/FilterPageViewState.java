/*
 * Saves each date range shown on the info view as a Moxy command and passes it on to every
 * attached view.
 */
package app.accounts.views;

import welrera.ru.utils.DateRange;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class FilterPageViewState extends MvpViewState<InfoView> implements InfoView {

	@Override
	public void showInfo(DateRange filter) {
		FilterPageLoadedCommand command = new FilterPageLoadedCommand(filter);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (InfoView view : views) {
			view.showInfo(filter);
		}

		viewCommands.afterApply(command);
	}

	public class FilterPageLoadedCommand extends ViewCommand<InfoView> {

		public final DateRange data;

		FilterPageLoadedCommand(DateRange data) {
			// With AddToEndStrategy nothing is dropped, so a re-attached view replays every
			// earlier range in order and ends on the newest.
			super("onLoadFilterDataSuccess", AddToEndStrategy.class);
			this.data = data;
		}

		@Override
		public void apply(InfoView view) {
			view.showInfo(data);
		}
	}
}
