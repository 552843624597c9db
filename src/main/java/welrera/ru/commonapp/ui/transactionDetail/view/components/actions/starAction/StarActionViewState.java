/*
 * Forwards favourite-state and error calls from a presenter to attached StarActionViewContract
 * views. Each call registers a command via beforeApply, calls every attached view and closes with
 * afterApply. Both commands use SkipStrategy, so neither is stored. A view that attaches later
 * therefore sees no earlier favourite state or error until a fresh call arrives.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class StarActionViewState extends MvpViewState<StarActionViewContract>
                                 implements StarActionViewContract {

    @Override
    public void showFavoriteState(boolean inFavorites) {
        ShowInFavoritesCommand
                showInFavoritesCommand =
                    new ShowInFavoritesCommand(inFavorites);


        viewCommands.beforeApply(showInFavoritesCommand);

        // With no view attached the call returns early, and since the command is not kept, the
        // call has no effect at all.
        if (hasNotView())
        {

            return;
        }

        for (StarActionViewContract view : views)
        {
            view.showFavoriteState(inFavorites);
        }

        viewCommands.afterApply(showInFavoritesCommand);

    }

    @Override
    public void onError(Throwable throwable) {
        OnErrorCommand
                onErrorCommand =
                    new OnErrorCommand(throwable);


        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView())
        {

            return;
        }

        for (StarActionViewContract view : views)
        {
            view.onError(throwable);
        }

        viewCommands.afterApply(onErrorCommand);

    }

    public class OnErrorCommand
           extends ViewCommand<StarActionViewContract>
    {
        public final Throwable
                error;

        OnErrorCommand(
                Throwable
                        error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(StarActionViewContract view)
        {
            view.onError(error);
        }
    }
    public class ShowInFavoritesCommand
           extends ViewCommand<StarActionViewContract>
    {
        public final boolean
                inFavorites;

        ShowInFavoritesCommand(
                boolean
                        inFavorites)
        {
            // The tag "showInFavorites" differs from the method name showFavoriteState; the string
            // only names the command in the queue.
            super("showInFavorites", SkipStrategy.class);
            this.inFavorites = inFavorites;
        }

        @Override
        public void apply(StarActionViewContract view)
        {
            view.showFavoriteState(inFavorites);
        }
    }
}
