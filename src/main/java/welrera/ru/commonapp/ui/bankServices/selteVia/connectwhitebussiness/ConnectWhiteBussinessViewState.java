/*
 * Records every call a presenter makes on ConnectWhiteBussinessView and forwards it to the views
 * that are attached at that moment. A view that attaches later, or reattaches after being
 * recreated, is brought to the same state when Moxy replays the queue. Each method wraps its call
 * in a command and passes it to viewCommands.beforeApply. It returns early if no view is attached;
 * otherwise it calls the same method on each attached view and then passes the command to
 * afterApply. The strategy class named in each command's constructor decides whether the command
 * stays queued for replay or is dropped once it has run.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness;

import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ConnectWhiteBussinessViewState extends MvpViewState<ConnectWhiteBussinessView> implements ConnectWhiteBussinessView {

    /**
     * AddToEndStrategy appends this command to the queue and never removes it, so every later
     * attach replays it in its place among the other queued commands.
     */
    public class HideConnectionLoaderCommand extends ViewCommand<ConnectWhiteBussinessView> {

        HideConnectionLoaderCommand() {
            super("hideConnectionLoader", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.hideConnectionLoader();
        }
    }

    @Override
    public void hideConnectionLoader() {
        HideConnectionLoaderCommand hideConnectionLoaderCommand = new HideConnectionLoaderCommand();
        // beforeApply runs before the attached-view check. The command is therefore queued even
        // when no view is listening, and it reaches the next view that attaches.
        viewCommands.beforeApply(hideConnectionLoaderCommand);

        // The early return skips both the forwarding loop and afterApply; the command is already
        // queued, so nothing is lost.
        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.hideConnectionLoader();
        }

        // Under AddToEndStrategy, afterApply leaves the queue unchanged, so the command remains
        // for future attaches.
        viewCommands.afterApply(hideConnectionLoaderCommand);
    }

    /**
     * Show and hide both use AddToEndStrategy, so the queue keeps their full history. After
     * showConnectionLoader, hideConnectionLoader, showConnectionLoader, a newly attached view
     * replays all three in order and ends with the loader visible.
     */
    public class ShowConnectionLoaderCommand extends ViewCommand<ConnectWhiteBussinessView> {

        ShowConnectionLoaderCommand() {
            super("showConnectionLoader", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.showConnectionLoader();
        }
    }

    @Override
    public void showConnectionLoader() {
        ShowConnectionLoaderCommand showConnectionLoaderCommand = new ShowConnectionLoaderCommand();
        viewCommands.beforeApply(showConnectionLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.showConnectionLoader();
        }

        viewCommands.afterApply(showConnectionLoaderCommand);
    }

    /**
     * Kept in the queue for good, so an error shown once is shown again each time a view attaches.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<ConnectWhiteBussinessView> {

        ShowConnectionErrorCommand() {
            super("showConnectionError", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.showConnectionError();
        }
    }

    @Override
    public void showConnectionError() {
        ShowConnectionErrorCommand showConnectionErrorCommand = new ShowConnectionErrorCommand();
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.showConnectionError();
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    public class ShowNoMoneyWarningCommand extends ViewCommand<ConnectWhiteBussinessView> {

        ShowNoMoneyWarningCommand() {
            super("showNoMoneyWarning", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.showNoMoneyWarning();
        }
    }

    @Override
    public void showNoMoneyWarning() {
        ShowNoMoneyWarningCommand showNoMoneyWarningCommand = new ShowNoMoneyWarningCommand();
        viewCommands.beforeApply(showNoMoneyWarningCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.showNoMoneyWarning();
        }

        viewCommands.afterApply(showNoMoneyWarningCommand);
    }

    /**
     * Holds the terms reference it was created with. A replay passes that same object to the view,
     * even if later calls queued other terms after it.
     */
    public class ShowConnectSelteViaTermsCommand extends ViewCommand<ConnectWhiteBussinessView> {
        public final ConnectBelriTraTerms terms;

        ShowConnectSelteViaTermsCommand(ConnectBelriTraTerms terms) {
            super("showConnectSelteViaTerms", AddToEndStrategy.class);
            this.terms = terms;
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.showConnectSelteViaTerms(terms);
        }
    }

    @Override
    public void showConnectSelteViaTerms(ConnectBelriTraTerms terms) {
        ShowConnectSelteViaTermsCommand showConnectSelteViaTermsCommand = new ShowConnectSelteViaTermsCommand(terms);
        viewCommands.beforeApply(showConnectSelteViaTermsCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.showConnectSelteViaTerms(terms);
        }

        viewCommands.afterApply(showConnectSelteViaTermsCommand);
    }

    /**
     * Queued like the others, so a view that attaches after close was called is closed again once
     * the replay reaches this command.
     */
    public class CloseCommand extends ViewCommand<ConnectWhiteBussinessView> {

        CloseCommand() {
            super("close", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    /**
     * Unlike every other command in this class, this one uses OneExecutionStateStrategy, so each
     * error is delivered once. If no view is attached, the command waits in the queue; it is
     * delivered and then dropped on the next attach.
     */
    public class ShowErrorCommand extends ViewCommand<ConnectWhiteBussinessView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.showError(error);
        }

        // For this command, afterApply removes it from the queue. Without this step, the same
        // error would be shown again on every later attach.
        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Stays queued under AddToEndStrategy, the same as close, so a success result is replayed on
     * each attach.
     */
    public class ShowSuccessResultCommand extends ViewCommand<ConnectWhiteBussinessView> {

        ShowSuccessResultCommand() {
            super("showSuccessResult", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConnectWhiteBussinessView mvpView) {
            mvpView.showSuccessResult();
        }
    }

    @Override
    public void showSuccessResult() {
        ShowSuccessResultCommand showSuccessResultCommand = new ShowSuccessResultCommand();
        viewCommands.beforeApply(showSuccessResultCommand);

        if (hasNotView()) {
            return;
        }

        for (ConnectWhiteBussinessView v : views) {
            v.showSuccessResult();
        }

        viewCommands.afterApply(showSuccessResultCommand);
    }
}
