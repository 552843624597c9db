/*
 * Routes three boolean HistoryView calls through Moxy's command queue, each as its own
 * AddToEndSingleStrategy command. A view attached later receives only the latest value of each
 * call, in the order those latest calls were made.
 */
package welrera.ru.commonapp.ui.history;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HistoryViewState  extends MvpViewState<HistoryView> implements HistoryView{

    @Override
    public void initPageManager(boolean visible) {
        InitPageManagerCommand command = new InitPageManagerCommand(visible);
        viewCommands.beforeApply(command);

        // With no view attached the command has still been queued by beforeApply, so the latest
        // page-manager flag reaches a view when one attaches.
        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.initPageManager(visible);
        }

        // For AddToEndSingleStrategy, afterApply leaves the command in the queue, so it is
        // replayed on every reattach.
        viewCommands.afterApply(command);
    }

    public class InitPageManagerCommand  extends ViewCommand<HistoryView> {

        public final boolean visible;

        InitPageManagerCommand(boolean visible) {
            // Calling initPageManager(false) and then initPageManager(true) leaves only the true
            // command queued, so a view attaching afterwards sees only initPageManager(true).
            super("initPageManager", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(HistoryView view) {
            view.initPageManager(this.visible);
        }
    }

    @Override
    public void setSearchBarVisibility(boolean visible) {
        SetSearchBarVisibilityCommand command = new SetSearchBarVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.setSearchBarVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    public class SetSearchBarVisibilityCommand  extends ViewCommand<HistoryView> {

        public final boolean visible;

        SetSearchBarVisibilityCommand(boolean visible) {
            super("setSearchBarVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(HistoryView view) {
            view.setSearchBarVisibility(this.visible);
        }
    }

    @Override
    public void setLoaderVisibility(boolean visible) {
        // A loader shown and then hidden while no view is attached replays only as hidden, because
        // setLoaderVisibility(false) replaces the queued true command.
        SetLoaderVisibilityCommand command = new SetLoaderVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.setLoaderVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    public class SetLoaderVisibilityCommand  extends ViewCommand<HistoryView> {

        public final boolean visible;

        SetLoaderVisibilityCommand(boolean visible) {
            super("setLoaderVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(HistoryView view) {
            view.setLoaderVisibility(this.visible);
        }
    }
}
