/*
 * Moxy view state that stands between the sign-action presenter and every attached
 * SignActionMvpView. Each interface method wraps its arguments in a matching ViewCommand and hands
 * it to viewCommands.beforeApply so the queue's strategy records it. It then forwards the call to
 * each attached view and calls afterApply. If no view is attached, the method returns right after
 * recording, so the command is delivered when a view attaches. The strategy chosen for each
 * command decides whether it is replayed on every reattach or consumed once.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import app.company.blocking.CompanyDebtsPopupModel;
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SignActionViewState extends MvpViewState<SignActionMvpView> implements SignActionMvpView {
       /**
        * Carries the debts model for showSignActions; as a one-execution command it is removed
        * after it runs, so a reattaching view does not get it again.
        */
       public class ShowDebtsPopupCommand extends ViewCommand<SignActionMvpView> {
        public final CompanyDebtsPopupModel debts;

        ShowDebtsPopupCommand(CompanyDebtsPopupModel debts) {
            super("showDebtsPopup", OneExecutionStateStrategy.class);
            this.debts = debts;
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.showSignActions(debts);
        }
    }

    /**
     * Holds the form URL and token for showSignCodeInput; one-execution, so the form is opened
     * once rather than on every reattach.
     */
    public class OpenSignFormCommand extends ViewCommand<SignActionMvpView> {
        public final String formUrl;
        public final String formToken;

        OpenSignFormCommand(String formUrl, String formToken) {
            super("openSignForm", OneExecutionStateStrategy.class);
            this.formUrl = formUrl;
            this.formToken = formToken;
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.showSignCodeInput(formUrl, formToken);
        }
    }

    public class OnSignedCommand extends ViewCommand<SignActionMvpView> {
        public final ShortTransactionInfo signedDocument;

        OnSignedCommand(ShortTransactionInfo signedDocument) {
            // This is one-shot, so the signed result is not shown again after the view
            // reattaches. If no view is attached, it waits until one is.
            super("onSigned", OneExecutionStateStrategy.class);
            this.signedDocument = signedDocument;
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.showTransaction(this.signedDocument);
        }
    }

    /**
     * Replays showSignSuccess. AddToEndStrategy appends it to the queue and keeps it there, so
     * each call adds one more entry, and all of them run again, in order, on each reattach.
     */
    public class ShowLoadingCommand extends ViewCommand<SignActionMvpView> {
        ShowLoadingCommand() {
            super("onLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.showSignSuccess();
        }
    }

    /**
     * Append-and-keep command for onLoaded, replayed on reattach after any earlier queued entries.
     */
    public class OnLoadedCommand extends ViewCommand<SignActionMvpView> {
        OnLoadedCommand() {
            super("onLoaded", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.onLoaded();
        }
    }

    /**
     * Runs hideProgress; it is appended and kept like the other add-to-end commands, so a
     * reattached view re-runs it at its original position in the queue.
     */
    public class ShowAttemptsExceededCommand extends ViewCommand<SignActionMvpView> {
        ShowAttemptsExceededCommand() {
            super("showAttemptsExceededControls", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Runs hideSignActions and stays in the queue, so a view that attaches later also has
     * hideSignActions replayed.
     */
    public class OnSigningCommand extends ViewCommand<SignActionMvpView> {
        OnSigningCommand() {
            super("onSigning", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.hideSignActions();
        }
    }

    /**
     * Keeps the error and the retryable flag for showError; because it is add-to-end, a past error
     * is shown again whenever a view reattaches.
     */
    public class OnSignErrorCommand extends ViewCommand<SignActionMvpView> {
        public final boolean retryable;
        public final Throwable error;

        OnSignErrorCommand(Throwable error, boolean retryable) {
            super("onSignError", AddToEndStrategy.class);
            this.error = error;
            this.retryable = retryable;
        }

        @Override
        public void apply(SignActionMvpView mvpView) {
            mvpView.showError(this.error, this.retryable);
        }
    }

    @Override
    public void showSignActions(CompanyDebtsPopupModel debts) {
        ShowDebtsPopupCommand command = new ShowDebtsPopupCommand(debts);
        // The command is recorded before the view check so it survives when no view is attached;
        // returning early skips afterApply, which leaves a one-execution command queued until a
        // view appears.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Each attached view gets the call directly; the queue only serves views that attach
        // later.
        for (SignActionMvpView view: views) {
            view.showSignActions(debts);
        }
        // For a one-execution command, this is where it leaves the queue, after it has reached the
        // views.
        viewCommands.afterApply(command);
    }

    @Override
    public void showSignCodeInput(String formUrl, String formToken) {
        OpenSignFormCommand command = new OpenSignFormCommand(formUrl, formToken);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionMvpView view: views) {
            view.showSignCodeInput(formUrl, formToken);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSignSuccess() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionMvpView view: views) {
            view.showSignSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTransaction(ShortTransactionInfo transaction) {
        OnSignedCommand command = new OnSignedCommand(transaction);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionMvpView view: views) {
            view.showTransaction(transaction);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        ShowAttemptsExceededCommand command = new ShowAttemptsExceededCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionMvpView view: views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onLoaded() {
        OnLoadedCommand command = new OnLoadedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionMvpView view: views) {
            view.onLoaded();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideSignActions() {
        OnSigningCommand command = new OnSigningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionMvpView view: views) {
            view.hideSignActions();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error, boolean retryable) {

        OnSignErrorCommand command = new OnSignErrorCommand(error, retryable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignActionMvpView view: views) {
            view.showError(error, retryable);
        }
        viewCommands.afterApply(command);
    }
}
