/*
 * Moxy view state for IconInfoView. showIcons records a command and forwards the list to the
 * attached views, so a view attached later can have the command replayed.
 */
package app.icon;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ShowDataViewState extends MvpViewState<IconInfoView> implements IconInfoView {

    @Override
    public void showIcons(List<IconInfoDto> items) {
        ShowDataCommand command = new ShowDataCommand(items);

        // The command is queued before the view check, so it is kept even when no view is
        // attached. AddToEndStrategy appends each call's command to the end of the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IconInfoView view : views) {
            view.showIcons(items);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDataCommand extends ViewCommand<IconInfoView> {
        public final List<IconInfoDto> items;

        ShowDataCommand(List<IconInfoDto> items) {
            super("showData", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(IconInfoView mvpView) {
            mvpView.showIcons(items);
        }
    }
}
