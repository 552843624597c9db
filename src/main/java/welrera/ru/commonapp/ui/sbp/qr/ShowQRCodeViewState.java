/*
 * Implements ShowQRCodeView as a Moxy view state that stands between a presenter and its views.
 * Every method builds a command, offers it to viewCommands, forwards the call to each attached
 * view, then calls afterApply. When no view is attached, it returns before delivery and leaves the
 * command to the queue. All five command classes use OneExecutionStateStrategy, so none of these
 * calls, including showLoading and hideLoading, is kept as lasting state for a view that later
 * reattaches. A command held while no view was attached is still delivered from the queue once a
 * view attaches.
 */
package welrera.ru.commonapp.ui.sbp.qr;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class ShowQRCodeViewState extends MvpViewState<ShowQRCodeView> implements ShowQRCodeView {
    @Override
    public void showQRImage(String imageBytes) {
        ShowQRImageCommand command = new ShowQRImageCommand(imageBytes);
        // Registers the command with its strategy before delivery, so it is queued whether or not
        // a view is present.
        viewCommands.beforeApply(command);

        // The early return skips afterApply, leaving the command queued until a view attaches.
        if (hasNotView()) return;

        // The same imageBytes string goes to every attached view unchanged; this class never reads
        // or converts it.
        for (ShowQRCodeView view : views) {
            view.showQRImage(imageBytes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // Carries no arguments, so the command holds only its tag and strategy.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShowQRCodeView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShowQRCodeView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // Each hide and show is a separate one-shot command with its own tag, so a queued
        // showLoading and a later queued hideLoading are both delivered, in the order they were
        // queued.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShowQRCodeView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShowQRCodeView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowQRImageCommand extends ViewCommand<ShowQRCodeView> {
        /**
         * Holds the string passed as imageBytes under the name text; apply passes it back to
         * showQRImage unchanged.
         */
        public final String text;

        ShowQRImageCommand(String text) {
            super("showQRImage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ShowQRCodeView mvpView) {
            mvpView.showQRImage(text);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ShowQRCodeView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowQRCodeView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ShowQRCodeView> {
        /**
         * The argument named error in showError is stored here as message.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ShowQRCodeView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ShowQRCodeView> {
        ShowLoadingCommand() {
            // One-shot, so a view that attaches after this command was delivered does not see a
            // loading state.
            super("showLoading", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowQRCodeView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ShowQRCodeView> {
        HideLoadingCommand() {
            // Also one-shot, so it does not stay in the queue once delivered.
            super("hideLoading", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShowQRCodeView mvpView) {
            mvpView.hideLoading();
        }
    }
}
