/*
 * Moxy view state for the invoice preview action, relaying startService and showPdf from the
 * presenter to attached views. Each method builds a command holding its arguments, passes it to
 * the command queue's beforeApply, calls the same method on every attached view and ends with
 * afterApply. Both commands use SkipStrategy, so they are not queued for replay, and a call made
 * while no view is attached has no effect on a view that attaches later.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction;

import java.io.File;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class InvoicePreviewActionViewState extends MvpViewState<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView> implements welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView {
    @Override
    public void startService(String title, String id) {
        InvoicePreviewActionViewState.StartServiceCommand command = new InvoicePreviewActionViewState.StartServiceCommand(title, id);
        viewCommands.beforeApply(command);

        // Returns before the view loop and before afterApply when nothing is attached, so with
        // SkipStrategy the start request is lost.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call in turn; with two attached views, the same title
        // and id are delivered to both.
        for (welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView view : views) {
            view.startService(title, id);
        }

        viewCommands.afterApply(command);
}

    public class StartServiceCommand extends ViewCommand<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView> {
        public final String title;
        public final String id;

        StartServiceCommand(String title, String id) {
            super("startService", SkipStrategy.class);
            this.title = title;
            this.id = id;
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView mvpView) {
            mvpView.startService(title, id);
        }
    }

    @Override
    public void showPdf(File file, String invoiceId) {
        InvoicePreviewActionViewState.ShowPdfCommand command = new InvoicePreviewActionViewState.ShowPdfCommand(file, invoiceId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView view : views) {
            view.showPdf(file, invoiceId);
        }

        viewCommands.afterApply(command);
}

    public class ShowPdfCommand extends ViewCommand<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView> {
        /**
         * The File and invoiceId are held by reference in the command and handed unchanged to
         * showPdf when apply runs.
         */
        public final File file;
        public final String invoiceId;

        ShowPdfCommand(File file, String invoiceId) {
            super("showPdf", SkipStrategy.class);
            this.file = file;
            this.invoiceId = invoiceId;
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMvpView mvpView) {
            mvpView.showPdf(file, invoiceId);
        }
    }
}
