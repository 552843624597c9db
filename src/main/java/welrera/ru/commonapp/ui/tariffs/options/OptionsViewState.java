/*
 * Moxy view state for OptionsListView that records each call as a command, forwards it to all
 * attached views and notifies the queue after delivery. Every command here uses
 * SingleStateStrategy, so the queue holds only the most recent call and a view attaching later
 * receives just that one. For example, after showLoader and then showLoadError, a late view gets
 * only the error.
 */
package welrera.ru.commonapp.ui.tariffs.options;

import java.util.List;

import app.option.model.Option;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class OptionsViewState extends MvpViewState<OptionsListView> implements OptionsListView {
    @Override
    public void hideLoader() {
        // hideLoader is recorded under the tag showEmptyList, and replay calls hideLoader.
        ShowEmptyListCommand showEmptyListCommand = new ShowEmptyListCommand();
        viewCommands.beforeApply(showEmptyListCommand);

        // With no view attached, the command stays queued from beforeApply and is replayed on
        // attach.
        if (hasNotView()) {
            return;
        }

        for (OptionsListView view : views) {
            view.hideLoader();
        }

        viewCommands.afterApply(showEmptyListCommand);
    }

    @Override
    public void showOptions(List<Option> options) {
        // The command holds the options list it received and replays that same list.
        ShowListCommand showListCommand = new ShowListCommand(options);
        viewCommands.beforeApply(showListCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsListView view : views) {
            view.showOptions(options);
        }

        viewCommands.afterApply(showListCommand);
    }

    @Override
    public void showLoadError(Throwable t) {
        // Replaces any queued list or loader command, so a reattached view sees only the error.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(t);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsListView view : views) {
            view.showLoadError(t);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoader() {
        // showLoader also replaces the queue, so an earlier list is not replayed after it.
        ShowLoaderCommand showLoaderCommand = new ShowLoaderCommand();
        viewCommands.beforeApply(showLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for (OptionsListView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(showLoaderCommand);
    }

    public class ShowEmptyListCommand extends ViewCommand<OptionsListView> {
        ShowEmptyListCommand() {
            super("showEmptyList", SingleStateStrategy.class);
        }

        @Override
        public void apply(OptionsListView viewImpl) {
            viewImpl.hideLoader();
        }
    }

    public class ShowListCommand extends ViewCommand<OptionsListView> {
        public final List<Option> options;

        ShowListCommand(List<Option> options) {
            super("showList", SingleStateStrategy.class);
            this.options = options;
        }

        @Override
        public void apply(OptionsListView viewImpl) {
            viewImpl.showOptions(options);
        }
    }

    public class ShowErrorCommand extends ViewCommand<OptionsListView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SingleStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OptionsListView viewImpl) {
            viewImpl.showLoadError(throwable);
        }
    }

    public class ShowLoaderCommand extends ViewCommand<OptionsListView> {
        ShowLoaderCommand() {
            super("showLoader", SingleStateStrategy.class);
        }

        @Override
        public void apply(OptionsListView viewImpl) {
            viewImpl.showLoader();
        }
    }
}
