/*
 * Forwards onReviewed and its result string to the attached NegativeReviewView instances. It
 * queues the command first, so views that attach later receive it too.
 */
package welrera.ru.commonapp.ui.banners.appReview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ReviewedViewState extends MvpViewState<NegativeReviewView> implements NegativeReviewView {

    public class OnReviewedCommand extends ViewCommand<NegativeReviewView> {
        public final String result;

        /**
         * AddToEndStrategy keeps every onReviewed call. Two calls with different results are both
         * replayed, in call order, to each view that attaches.
         */
        OnReviewedCommand(String result) {
            super("onReviewed", AddToEndStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(NegativeReviewView mvpView) {
            mvpView.onReviewed(result);
        }
    }

    @Override
    public void onReviewed(String result) {
        OnReviewedCommand onReviewedCommand = new OnReviewedCommand(result);
        viewCommands.beforeApply(onReviewedCommand);

        if (hasNotView()) {
            return;
        }

        for (NegativeReviewView v : views) {
            v.onReviewed(result);
        }

        viewCommands.afterApply(onReviewedCommand);
    }
}
