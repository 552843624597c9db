/*
 * Queues calls made on the AlvaLixWebView interface as ViewCommand objects and replays them on the
 * views currently attached. Each method wraps its arguments in a command, lets the command's
 * strategy record it through beforeApply, then either stops when no view is attached or calls the
 * same method on every view and finishes with afterApply. The strategy named in each command's
 * constructor decides how long the command stays in the queue.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for AlvaLixWebView. Each call is recorded as a command and forwarded to
 * every attached view, so a view that attaches later still receives the recorded commands.
 */
public class AlvaLixWebViewState extends MvpViewState<AlvaLixWebView> implements AlvaLixWebView {

    @Override
    public void startFileDownload(String filePath) {
        StartDownloadServiceCommand command = new StartDownloadServiceCommand(filePath);
        this.viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, so the download command
        // remains queued and is applied when a view attaches.
        if (this.hasNotView())
            return;

        for (AlvaLixWebView view : this.views) {
            view.startFileDownload(filePath);
        }
        // For the one-execution strategy afterApply removes the command again, so a view attaching
        // later does not start the same download a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        SetLoadingCommand command = new SetLoadingCommand(loading);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView())
            return;

        for (AlvaLixWebView view : this.views) {
            view.setLoading(loading);
        }
        // Under AddToEndStrategy afterApply keeps the command, so calls accumulate:
        // setLoading(true) then setLoading(false) leaves both queued, and a reattached view sees
        // true followed by false and ends up not loading.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView())
            return;

        for (AlvaLixWebView view : this.views) {
            view.showError(e);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void loadWithToken(String path) {
        InitWebViewCommand command = new InitWebViewCommand(path);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView())
            return;

        for (AlvaLixWebView view : this.views) {
            view.loadWithToken(path);
        }
        // Each loadWithToken call adds another entry, so a reattached view is given every path in
        // the order they were requested.
        this.viewCommands.afterApply(command);
    }





    /**
     * The loading, error and web view commands use AddToEndStrategy, so every such call stays
     * queued and is replayed in order on reattach; the download command is applied only once.
     */
    public class StartDownloadServiceCommand extends ViewCommand<AlvaLixWebView> {
        public final String filePath;

        StartDownloadServiceCommand(String filePath) {
            super("startDownloadService", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(AlvaLixWebView mvpView) {
            // Runs on a view that attaches while the command is still queued, that is, after a
            // call made when no view was attached.
            mvpView.startFileDownload(this.filePath);
        }
    }

    public class SetLoadingCommand extends ViewCommand<AlvaLixWebView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(AlvaLixWebView mvpView) {
            mvpView.setLoading(this.loading);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AlvaLixWebView> {
        public final Throwable e;

        ShowErrorCommand(Throwable e) {
            super("showError", AddToEndStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(AlvaLixWebView mvpView) {
            mvpView.showError(this.e);
        }
    }

    public class InitWebViewCommand extends ViewCommand<AlvaLixWebView> {
        public final String path;

        InitWebViewCommand(String path) {
            super("initWebView", AddToEndStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(AlvaLixWebView mvpView) {
            mvpView.loadWithToken(this.path);
        }
    }
}
