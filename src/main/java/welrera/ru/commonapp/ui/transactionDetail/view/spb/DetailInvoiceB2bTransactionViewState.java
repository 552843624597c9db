/*
 * Records and forwards SendEmailRequestView calls for the invoice detail screen, so a reattached
 * view can be rebuilt from the queued commands. Each method builds a command carrying its
 * arguments, registers it with viewCommands, and forwards the call to every attached view. It then
 * runs afterApply, but only when a view was present. Seven commands use AddToEndSingleStrategy and
 * keep only the latest call of their kind. The copy-link command uses OneExecutionStateStrategy,
 * so it is delivered once and not replayed.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import app.payment.WelleNixCodeCheckResponse;

import java.util.Date;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailInvoiceB2bTransactionViewState extends MvpViewState<SendEmailRequestView> implements SendEmailRequestView {
    @Override
    public void showQRImage(String url) {
        ShowQrImageCommand command = new ShowQrImageCommand(url);
        // The command is registered first, so a QR URL set while no view is attached is still
        // shown when a view attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply; for the copy-link command, this is what keeps it queued
        // until a view can run it.
        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.showQRImage(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNds(String nds, WelleNixCodeCheckResponse data) {
        // The NDS string and the response are stored in one command, so a replay always shows them
        // as a matching pair.
        ShowNdsCommand command = new ShowNdsCommand(nds, data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.showNds(nds, data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initEmailView(String title) {
        // A later initEmailView call replaces the queued one, so a reattached view sees only the
        // newest title.
        InitEmailViewCommand command = new InitEmailViewCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.initEmailView(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean flag) {
        // Loading has its own tag. Toggling true then false leaves one command with false, so a
        // view that reattaches after loading ended does not show a spinner.
        SetLoadingCommand command = new SetLoadingCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.setLoading(flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInvoiceB2b(Date date, WelleNixCodeCheckResponse data) {
        // The date and response travel together, so both are replayed from the same call.
        ShowInvoiceB2bCommand command = new ShowInvoiceB2bCommand(date, data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.showInvoiceB2b(date, data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmailRequestResult(boolean isVisible, String message) {
        // The first argument, named isVisible here, is stored in the command's isSuccess field and
        // replayed from there.
        ShowEmailRequestResultCommand command = new ShowEmailRequestResultCommand(isVisible, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.showEmailRequestResult(isVisible, message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void copyQrCodeLink(String link) {
        // The link is forwarded immediately when a view is attached. Otherwise it waits in the
        // queue for the next view.
        CopyQrCodeLinkCommand command = new CopyQrCodeLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.copyQrCodeLink(link);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideNdsView() {
        // Hiding has its own tag, separate from showNds, so both commands can sit in the queue.
        // After showNds then hideNdsView, replay shows then hides. After a further showNds, that
        // command moves behind the hide command, so replay ends with NDS shown.
        HideNdsViewCommand command = new HideNdsViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SendEmailRequestView view : views) {
            view.hideNdsView();
        }

        viewCommands.afterApply(command);
    }

    public class ShowQrImageCommand extends ViewCommand<SendEmailRequestView> {
        public final String value;

        ShowQrImageCommand(String value) {
            // Only the latest QR URL is kept, so several updates collapse into one replay.
            super("showQRImage", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.showQRImage(value);
        }
    }

    public class ShowInvoiceB2bCommand extends ViewCommand<SendEmailRequestView> {
        public final Date date;
        public final WelleNixCodeCheckResponse data;

        ShowInvoiceB2bCommand(Date date, WelleNixCodeCheckResponse data) {
            super("showInvoiceB2b", AddToEndSingleStrategy.class);
            // These fields are final and public, so the replayed values are exactly those passed
            // to showInvoiceB2b.
            this.date = date;
            this.data = data;
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.showInvoiceB2b(date, data);
        }
    }

    public class SetLoadingCommand extends ViewCommand<SendEmailRequestView> {
        public final boolean value;

        SetLoadingCommand(boolean value) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.setLoading(value);
        }
    }

    public class ShowNdsCommand extends ViewCommand<SendEmailRequestView> {
        public final String value;
        public final WelleNixCodeCheckResponse data;

        ShowNdsCommand(String value, WelleNixCodeCheckResponse data) {
            super("showNds", AddToEndSingleStrategy.class);
            this.value = value;
            this.data = data;
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.showNds(value, data);
        }
    }

    public class HideNdsViewCommand extends ViewCommand<SendEmailRequestView> {
        HideNdsViewCommand() {
            // This command has no fields; the tag alone identifies it in the queue.
            super("hideNdsView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.hideNdsView();
        }
    }

    public class CopyQrCodeLinkCommand extends ViewCommand<SendEmailRequestView> {
        public final String value;

        CopyQrCodeLinkCommand(String value) {
            // This runs once, on the attached view or on the next one to attach, and is then
            // dropped from the queue.
            super("copyQrCodeLink", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.copyQrCodeLink(value);
        }
    }

    public class ShowEmailRequestResultCommand extends ViewCommand<SendEmailRequestView> {
        public final boolean isSuccess;
        public final String message;

        ShowEmailRequestResultCommand(boolean isSuccess, String message) {
            super("showEmailRequestResult", AddToEndSingleStrategy.class);
            // Only the latest result is kept, so after a failure and then a success, only the
            // success message is replayed.
            this.isSuccess = isSuccess;
            this.message = message;
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.showEmailRequestResult(isSuccess, message);
        }
    }

    public class InitEmailViewCommand extends ViewCommand<SendEmailRequestView> {
        public final String value;

        InitEmailViewCommand(String value) {
            super("initEmailView", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SendEmailRequestView view) {
            view.initEmailView(value);
        }
    }
}
