/*
 * Relays showReviewAppView and hideReviewAppView from a presenter to the attached
 * PositiveReviewView instances, and keeps a replay queue for views that attach later. Each method
 * records its command with beforeApply and returns if no view is attached. Otherwise it calls
 * every attached view and then afterApply.
 */
package welrera.ru.commonapp.ui.banners.appReview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class ReviewAppViewState extends MvpViewState<PositiveReviewView> implements PositiveReviewView {

    /**
     * SingleStateStrategy clears the queue before adding this command, so only the latest of show
     * or hide survives. After show then hide, a new view receives just hideReviewAppView.
     */
    public class HideReviewAppViewCommand extends ViewCommand<PositiveReviewView> {

        HideReviewAppViewCommand() {
            super("hideReviewAppView", SingleStateStrategy.class);
        }

        @Override
        public void apply(PositiveReviewView mvpView) {
            mvpView.hideReviewAppView();
        }
    }

    @Override
    public void hideReviewAppView() {
        HideReviewAppViewCommand hideReviewAppViewCommand = new HideReviewAppViewCommand();
        viewCommands.beforeApply(hideReviewAppViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PositiveReviewView v : views) {
            v.hideReviewAppView();
        }

        viewCommands.afterApply(hideReviewAppViewCommand);
    }

    /**
     * Uses the same strategy, so calling show after hide leaves only this show command queued.
     */
    public class ShowReviewAppViewCommand extends ViewCommand<PositiveReviewView> {

        ShowReviewAppViewCommand() {
            super("showReviewAppView", SingleStateStrategy.class);
        }

        @Override
        public void apply(PositiveReviewView mvpView) {
            mvpView.showReviewAppView();
        }
    }

    @Override
    public void showReviewAppView() {
        ShowReviewAppViewCommand showReviewAppViewCommand = new ShowReviewAppViewCommand();
        viewCommands.beforeApply(showReviewAppViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PositiveReviewView v : views) {
            v.showReviewAppView();
        }

        viewCommands.afterApply(showReviewAppViewCommand);
    }
}
