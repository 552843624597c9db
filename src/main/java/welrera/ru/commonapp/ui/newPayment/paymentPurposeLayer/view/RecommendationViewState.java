/*
 * Moxy view state for the purpose recommendation screen. Each PurposeRecommendationView call
 * becomes a ViewCommand that beforeApply offers to the queue. The command is then delivered to
 * every attached view and closed with afterApply. Every command here uses AddToEndStrategy, so
 * every call is appended and the whole sequence is replayed, in call order, to a view that
 * attaches later. With no view attached, a call is only queued.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import java.util.List;

import app.dto.payment.InfoItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class RecommendationViewState extends MvpViewState<PurposeRecommendationView> implements PurposeRecommendationView {
    public RecommendationViewState() {
    }

    @Override
    public void showRightExamples(List<InfoItem> examples) {
        FillRightExampleCommand command = new FillRightExampleCommand(examples);
        // Queueing happens before the no-view check, so examples sent while the fragment is
        // detached still reach it once it attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (PurposeRecommendationView view : this.views) {
                view.showRightExamples(examples);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showRecommendation(String recommendation) {
        FillRecommendationCommand command = new FillRecommendationCommand(recommendation);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (PurposeRecommendationView view : this.views) {
                view.showRecommendation(recommendation);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        // Worked example: with no view attached, showLoading, showRecommendation and hideLoading
        // queue three commands; on attach they replay in that order, so the view ends with loading
        // hidden and the text set.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (PurposeRecommendationView view : this.views) {
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        // Loading commands accumulate rather than replace each other, so the last one replayed
        // decides whether the loader ends up visible.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (PurposeRecommendationView view : this.views) {
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showWrongExamples(List<InfoItem> examples) {
        FillWrongExampleCommand command = new FillWrongExampleCommand(examples);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (PurposeRecommendationView view : this.views) {
                view.showWrongExamples(examples);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Title, text and both example lists are separate commands, so each is replayed independently
     * in the order the calls were made.
     */
    @Override
    public void showRecommendationTitle(String title) {
        FillRecommendationTitleCommand command = new FillRecommendationTitleCommand(title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (PurposeRecommendationView view : this.views) {
                view.showRecommendationTitle(title);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Replays showRecommendationTitle with the title captured at call time.
     */
    public class FillRecommendationTitleCommand extends ViewCommand<PurposeRecommendationView> {
        public final String title;

        FillRecommendationTitleCommand(String title) {
            super("fillRecommendationTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PurposeRecommendationView viewStateTarget) {
            viewStateTarget.showRecommendationTitle(this.title);
        }
    }

    /**
     * Replays showRecommendation with the captured text; after repeated calls each text is
     * replayed in turn, and the last one is applied last.
     */
    public class FillRecommendationCommand extends ViewCommand<PurposeRecommendationView> {
        public final String recommendation;

        FillRecommendationCommand(String recommendation) {
            super("fillRecommendation", AddToEndStrategy.class);
            this.recommendation = recommendation;
        }

        @Override
        public void apply(PurposeRecommendationView viewStateTarget) {
            viewStateTarget.showRecommendation(this.recommendation);
        }
    }

    /**
     * Holds the caller's list by reference, and apply passes that same list back, so changes made
     * to it after the call show up on replay.
     */
    public class FillRightExampleCommand extends ViewCommand<PurposeRecommendationView> {
        public final List<InfoItem> rightExamples;

        FillRightExampleCommand(List<InfoItem> rightExamples) {
            super("fillRightExample", AddToEndStrategy.class);
            this.rightExamples = rightExamples;
        }

        @Override
        public void apply(PurposeRecommendationView viewStateTarget) {
            viewStateTarget.showRightExamples(this.rightExamples);
        }
    }

    /**
     * Works like the right-example command but is routed to showWrongExamples, and it also keeps
     * its list by reference.
     */
    public class FillWrongExampleCommand extends ViewCommand<PurposeRecommendationView> {
        public final List<InfoItem> wrongExamples;

        FillWrongExampleCommand(List<InfoItem> wrongExamples) {
            super("fillWrongExample", AddToEndStrategy.class);
            this.wrongExamples = wrongExamples;
        }

        @Override
        public void apply(PurposeRecommendationView viewStateTarget) {
            viewStateTarget.showWrongExamples(this.wrongExamples);
        }
    }

    /**
     * Carries no data, because replay only needs to know which method to call.
     */
    public class ShowLoadingCommand extends ViewCommand<PurposeRecommendationView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PurposeRecommendationView viewStateTarget) {
            viewStateTarget.showLoading();
        }
    }

    /**
     * Paired with ShowLoadingCommand; both stay queued, so their relative order in the queue
     * decides the replayed loading state.
     */
    public class HideLoadingCommand extends ViewCommand<PurposeRecommendationView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PurposeRecommendationView viewStateTarget) {
            viewStateTarget.hideLoading();
        }
    }

}
