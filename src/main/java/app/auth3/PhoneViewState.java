/*
 * Queues CodeView calls as Moxy commands and forwards them to attached views, using two replay
 * rules. showCodeRetry, showCodeSent and showCodeMessage use AddToEndSingleStrategy, so their
 * latest call stays queued and is replayed to each view that attaches. The other four methods use
 * OneExecutionStateStrategy and are delivered once. Every method queues its command with
 * beforeApply before checking for views, and calls afterApply only after delivery.
 */
package app.auth3;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneViewState extends MvpViewState<CodeView> implements CodeView {

	@Override
	public void showCodeHint(String hint) {
		SendPhoneSuccessCommand command = new SendPhoneSuccessCommand(hint);
		// Queued before the view check so a hint sent while no screen is attached is still
		// delivered once when one attaches.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CodeView view : views) {
			view.showCodeHint(hint);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * message holds the phone argument of showCodePhone; apply passes it back unchanged, and the
	 * command is dropped after one delivery.
	 */
	public class ShowToastCommand extends ViewCommand<CodeView> {
		public final String message;

		ShowToastCommand(String message) {
			super("showToast", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(CodeView viewState) {
			viewState.showCodePhone(message);
		}
	}

	/**
	 * Under AddToEndSingleStrategy this command stays in the queue after delivery, so a re-created
	 * view receives showCodeRetry again.
	 */
	public class RestartProcessCommand extends ViewCommand<CodeView> {
		RestartProcessCommand() {
			super("restartProcess", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CodeView viewState) {
			viewState.showCodeRetry();
		}
	}

	@Override
	public void showCodeRetry() {
		RestartProcessCommand command = new RestartProcessCommand();
		// For AddToEndSingleStrategy, beforeApply first removes any earlier command of the same
		// class; for example, three retries leave one queued entry at the end.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CodeView view : views) {
			view.showCodeRetry();
		}

		// afterApply does not remove this command under AddToEndSingleStrategy, which is why it is
		// replayed on each later attach.
		viewCommands.afterApply(command);
	}

	@Override
	public void showCodePhone(String phone) {
		ShowToastCommand command = new ShowToastCommand(phone);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CodeView view : views) {
			view.showCodePhone(phone);
		}

		viewCommands.afterApply(command);
	}

	public class ShowHostInfoCommand extends ViewCommand<CodeView> {
		ShowHostInfoCommand() {
			super("showHostInfo", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CodeView viewState) {
			viewState.showCodeSent();
		}
	}

	@Override
	public void showCodeSent() {
		// Like the retry command, only the newest ShowHostInfoCommand is kept, and it moves behind
		// commands queued before it.
		ShowHostInfoCommand command = new ShowHostInfoCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CodeView view : views) {
			view.showCodeSent();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showCodeMessage(String name) {
		// name is stored as host; since only the newest UpdateSelectedHostCommand is kept, calls
		// with "a" then "b" replay only "b" to a new view.
		UpdateSelectedHostCommand command = new UpdateSelectedHostCommand(name);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CodeView view : views) {
			view.showCodeMessage(name);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showCodeError(Throwable error) {
		// The Throwable is held until a view receives it once; afterwards the command leaves the
		// queue.
		SendPhoneFailedCommand command = new SendPhoneFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CodeView view : views) {
			view.showCodeError(error);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Used by showCodeInput; its apply calls showCodeInput, so a replay shows input without
	 * arguments.
	 */
	public class SendPhoneProgressCommand extends ViewCommand<CodeView> {
		SendPhoneProgressCommand() {
			super("onSendPhoneProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CodeView viewState) {
			viewState.showCodeInput();
		}
	}

	public class UpdateSelectedHostCommand extends ViewCommand<CodeView> {
		public final String host;

		UpdateSelectedHostCommand(String host) {
			super("updateSelectedHost", AddToEndSingleStrategy.class);
			this.host = host;
		}

		@Override
		public void apply(CodeView viewState) {
			viewState.showCodeMessage(host);
		}
	}

	public class SendPhoneSuccessCommand extends ViewCommand<CodeView> {
		public final String phone;

		SendPhoneSuccessCommand(String phone) {
			super("onSendPhoneSuccess", OneExecutionStateStrategy.class);
			this.phone = phone;
		}

		@Override
		public void apply(CodeView viewState) {
			viewState.showCodeHint(phone);
		}
	}

	public class SendPhoneFailedCommand extends ViewCommand<CodeView> {
		public final Throwable error;

		SendPhoneFailedCommand(Throwable error) {
			super("onSendPhoneFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(CodeView viewState) {
			viewState.showCodeError(error);
		}
	}

	@Override
	public void showCodeInput() {
		// One-shot: if no view is attached, the command waits in the queue and is applied on the
		// next attach, then removed.
		SendPhoneProgressCommand command = new SendPhoneProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CodeView view : views) {
			view.showCodeInput();
		}

		viewCommands.afterApply(command);
	}
}
