/*
 * Records each CountdownView call as a Moxy command and forwards it to every attached view, so a
 * view that attaches later still gets calls made while none was present. Every interface method
 * builds its matching inner command and queues it with viewCommands.beforeApply. It then returns
 * early if no view is attached; otherwise it calls the same method on each view and then calls
 * afterApply. All nine commands use OneExecutionStateStrategy, so each call is delivered once: at
 * once when views exist, or on the next attach. Each command's apply repeats the interface call
 * that created it, with the stored arguments.
 */
package app.auth3;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views set and the viewCommands queue are inherited from MvpViewState; this class adds no
 * fields, so all pending state lives in that queue.
 */
public class LoginViewState extends MvpViewState<CountdownView> implements CountdownView {

	@Override
	public void showResendButton() {
		// The command is built before the view check because beforeApply must queue it whether or
		// not any view is listening.
		RestorePasswordProgressCommand command = new RestorePasswordProgressCommand();
		// beforeApply runs first so the strategy can add the command to the queue; a view that
		// attaches while it is pending will have it applied.
		viewCommands.beforeApply(command);

		// With no views, afterApply is skipped on purpose: under OneExecutionStateStrategy
		// afterApply removes the command, so skipping it keeps the call pending for the next view.
		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.showResendButton();
		}

		// Reached only after every view got the call; the strategy now drops the command, so a
		// view attaching later does not see it a second time.
		viewCommands.afterApply(command);
	}

	/**
	 * Non-static inner class, so each instance keeps a reference to this view state; the
	 * package-private constructor limits creation to this package.
	 */
	public class LoginProgressCommand extends ViewCommand<CountdownView> {
		LoginProgressCommand() {
			// The first argument is the command's tag; the strategy class decides how long the
			// command stays queued, here until it has been applied once.
			super("onLoginProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.disableResend();
		}
	}

	public class LoginSuccessCommand extends ViewCommand<CountdownView> {
		LoginSuccessCommand() {
			super("onLoginSuccess", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.enableResend();
		}
	}

	/**
	 * Same queue-then-deliver order as showResendButton; WrongPasswordCommand.apply calls
	 * hideTimer, so a queued hide replays with no arguments.
	 */
	@Override
	public void hideTimer() {
		WrongPasswordCommand command = new WrongPasswordCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.hideTimer();
		}

		viewCommands.afterApply(command);
	}

	public class LoginFailedCommand extends ViewCommand<CountdownView> {
		/**
		 * Kept so the same Throwable reaches a view that attaches after the failure; the value is
		 * stored as given, with no null check.
		 */
		public final Throwable error;

		LoginFailedCommand(Throwable error) {
			super("onLoginFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.showTimerError(error);
		}
	}

	@Override
	public void showTimer(long seconds) {
		// seconds is captured in the command, so showTimer(30) made while no view is attached
		// later calls showTimer(30) on the new view, not a recomputed value.
		RestorePasswordBlockCommand command = new RestorePasswordBlockCommand(seconds);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.showTimer(seconds);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showTimerError(Throwable error) {
		LoginFailedCommand command = new LoginFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.showTimerError(error);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showTimerState(long passwordException, boolean finish) {
		// Both arguments travel in the command, so a replay passes the same pair; for example
		// (120, false) is delivered as (120, false) however long the command waited.
		EnterPasswordAttemptsExceedCommand command = new EnterPasswordAttemptsExceedCommand(passwordException, finish);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.showTimerState(passwordException, finish);
		}

		viewCommands.afterApply(command);
	}

	public class EnterPasswordAttemptsExceedCommand extends ViewCommand<CountdownView> {
		public final long passwordException;
		public final boolean finish;

		EnterPasswordAttemptsExceedCommand(long passwordException, boolean finish) {
			super("onEnterPasswordAttemptsExceed", OneExecutionStateStrategy.class);
			this.passwordException = passwordException;
			this.finish = finish;
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.showTimerState(passwordException, finish);
		}
	}

	public class WrongPasswordCommand extends ViewCommand<CountdownView> {
		WrongPasswordCommand() {
			super("onWrongPassword", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.hideTimer();
		}
	}

	public class RestorePasswordBlockCommand extends ViewCommand<CountdownView> {
		public final long blockSeconds;

		RestorePasswordBlockCommand(long blockSeconds) {
			super("onRestorePasswordBlock", OneExecutionStateStrategy.class);
			this.blockSeconds = blockSeconds;
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.showTimer(blockSeconds);
		}
	}

	/**
	 * Used by showResendError; apply passes the stored Throwable back to showResendError
	 * unchanged.
	 */
	public class RestorePasswordFailedCommand extends ViewCommand<CountdownView> {
		public final Throwable error;

		RestorePasswordFailedCommand(Throwable error) {
			super("onRestorePasswordFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.showResendError(error);
		}
	}

	/**
	 * Used by showPhoneNumber; the message field holds that method's argument and apply hands it
	 * back.
	 */
	public class RestorePasswordSuccessCommand extends ViewCommand<CountdownView> {
		public final String message;

		RestorePasswordSuccessCommand(String message) {
			super("onRestorePasswordSuccess", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.showPhoneNumber(message);
		}
	}

	public class RestorePasswordProgressCommand extends ViewCommand<CountdownView> {
		RestorePasswordProgressCommand() {
			super("onRestorePasswordProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CountdownView viewState) {
			viewState.showResendButton();
		}
	}

	/**
	 * disableResend and enableResend are each delivered once, in call order; if both are called
	 * while no view is attached, both stay queued and the later call is applied last, so the final
	 * state follows the last call.
	 */
	@Override
	public void disableResend() {
		LoginProgressCommand command = new LoginProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.disableResend();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void enableResend() {
		LoginSuccessCommand command = new LoginSuccessCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.enableResend();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showPhoneNumber(String message) {
		// The string is stored in the command before the view check, so a message sent with no
		// view attached is shown once on the next attach.
		RestorePasswordSuccessCommand command = new RestorePasswordSuccessCommand(message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.showPhoneNumber(message);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showResendError(Throwable error) {
		RestorePasswordFailedCommand command = new RestorePasswordFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CountdownView view : views) {
			view.showResendError(error);
		}

		viewCommands.afterApply(command);
	}
}
