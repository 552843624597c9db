/*
 * Implements InvoiceB2bFinalStatusView as a Moxy view state that a presenter calls instead of the
 * real view. Each method wraps its arguments in a command, offers it to viewCommands, forwards the
 * call to every attached view, then reports completion. When no view is attached, the method
 * returns early, so delivery is left to the command queue and its strategy. The nested command
 * classes carry the arguments and pick the strategy: loading and content use
 * AddToEndSingleStrategy, sharing and errors use OneExecutionStateStrategy.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b;

import welrera.ru.commonapp.ui.transactionDetail.view.spb.SpbTransactionViewDto;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class InvoiceB2bFinalStatusViewState extends MvpViewState<InvoiceB2bFinalStatusView> implements InvoiceB2bFinalStatusView {
    @Override
    public void shareQrCode(String text) {
        ShareQrCodeCommand command = new ShareQrCodeCommand(text);
        // beforeApply hands the command to its strategy before any delivery, so the queue records
        // it even when no view is present.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays in viewCommands and a view that
        // attaches later receives it from the queue.
        if (hasNotView()) return;

        // Every attached view gets the same text; with several views, each shares it.
        for (InvoiceB2bFinalStatusView view : views) {
            view.shareQrCode(text);
        }

        // Called only after all views have received the call, letting the strategy settle the
        // queue.
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        SetLoadingCommand command = new SetLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InvoiceB2bFinalStatusView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showView(SpbTransactionViewDto view) {
        ShowViewCommand command = new ShowViewCommand(view);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // The loop variable is view1 because the parameter already uses the name view.
        for (InvoiceB2bFinalStatusView view1 : views) {
            view1.showView(view);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InvoiceB2bFinalStatusView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    public class ShareQrCodeCommand extends ViewCommand<InvoiceB2bFinalStatusView> {
        public final String text;

        ShareQrCodeCommand(String text) {
            // OneExecutionStateStrategy delivers each share request once, then drops it, so it is
            // not replayed to a view that attaches later.
            super("shareQrCode", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InvoiceB2bFinalStatusView mvpView) {
            mvpView.shareQrCode(text);
        }
    }

    public class SetLoadingCommand extends ViewCommand<InvoiceB2bFinalStatusView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            // AddToEndSingleStrategy keeps only the most recent setLoading in the queue, so a
            // reattached view restores the latest loading flag rather than every change.
            super("setLoading", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(InvoiceB2bFinalStatusView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class ShowErrorCommand extends ViewCommand<InvoiceB2bFinalStatusView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // A one-shot strategy, so an error is shown once rather than replayed on each
            // reattach.
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(InvoiceB2bFinalStatusView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowViewCommand extends ViewCommand<InvoiceB2bFinalStatusView> {
        public final SpbTransactionViewDto view;

        ShowViewCommand(SpbTransactionViewDto view) {
            // Like SetLoadingCommand, only the latest SpbTransactionViewDto is kept for a view
            // that attaches afterwards.
            super("showView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.view = view;
        }

        @Override
        public void apply(InvoiceB2bFinalStatusView mvpView) {
            mvpView.showView(view);
        }
    }
}
