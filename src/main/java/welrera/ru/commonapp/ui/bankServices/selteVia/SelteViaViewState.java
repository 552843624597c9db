/*
 * Moxy view state for SelteViaView. It records each call as a command and forwards it to every
 * attached view, and each command's strategy decides what stays queued for views that attach
 * later.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelteViaViewState extends MvpViewState<SelteViaView> implements SelteViaView {

    @Override
    public void setLoading(boolean loading) {
        SetLoadingCommand command = new SetLoadingCommand(loading);
        this.viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued and runs once
        // when a view next attaches.
        if (this.hasNotView())
            return;

        for (SelteViaView view : this.views) {
            view.setLoading(loading);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView())
            return;

        for (SelteViaView view : this.views) {
            view.showError(e);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void loadWebView(String data, String token) {
        LoadWebViewCommand command = new LoadWebViewCommand(data, token);
        // Under AddToEndSingleStrategy, beforeApply drops any queued command tagged loadWebView
        // before adding this one, so two calls leave only the second url and token.
        this.viewCommands.beforeApply(command);

        if (this.hasNotView())
            return;

        for (SelteViaView view : this.views) {
            view.loadWebView(data, token);
        }
        this.viewCommands.afterApply(command);
    }


    public class SetLoadingCommand extends ViewCommand<SelteViaView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", OneExecutionStateStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(SelteViaView mvpView) {
            mvpView.setLoading(this.loading);
        }
    }

    public class LoadWebViewCommand extends ViewCommand<SelteViaView> {
        public final String url;
        /**
         * Despite its name, this field holds the second argument, which the presenter fills with
         * the JSON token string.
         */
        public final String html;

        LoadWebViewCommand(String url, String html) {
            super("loadWebView", AddToEndSingleStrategy.class);
            this.url = url;
            this.html = html;
        }

        @Override
        public void apply(SelteViaView mvpView) {
            mvpView.loadWebView(this.url, this.html);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SelteViaView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // An error is shown once; after a view has applied it, a view that reattaches does not
            // see it again.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SelteViaView mvpView) {
            mvpView.showError(this.error);
        }
    }
}
