/*
 * Sits between a presenter and its PaymentReasonView instances under Moxy. Each view method wraps
 * its arguments in a ViewCommand and registers it with viewCommands. It then forwards the call to
 * every attached view and reports the command as applied. Registration comes before the attachment
 * check, so a command issued while no view is attached still stays in the queue, and later views
 * receive it through apply() according to its strategy. Every command uses
 * OneExecutionStateStrategy except hideLoading, which uses AddToEndStrategy.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs;

import app.payment.PaymentReasonsDocV2;

import java.io.File;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentReasonViewState extends MvpViewState<PaymentReasonView> implements PaymentReasonView {

    @Override
    public void fillList(List<PaymentReasonsDocV2> list, String title) {
        FillListCommand fillListCommand = new FillListCommand(list, title);
        // Registering first queues the command even when the early return below fires.
        viewCommands.beforeApply(fillListCommand);

        // With no attached view the method stops here and afterApply is skipped, so the command
        // stays queued as not yet executed.
        if (hasNotView()) return;

        // views holds every attached view, so with two views attached fillList runs twice with the
        // same list and title.
        for (PaymentReasonView view : views) {
            view.fillList(list, title);
        }

        viewCommands.afterApply(fillListCommand);
    }


    /**
     * Records one fillList call; the list is kept by reference, so changes the caller makes to it
     * later are seen when the command is replayed.
     */
    public class FillListCommand extends ViewCommand<PaymentReasonView> {
        public final List<PaymentReasonsDocV2> list;
        public final String title;

        FillListCommand(List<PaymentReasonsDocV2> list, String title) {
            // With OneExecutionStateStrategy the command is removed from the queue after it has
            // been applied once.
            super("fillList", OneExecutionStateStrategy.class);
            this.list = list;
            this.title = title;
        }

        @Override
        public void apply(PaymentReasonView view) {
            view.fillList(this.list, title);
        }
    }

    @Override
    public void startService(String serviceName, boolean isPaymentReasonOpenable, String data) {
        // The three arguments are captured before forwarding, so a view that attaches later
        // receives exactly these values.
        StartServiceCommand startServiceCommand = new StartServiceCommand(serviceName, isPaymentReasonOpenable, data);
        viewCommands.beforeApply(startServiceCommand);

        if (hasNotView()) return;

        for (PaymentReasonView view : views) {
            view.startService(serviceName, isPaymentReasonOpenable, data);
        }

        viewCommands.afterApply(startServiceCommand);
    }

    public class StartServiceCommand extends ViewCommand<PaymentReasonView> {
        public final String serviceName;
        public final boolean isPaymentReasonOpenable;
        public final String data;

        StartServiceCommand(String serviceName, boolean isPaymentReasonOpenable, String data) {
            super("startService", OneExecutionStateStrategy.class);
            this.serviceName = serviceName;
            this.isPaymentReasonOpenable = isPaymentReasonOpenable;
            this.data = data;
        }

        @Override
        public void apply(PaymentReasonView view) {
            view.startService(serviceName, isPaymentReasonOpenable, data);
        }
    }

    @Override
    public void showFile(File file) {
        ShowFileCommand showFileCommand = new ShowFileCommand(file);
        viewCommands.beforeApply(showFileCommand);

        if (hasNotView()) return;

        for (PaymentReasonView view : views) {
            view.showFile(file);
        }

        viewCommands.afterApply(showFileCommand);
    }


    public class ShowFileCommand extends ViewCommand<PaymentReasonView> {
        public final File file;

        ShowFileCommand(File file) {
            super("showFile", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(PaymentReasonView view) {
            view.showFile(this.file);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (PaymentReasonView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }


    public class HideLoadingCommand extends ViewCommand<PaymentReasonView> {
        HideLoadingCommand() {
            // Unlike the other commands, hideLoading uses AddToEndStrategy, so it stays in the
            // queue after running and is applied again to views that attach later.
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentReasonView view) {
            view.hideLoading();
        }
    }


    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (PaymentReasonView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }


    public class ShowLoadingCommand extends ViewCommand<PaymentReasonView> {
        ShowLoadingCommand() {
            // showLoading runs once and is then dropped, while hideLoading stays queued, so a view
            // that attaches after both calls gets hideLoading replayed but not showLoading.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentReasonView view) {
            view.showLoading();
        }
    }

    @Override
    public void shareFiles(List<? extends File> files) {
        ShareFilesCommand shareFilesCommand = new ShareFilesCommand(files);
        viewCommands.beforeApply(shareFilesCommand);

        if (hasNotView()) return;

        for (PaymentReasonView view : views) {
            view.shareFiles(files);
        }

        viewCommands.afterApply(shareFilesCommand);
    }

    public class ShareFilesCommand extends ViewCommand<PaymentReasonView> {
        /**
         * The wildcard type matches the view method, so a list of any File subtype is stored and
         * passed on unchanged.
         */
        public final List<? extends File> files;

        ShareFilesCommand(List<? extends File> files) {
            super("shareFiles", OneExecutionStateStrategy.class);
            this.files = files;
        }

        @Override
        public void apply(PaymentReasonView view) {
            view.shareFiles(this.files);
        }
    }
}
