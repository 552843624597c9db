/*
 * Moxy view state for TimerView. Each view method wraps its arguments in a ViewCommand, records it
 * through viewCommands.beforeApply, calls the same method on every attached view, then calls
 * afterApply. All three commands use AddToEndStrategy, so each call is appended to the stored
 * queue and replayed in order to a view that attaches later.
 */
package app.timer.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class TimerViewState extends MvpViewState<TimerView> implements TimerView  { 

 

	public class UpdateTimerLabelCommand extends ViewCommand<TimerView> {
		/**
		 * Kept on the command so a later replay passes the same text.
		 */
		public final String text;

		UpdateTimerLabelCommand(String text) {
			super("updateTimerLabel", AddToEndStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(TimerView mvpView) {
			mvpView.updateTimerLabel(text);
		}
	}

	@Override
	public void updateTimerLabel(String text) {
		UpdateTimerLabelCommand command = new UpdateTimerLabelCommand(text);
		viewCommands.beforeApply(command);
		// With no view attached, the command stays recorded by beforeApply, and only the direct
		// calls and afterApply are skipped.
		if (hasNotView()) return;
		for (TimerView view: views) {
			view.updateTimerLabel(text);
		}
		viewCommands.afterApply(command);
	}

 

	public class SetCodeCommand extends ViewCommand<TimerView> {
		public final String code;

		SetCodeCommand(String code) {
			super("setCode", AddToEndStrategy.class);
			this.code = code;
		}

		@Override
		public void apply(TimerView mvpView) {
			mvpView.setCode(code);
		}
	}

	@Override
	public void setCode(String code) {
		SetCodeCommand command = new SetCodeCommand(code);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (TimerView view: views) {
			view.setCode(code);
		}
		viewCommands.afterApply(command);
	}

 

	public class ShowTimeIsUpControlsCommand extends ViewCommand<TimerView> {
		ShowTimeIsUpControlsCommand() {
			super("showTimeIsUpControls", AddToEndStrategy.class);
		}

		@Override
		public void apply(TimerView mvpView) {
			mvpView.showTimeIsUpControls();
		}
	}

	@Override
	public void showTimeIsUpControls() {
		ShowTimeIsUpControlsCommand command = new ShowTimeIsUpControlsCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (TimerView view: views) {
			view.showTimeIsUpControls();
		}
		viewCommands.afterApply(command);
	}

}
