/*
 * Moxy view state for the favorite stories screen. setEditing records a SetEditModeCommand in the
 * command queue, passes the flag to every attached view, then lets the queue finish its
 * bookkeeping. Under AddToEndSingleStrategy, a view that attaches later is replayed only the
 * latest editing flag.
 */
package welrera.ru.commonapp.ui.main.stories;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FavoriteStoriesViewState extends MvpViewState<FavoriteStoriesView> implements FavoriteStoriesView {
    @Override
    public void setEditing(boolean editMode) {
        FavoriteStoriesViewState.SetEditModeCommand command =
                        new FavoriteStoriesViewState.SetEditModeCommand(editMode);
        viewCommands.beforeApply(command);

        // Returning here still leaves the command recorded by beforeApply, so it is applied once a
        // view attaches.
        if (hasNotView()) {
            return;
        }

        for (FavoriteStoriesView view : views) {
            view.setEditing(editMode);
        }

        viewCommands.afterApply(command);
    }

    public class SetEditModeCommand extends ViewCommand<FavoriteStoriesView> {
        public final boolean editMode;
        SetEditModeCommand(boolean editMode) {
            super("setEditMode", AddToEndSingleStrategy.class);
            this.editMode = editMode;
        }

        @Override
        public void apply(FavoriteStoriesView view) {
            view.setEditing(editMode);
        }
    }
}
