/*
 * Queues QrView calls as Moxy commands and forwards them to attached views. showQrCode,
 * showQrExpired and showQrLoadError use AddToEndSingleStrategy, so the latest of each stays queued
 * and is replayed to every view that attaches. hideQrCode, showQrError and showQrImage use
 * OneExecutionStateStrategy and reach views once. Each method queues before checking for views and
 * calls afterApply only after all views got the call.
 */
package app.auth3;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetPasswordViewState extends MvpViewState<QrView> implements QrView {

	@Override
	public void hideQrCode() {
		// hideQrCode is one-shot: after a view receives it, the command leaves the queue, while a
		// showQrCode queued earlier stays and is replayed on a later attach.
		DownloadEmailProcessingAgreementProgressCommand command = new DownloadEmailProcessingAgreementProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (QrView view : views) {
			view.hideQrCode();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Used by showQrExpired; AddToEndSingleStrategy keeps only the newest instance of this class
	 * and leaves it queued after delivery.
	 */
	public class SetPasswordProgressCommand extends ViewCommand<QrView> {
		SetPasswordProgressCommand() {
			super("onSetPasswordProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(QrView viewState) {
			viewState.showQrExpired();
		}
	}

	public class DownloadEmailProcessingAgreementProgressCommand extends ViewCommand<QrView> {
		DownloadEmailProcessingAgreementProgressCommand() {
			super("onDownloadEmailProcessingAgreementProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(QrView viewState) {
			viewState.hideQrCode();
		}
	}

	/**
	 * Used by showQrLoadError; being kept after delivery, the same Throwable is shown again to
	 * each view that attaches later.
	 */
	public class SetPasswordFailedCommand extends ViewCommand<QrView> {
		public final Throwable error;

		SetPasswordFailedCommand(Throwable error) {
			super("onSetPasswordFailed", AddToEndSingleStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(QrView viewState) {
			viewState.showQrLoadError(error);
		}
	}

	@Override
	public void showQrCode() {
		// beforeApply removes any earlier SetPasswordSuccessCommand and adds this one at the end,
		// so repeated calls leave one entry.
		SetPasswordSuccessCommand command = new SetPasswordSuccessCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (QrView view : views) {
			view.showQrCode();
		}

		viewCommands.afterApply(command);
	}

	public class SetPasswordSuccessCommand extends ViewCommand<QrView> {
		SetPasswordSuccessCommand() {
			super("onSetPasswordSuccess", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(QrView viewState) {
			viewState.showQrCode();
		}
	}

	@Override
	public void showQrError(Throwable error) {
		DownloadEmailProcessingAgreementFailedCommand command = new DownloadEmailProcessingAgreementFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (QrView view : views) {
			view.showQrError(error);
		}

		viewCommands.afterApply(command);
	}

	public class DownloadEmailProcessingAgreementFailedCommand extends ViewCommand<QrView> {
		public final Throwable error;

		DownloadEmailProcessingAgreementFailedCommand(Throwable error) {
			super("onDownloadEmailProcessingAgreementFailed", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(QrView viewState) {
			viewState.showQrError(error);
		}
	}

	@Override
	public void showQrImage(byte[] message) {
		// The command stores the array reference, not a copy, so changes made to the array before
		// a queued replay are what the view receives.
		DownloadEmailProcessingAgreementSuccessCommand command = new DownloadEmailProcessingAgreementSuccessCommand(message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (QrView view : views) {
			view.showQrImage(message);
		}

		viewCommands.afterApply(command);
	}

	public class DownloadEmailProcessingAgreementSuccessCommand extends ViewCommand<QrView> {
		/**
		 * Delivered once through showQrImage, then the command and its array reference leave the
		 * queue.
		 */
		public final byte[] message;

		DownloadEmailProcessingAgreementSuccessCommand(byte[] message) {
			super("onDownloadEmailProcessingAgreementSuccess", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(QrView viewState) {
			viewState.showQrImage(message);
		}
	}

	@Override
	public void showQrExpired() {
		SetPasswordProgressCommand command = new SetPasswordProgressCommand();
		// Stays queued after delivery, so a view that attaches later also receives showQrExpired.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (QrView view : views) {
			view.showQrExpired();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showQrLoadError(Throwable error) {
		// Replaces any earlier SetPasswordFailedCommand in the queue, so only the latest error is
		// replayed.
		SetPasswordFailedCommand command = new SetPasswordFailedCommand(error);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (QrView view : views) {
			view.showQrLoadError(error);
		}

		viewCommands.afterApply(command);
	}
}
