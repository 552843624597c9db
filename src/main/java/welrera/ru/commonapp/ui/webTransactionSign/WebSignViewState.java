/*
 * Records each view call as a Moxy ViewCommand, forwards it to every attached view, and lets the
 * command queue replay it to views that attach later. Each method follows the same order:
 * beforeApply registers the command, the call returns early when no view is attached, otherwise it
 * reaches each view and afterApply runs. Every command uses AddToEndStrategy, so commands build up
 * in the queue in call order.
 */
package welrera.ru.commonapp.ui.webTransactionSign;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class WebSignViewState extends MvpViewState<WebSignView> implements WebSignView {

    @Override
    public void setSubmitEnabled(boolean closed) {
        CloseFragmentCommand closeFragmentCommand = new CloseFragmentCommand(closed);
        // The command is registered before the no-view check, so a call made while no view is
        // attached is still queued for replay on the next attach.
        viewCommands.beforeApply(closeFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (WebSignView view : views) {
            view.setSubmitEnabled(closed);
        }

        viewCommands.afterApply(closeFragmentCommand);
    }

    @Override
    public void hideLoader() {
        HideLoaderCommand hideLoaderCommand = new HideLoaderCommand();
        viewCommands.beforeApply(hideLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for (WebSignView view : views) {
            view.hideLoader();
        }

        viewCommands.afterApply(hideLoaderCommand);
    }

    @Override
    public void showLoader() {
        ShowLoaderCommand showLoaderCommand = new ShowLoaderCommand();
        viewCommands.beforeApply(showLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for (WebSignView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(showLoaderCommand);
    }

    /**
     * Carries the boolean passed to setSubmitEnabled, so a replay repeats the same value that the
     * original call used.
     */
    public class CloseFragmentCommand extends ViewCommand<WebSignView> {
        public final boolean closed;

        CloseFragmentCommand(boolean closed) {
            super("closeFragment", AddToEndStrategy.class);
            this.closed = closed;
        }

        @Override
        public void apply(WebSignView view) {
            view.setSubmitEnabled(closed);
        }
    }

    public class ShowLoaderCommand extends ViewCommand<WebSignView> {
        ShowLoaderCommand() {
            super("showLoader", AddToEndStrategy.class);
        }

        @Override
        public void apply(WebSignView view) {
            view.showLoader();
        }
    }

    public class HideLoaderCommand extends ViewCommand<WebSignView> {
        HideLoaderCommand() {
            super("hideLoader", AddToEndStrategy.class);
        }

        @Override
        public void apply(WebSignView view) {
            view.hideLoader();
        }
    }
}
