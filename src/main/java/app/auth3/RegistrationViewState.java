/*
 * Queues every OperationView call as a Moxy command and forwards it to the attached views, so
 * calls made while no view is attached are held and delivered when one attaches. Each of the
 * sixteen methods pairs with one inner command whose apply repeats that method with the stored
 * arguments. All of them use OneExecutionStateStrategy, so each call reaches the views once and
 * then leaves the queue. The order is fixed: beforeApply queues the command, hasNotView may end
 * the call with it still pending, then every view receives the call and afterApply removes the
 * command. Queued commands keep their arrival order, so replay follows the order of the original
 * calls.
 */
package app.auth3;

import app.auth2.SecretKeyHolder;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Generic over OperationView; views holds the attached views and viewCommands the pending
 * commands, both inherited from MvpViewState.
 */
public class RegistrationViewState extends MvpViewState<OperationView> implements OperationView {

	@Override
	public void setProgressVisible(boolean visible) {
		// The flag is stored as wrong in WrongCodeCommand; setProgressVisible(true) and then
		// (false) with no view attached queues two commands, so on attach the view shows and then
		// hides progress.
		WrongCodeCommand command = new WrongCodeCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			// Every attached view gets the same call; an exception from one view skips the later
			// views and the afterApply below, leaving the command queued.
			view.setProgressVisible(visible);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showMessage(String message) {
		// The message string is captured before the view check, so a message sent with no view
		// attached is shown once on the next attach.
		RequestCodeSuccessCommand command = new RequestCodeSuccessCommand(message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showMessage(message);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showLoadError(Throwable error) {
		// Delivered through LoginWithoutPasswordFailedCommand, whose apply calls showLoadError
		// with the same Throwable.
		LoginWithoutPasswordFailedCommand command = new LoginWithoutPasswordFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showLoadError(error);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showSuccess() {
		// No arguments are stored; the replay calls showSuccess on the view that attaches.
		RequestCodeProgressCommand command = new RequestCodeProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showSuccess();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showOperation(SecretKeyHolder holder) {
		// The command keeps the SecretKeyHolder reference until delivery, so a holder passed while
		// no view is attached stays reachable from the queue until one attaches.
		LoginWithoutPasswordSuccessCommand command = new LoginWithoutPasswordSuccessCommand(holder);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showOperation(holder);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showPaymentError(Throwable error) {
		// Delivered through RequestCodeFailedCommand; apply calls showPaymentError with the stored
		// Throwable.
		RequestCodeFailedCommand command = new RequestCodeFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showPaymentError(error);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void clearForm() {
		// clearForm is recorded as a one-shot command, so a form cleared while no view is attached
		// is cleared once on the next attach, not on every later one.
		StartRegistrationSuccessCommand command = new StartRegistrationSuccessCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.clearForm();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showConfirmError(Throwable error) {
		// StartRegistrationFailedCommand carries the Throwable and replays it through
		// showConfirmError.
		StartRegistrationFailedCommand command = new StartRegistrationFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showConfirmError(error);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showRecipient(String error, String message, String param) {
		// All three strings are captured as error, message, param and replayed in the same
		// positions; nulls are stored as given.
		RestartRegistrationForClosedAccountCommand command = new RestartRegistrationForClosedAccountCommand(error, message, param);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showRecipient(error, message, param);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showReceipt(String error, String message, String param) {
		// Same three-string capture as showRecipient, but the command's apply calls showReceipt.
		RestartRegistrationOrLoginRouteCommand command = new RestartRegistrationOrLoginRouteCommand(error, message, param);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showReceipt(error, message, param);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showSender(String error, String message, String param) {
		// Same three-string capture again; apply on the command calls showSender.
		RestartRegistrationOrLoginWithPasswordRouteCommand command = new RestartRegistrationOrLoginWithPasswordRouteCommand(error, message, param);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showSender(error, message, param);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showTitledMessage(String error, String message) {
		// Two strings are stored in order, so showTitledMessage(a, b) replays as
		// showTitledMessage(a, b).
		LoginWithPasswordRouteCommand command = new LoginWithPasswordRouteCommand(error, message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showTitledMessage(error, message);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showEmptyState() {
		// No arguments are stored; LoginCommandProgressCommand.apply calls showEmptyState.
		LoginCommandProgressCommand command = new LoginCommandProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showLoading() {
		// SendCodeSuccessCommand carries no data; its apply calls showLoading.
		SendCodeSuccessCommand command = new SendCodeSuccessCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showStatusError(Throwable error) {
		// SendCodeFailedCommand keeps the Throwable so a view attaching after the failure still
		// gets showStatusError once.
		SendCodeFailedCommand command = new SendCodeFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.showStatusError(error);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void finishScreen() {
		// If finishScreen is called while no view is attached, the command waits and is applied on
		// the next attach, after any commands queued before it.
		SendCodeProgressCommand command = new SendCodeProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OperationView view : views) {
			view.finishScreen();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Used by showSuccess; the queue entry carries no data.
	 */
	public class RequestCodeProgressCommand extends ViewCommand<OperationView> {
		RequestCodeProgressCommand() {
			super("onRequestCodeProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showSuccess();
		}
	}

	public class RequestCodeSuccessCommand extends ViewCommand<OperationView> {
		public final String message;

		RequestCodeSuccessCommand(String message) {
			super("onRequestCodeSuccess", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showMessage(message);
		}
	}

	public class RequestCodeFailedCommand extends ViewCommand<OperationView> {
		public final Throwable error;

		RequestCodeFailedCommand(Throwable error) {
			super("onRequestCodeFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showPaymentError(error);
		}
	}

	/**
	 * Holds the boolean passed to setProgressVisible; apply passes it back as is.
	 */
	public class WrongCodeCommand extends ViewCommand<OperationView> {
		public final boolean wrong;

		WrongCodeCommand(boolean wrong) {
			super("onWrongCode", OneExecutionStateStrategy.class);
			this.wrong = wrong;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.setProgressVisible(wrong);
		}
	}

	/**
	 * Used by showOperation; result holds the SecretKeyHolder until apply runs.
	 */
	public class LoginWithoutPasswordSuccessCommand extends ViewCommand<OperationView> {
		public final SecretKeyHolder result;

		LoginWithoutPasswordSuccessCommand(SecretKeyHolder result) {
			super("onLoginWithoutPasswordSuccess", OneExecutionStateStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showOperation(result);
		}
	}

	public class LoginWithoutPasswordFailedCommand extends ViewCommand<OperationView> {
		public final Throwable error;

		LoginWithoutPasswordFailedCommand(Throwable error) {
			super("onLoginWithoutPasswordFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showLoadError(error);
		}
	}

	public class LoginCommandProgressCommand extends ViewCommand<OperationView> {
		LoginCommandProgressCommand() {
			super("onLoginCommandProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showEmptyState();
		}
	}

	/**
	 * Used by showTitledMessage; apply passes error first and message second.
	 */
	public class LoginWithPasswordRouteCommand extends ViewCommand<OperationView> {
		public final String error;
		public final String message;

		LoginWithPasswordRouteCommand(String error, String message) {
			super("onLoginWithPasswordRoute", OneExecutionStateStrategy.class);
			this.error = error;
			this.message = message;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showTitledMessage(error, message);
		}
	}

	/**
	 * Used by finishScreen; like every command here, it is applied once and removed.
	 */
	public class SendCodeProgressCommand extends ViewCommand<OperationView> {
		SendCodeProgressCommand() {
			super("onSendCodeProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.finishScreen();
		}
	}

	public class SendCodeSuccessCommand extends ViewCommand<OperationView> {
		SendCodeSuccessCommand() {
			super("onSendCodeSuccess", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showLoading();
		}
	}

	public class SendCodeFailedCommand extends ViewCommand<OperationView> {
		public final Throwable error;

		SendCodeFailedCommand(Throwable error) {
			super("onSendCodeFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showStatusError(error);
		}
	}

	public class StartRegistrationSuccessCommand extends ViewCommand<OperationView> {
		StartRegistrationSuccessCommand() {
			super("onStartRegistrationSuccess", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.clearForm();
		}
	}

	public class StartRegistrationFailedCommand extends ViewCommand<OperationView> {
		public final Throwable error;

		StartRegistrationFailedCommand(Throwable error) {
			super("onStartRegistrationFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showConfirmError(error);
		}
	}

	/**
	 * Used by showRecipient; the three fields are final, so a queued call cannot be altered before
	 * replay.
	 */
	public class RestartRegistrationForClosedAccountCommand extends ViewCommand<OperationView> {
		public final String error;
		public final String message;
		public final String param;

		RestartRegistrationForClosedAccountCommand(String error, String message, String param) {
			super("onRestartRegistrationForClosedAccount", OneExecutionStateStrategy.class);
			this.error = error;
			this.message = message;
			this.param = param;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showRecipient(error, message, param);
		}
	}

	/**
	 * Used by showReceipt, with the same three final fields in the same order.
	 */
	public class RestartRegistrationOrLoginRouteCommand extends ViewCommand<OperationView> {
		public final String error;
		public final String message;
		public final String param;

		RestartRegistrationOrLoginRouteCommand(String error, String message, String param) {
			super("onRestartRegistrationOrLoginRoute", OneExecutionStateStrategy.class);
			this.error = error;
			this.message = message;
			this.param = param;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showReceipt(error, message, param);
		}
	}

	/**
	 * Used by showSender; apply passes error, message and param back unchanged.
	 */
	public class RestartRegistrationOrLoginWithPasswordRouteCommand extends ViewCommand<OperationView> {
		public final String error;
		public final String message;
		public final String param;

		RestartRegistrationOrLoginWithPasswordRouteCommand(String error, String message, String param) {
			super("onRestartRegistrationOrLoginWithPasswordRoute", OneExecutionStateStrategy.class);
			this.error = error;
			this.message = message;
			this.param = param;
		}

		@Override
		public void apply(OperationView viewState) {
			viewState.showSender(error, message, param);
		}
	}
}
