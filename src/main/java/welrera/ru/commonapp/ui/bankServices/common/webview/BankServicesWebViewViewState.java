/*
 * Records and relays every call the presenter makes on BankServiceWebViewView, so views that
 * attach later still see the right state. Each method wraps its arguments in a ViewCommand, lets
 * the command queue viewCommands apply that command's strategy through beforeApply, forwards the
 * call to every attached view and then calls afterApply. The strategy class named in each
 * command's constructor decides what stays queued: AddToEndStrategy keeps every call for replay,
 * while OneExecutionStateStrategy keeps a call only until it has reached a view once. The
 * MvpViewState base class replays queued commands to a newly attached view by calling each
 * command's apply.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankServicesWebViewViewState
        extends MvpViewState<BankServiceWebViewView>
        implements BankServiceWebViewView {

    @Override
    public void showQRPay() {

        ShowQRPayCommand command = new ShowQRPayCommand();
        // beforeApply has to run before the no-view check so that the command is queued even when
        // nothing is attached; otherwise a call made while the screen is detached would be lost.
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply, so with no view attached a
        // OneExecutionStateStrategy command stays queued and runs once when a view attaches; an
        // AddToEndStrategy command stays queued either way.
        if (hasNotView()) return;

        // Views attached now get the call directly; the queued command is used only for views that
        // attach later.
        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showQRPay();
        }

        // afterApply runs only after all attached views have received the call. For
        // OneExecutionStateStrategy this is where the command leaves the queue; for
        // AddToEndStrategy it stays.
        viewCommands.afterApply(command);
    }

    /**
     * StartDownloadServiceCommand uses OneExecutionStateStrategy. A download requested while a
     * view is attached is not replayed on reattach, and one requested with no view waits in the
     * queue and runs on the first view that attaches.
     */
    @Override
    public void startDownloadService(String url) {

        StartDownloadServiceCommand command = new StartDownloadServiceCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.startDownloadService(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWebviewPay() {

        ShowWebviewPayCommand command = new ShowWebviewPayCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showWebviewPay();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWebview() {

        ShowWebviewCommand command = new ShowWebviewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showWebview();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SetLoadingCommand uses AddToEndStrategy, so every setLoading call is kept. A reattaching
     * view replays the whole sequence, for example true then false, and ends on the last value
     * set.
     */
    @Override
    public void setLoading(boolean loading) {

        SetLoadingCommand command = new SetLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowErrorCommand uses AddToEndStrategy, so the queue holds on to the Throwable, and each
     * error shown here is shown again to every view that attaches later.
     */
    @Override
    public void showError(Throwable throwable) {

        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void loadWebView(String url) {

        LoadWebViewCommand command = new LoadWebViewCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.loadWebView(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPay() {

        ShowPayCommand command = new ShowPayCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showPay();
        }

        viewCommands.afterApply(command);
    }

    /**
     * script and args pass through unchanged; the command keeps args in its scriptArgs field and
     * replays both, in the same order, to later views.
     */
    @Override
    public void evaluateMarketplaceScript(String script, String args) {

        EvaluateMarketplaceScriptCommand command = new EvaluateMarketplaceScriptCommand(script, args);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.evaluateMarketplaceScript(script, args);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The queued SetAuthDataCommand keeps token and companyId referenced for as long as the view
     * state keeps its commands, because AddToEndStrategy does not drop them.
     */
    @Override
    public void setAuthData(String token, String companyId) {

        SetAuthDataCommand command = new SetAuthDataCommand(token, companyId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.setAuthData(token, companyId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like startDownloadService this is one-shot: the URL reaches one round of views and is then
     * dropped, so reattaching the view does not open it again.
     */
    @Override
    public void showUrl(String url) {

        ShowUrlCommand command = new ShowUrlCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showUrl(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRegistrationRequired() {

        ShowRegistrationRequiredCommand command = new ShowRegistrationRequiredCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showRegistrationRequired();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRegistrationDone() {

        ShowRegistrationDoneCommand command = new ShowRegistrationDoneCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showRegistrationDone();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showServiceUnavailable() {

        ShowServiceUnavailableCommand command = new ShowServiceUnavailableCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BankServiceWebViewView bankServiceWebViewView : views) {
            bankServiceWebViewView.showServiceUnavailable();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The string passed to super is the command's tag, which strategies that match by tag use to
     * find earlier commands; AddToEndStrategy appends without looking at it.
     */
    public class ShowQRPayCommand extends ViewCommand<BankServiceWebViewView> {

        ShowQRPayCommand() {
            super("showQRPay", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showQRPay();
        }
    }

    /**
     * The public final url lets code that inspects the queue read the argument; apply hands it
     * back to startDownloadService unchanged.
     */
    public class StartDownloadServiceCommand extends ViewCommand<BankServiceWebViewView> {

        public final String url;

        StartDownloadServiceCommand(String url) {
            super("startDownloadService", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.startDownloadService(url);
        }
    }

    public class ShowWebviewPayCommand extends ViewCommand<BankServiceWebViewView> {

        ShowWebviewPayCommand() {
            // The tag here differs from the method name. Under AddToEndStrategy that does not
            // change queueing, but it is the value any tag-based lookup would see.
            super("showWebviewSytaVel", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showWebviewPay();
        }
    }

    public class ShowWebviewCommand extends ViewCommand<BankServiceWebViewView> {

        ShowWebviewCommand() {
            super("showWebview", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showWebview();
        }
    }

    public class ShowPayCommand extends ViewCommand<BankServiceWebViewView> {

        ShowPayCommand() {
            super("showSytaVel", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showPay();
        }
    }

    public class LoadWebViewCommand extends ViewCommand<BankServiceWebViewView> {

        public final String url;

        LoadWebViewCommand(String url) {
            super("loadWebView", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.loadWebView(url);
        }
    }

    public class SetLoadingCommand extends ViewCommand<BankServiceWebViewView> {

        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    /**
     * Holds both strings so that apply can repeat the exact call for a view that attaches later.
     */
    public class EvaluateMarketplaceScriptCommand extends ViewCommand<BankServiceWebViewView> {

        public final String script;
        public final String scriptArgs;

        EvaluateMarketplaceScriptCommand(String script, String args) {
            super("evaluateMarketplaceScript", AddToEndStrategy.class);
            this.script = script;
            scriptArgs = args;
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.evaluateMarketplaceScript(script, scriptArgs);
        }
    }

    public class ShowErrorCommand extends ViewCommand<BankServiceWebViewView> {

        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class SetAuthDataCommand extends ViewCommand<BankServiceWebViewView> {

        public final String token;
        public final String companyId;

        SetAuthDataCommand(String token, String companyId) {
            super("setAuthData", AddToEndStrategy.class);
            this.token = token;
            this.companyId = companyId;
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.setAuthData(token, companyId);
        }
    }

    public class ShowUrlCommand extends ViewCommand<BankServiceWebViewView> {

        public final String url;

        ShowUrlCommand(String url) {
            super("showUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showUrl(url);
        }
    }

    public class ShowRegistrationRequiredCommand extends ViewCommand<BankServiceWebViewView> {

        ShowRegistrationRequiredCommand() {
            super("showRegistrationRequired", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showRegistrationRequired();
        }
    }

    public class ShowRegistrationDoneCommand extends ViewCommand<BankServiceWebViewView> {

        ShowRegistrationDoneCommand() {
            super("showRegistrationDone", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showRegistrationDone();
        }
    }

    public class ShowServiceUnavailableCommand extends ViewCommand<BankServiceWebViewView> {

        ShowServiceUnavailableCommand() {
            super("showServiceUnavailable", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankServiceWebViewView mvpView) {
            mvpView.showServiceUnavailable();
        }
    }

}
