/*
 * Moxy view state for the invoice QR reader screen. Each InvoiceQrView call is wrapped in a
 * ViewCommand and offered to the queue by beforeApply. The command is then sent directly to every
 * attached view and closed with afterApply. Every command here is built with
 * OneExecutionStateStrategy. A call made while no view is attached waits in the queue and runs
 * once when a view attaches, and a call delivered to an attached view is dropped from the queue
 * afterwards, so nothing is replayed to a recreated view.
 */
package welrera.ru.commonapp.ui.newPayment.qr;

import app.account.PaymentCategory;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import payment.tax.PaymentDetails;

public class InvoiceQrReaderViewState extends MvpViewState<InvoiceQrView> implements InvoiceQrView{

    public InvoiceQrReaderViewState() {
    }

    @Override
    public void showIssueDialog(QrIssueType file, String message) {
        InvoiceQrReaderViewState.ShowFileIssueCommand command = new InvoiceQrReaderViewState.ShowFileIssueCommand(file, message);
        // beforeApply queues the command before the no-view check, which lets an issue raised
        // while detached still be shown on attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (InvoiceQrView view : views) {
                view.showIssueDialog(file, message);
            }

            // afterApply removes the one-shot command after delivery, so the dialog is not shown a
            // second time when the view is recreated.
            viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        // Worked example: with no view attached, showLoading then hideLoading queue two commands;
        // on attach both run in that order and the queue empties, so the loader ends hidden. With
        // a view attached, each runs at once and is removed, so a view recreated during
        // recognition gets no loading state back.
        InvoiceQrReaderViewState.HideRecognitionProgressCommand command = new InvoiceQrReaderViewState.HideRecognitionProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (InvoiceQrView view : views) {
                view.hideLoading();
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        InvoiceQrReaderViewState.ShowRecognitionProgressCommand command = new InvoiceQrReaderViewState.ShowRecognitionProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (InvoiceQrView view : views) {
                view.showLoading();
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError() {
        // showError and showFinalStage pass no arguments; their commands only record which view
        // method to call.
        InvoiceQrReaderViewState.ShowBarcodeNotParsedErrorCommand command = new InvoiceQrReaderViewState.ShowBarcodeNotParsedErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (InvoiceQrView view : views) {
                view.showError();
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void openSbpSettings(String action) {
        // The action string is stored as passed and handed unchanged to openSbpSettings on the
        // view.
        InvoiceQrReaderViewState.OpenSbpSettingsActivityCommand command = new InvoiceQrReaderViewState.OpenSbpSettingsActivityCommand(action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (InvoiceQrView view : views) {
                view.openSbpSettings(action);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showResult(PaymentDetails result, String file, PaymentCategory information) {
        // Arguments are stored in call order: the String goes into the field named message and the
        // PaymentCategory into the field named file, and apply passes them back in that same
        // order.
        InvoiceQrReaderViewState.ShowResultCommand command = new InvoiceQrReaderViewState.ShowResultCommand(result, file, information);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (InvoiceQrView view : views) {
                view.showResult(result, file, information);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showFinalStage() {
        InvoiceQrReaderViewState.ShowNoSupportForSbpMessageCommand command = new InvoiceQrReaderViewState.ShowNoSupportForSbpMessageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (InvoiceQrView view : views) {
                view.showFinalStage();
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Holds the three showResult arguments for a single delivery.
     */
    public class ShowResultCommand extends ViewCommand<InvoiceQrView> {
        public final PaymentDetails scanResult;
        public final String message;
        public final PaymentCategory file;

        ShowResultCommand(PaymentDetails scanResult, String message, PaymentCategory file) {
            super("showResult", OneExecutionStateStrategy.class);
            this.scanResult = scanResult;
            this.message = message;
            this.file = file;
        }

        @Override
        public void apply(InvoiceQrView viewStateTarget) {
            viewStateTarget.showResult(this.scanResult, this.message, this.file);
        }
    }

    public class OpenSbpSettingsActivityCommand extends ViewCommand<InvoiceQrView> {
        public final String sbpAction;

        OpenSbpSettingsActivityCommand(String sbpAction) {
            super("openSbpSettingsActivity", OneExecutionStateStrategy.class);
            this.sbpAction = sbpAction;
        }

        @Override
        public void apply(InvoiceQrView viewStateTarget) {
            viewStateTarget.openSbpSettings(this.sbpAction);
        }
    }

    /**
     * Its apply calls showError; the tag string passed to super is only the command's label in the
     * queue.
     */
    public class ShowBarcodeNotParsedErrorCommand extends ViewCommand<InvoiceQrView> {
        ShowBarcodeNotParsedErrorCommand() {
            super("showBarcodeNotParsedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoiceQrView viewStateTarget) {
            viewStateTarget.showError();
        }
    }

    /**
     * Its apply calls showFinalStage, and like the other commands here it runs only once.
     */
    public class ShowNoSupportForSbpMessageCommand extends ViewCommand<InvoiceQrView> {
        ShowNoSupportForSbpMessageCommand() {
            super("showNoSupportForSbpMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoiceQrView viewStateTarget) {
            viewStateTarget.showFinalStage();
        }
    }

    /**
     * Keeps the QrIssueType and the message so the issue dialog can still be shown by a view that
     * attaches after the call.
     */
    public class ShowFileIssueCommand extends ViewCommand<InvoiceQrView> {
        public final QrIssueType file;
        public final String message;

        ShowFileIssueCommand(QrIssueType file, String message) {
            super("showFileIssue", OneExecutionStateStrategy.class);
            this.file = file;
            this.message = message;
        }

        @Override
        public void apply(InvoiceQrView viewStateTarget) {
            viewStateTarget.showIssueDialog(this.file, this.message);
        }
    }

    /**
     * Loading commands are one-shot too, so a queued show and a queued hide both run on attach
     * rather than only the last one.
     */
    public class ShowRecognitionProgressCommand extends ViewCommand<InvoiceQrView> {
        ShowRecognitionProgressCommand() {
            super("showRecognitionProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoiceQrView viewStateTarget) {
            viewStateTarget.showLoading();
        }
    }

    public class HideRecognitionProgressCommand extends ViewCommand<InvoiceQrView> {
        HideRecognitionProgressCommand() {
            super("hideRecognitionProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoiceQrView viewStateTarget) {
            viewStateTarget.hideLoading();
        }
    }
}
