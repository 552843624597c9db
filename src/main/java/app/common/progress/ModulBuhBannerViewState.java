/*
 * Moxy view state for ProgressView: each of the three methods wraps its call in a command, hands
 * it to viewCommands, then forwards the call to every attached view. The nested command classes
 * replay the same call on a view that attaches later.
 */
package app.common.progress;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Each command keeps only its latest call, so a re-attached view gets the last show, hide and
 * error calls again.
 */
public class ModulBuhBannerViewState extends MvpViewState<ProgressView> implements ProgressView {

    @Override
    public void show() {
        ShowCommand showCommand = new ShowCommand();
        // The command is stored before the no-view check, so a call made while no view is attached
        // is still replayed later.
        viewCommands.beforeApply(showCommand);

        if (hasNotView()) {
            return;
        }

        for (ProgressView view : views) {
            view.show();
        }

        viewCommands.afterApply(showCommand);
    }

    @Override
    public void hide() {
        HideCommand hideCommand = new HideCommand();
        viewCommands.beforeApply(hideCommand);

        if (hasNotView()) {
            return;
        }

        for (ProgressView view : views) {
            view.hide();
        }

        viewCommands.afterApply(hideCommand);
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProgressView view : views) {
            view.showError();
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowCommand extends ViewCommand<ProgressView> {
        ShowCommand() {
            // Commands are added to the end and an older one of the same class is dropped, so
            // show, hide, show leaves hide then show, and a newly attached view ends up shown.
            super("show", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
            mvpView.show();
        }
    }

    public class HideCommand extends ViewCommand<ProgressView> {
        HideCommand() {
            super("hide", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
            mvpView.hide();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ProgressView> {
        ShowErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
            mvpView.showError();
        }
    }
}
