/*
 * Wraps each InviteFriendView call in a Moxy command. The method queues it with beforeApply and
 * returns early when no view is attached; otherwise it calls the same method on every attached
 * view and then calls afterApply. Each nested command's apply repeats one view call with the
 * arguments it captured. Replaying the queue is what restores a view attached after the calls were
 * made.
 */
package welrera.ru.commonapp.ui.invitefriend;

import java.util.List;

import app.promo.ProgressInfo;
import app.promo.PromoModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for InviteFriendView. Most commands use AddToEndStrategy, so the queue keeps
 * those calls in order. A reattached view replays that sequence, not just the latest state.
 */
public class InviteFriendsViewState  extends MvpViewState<InviteFriendView> implements InviteFriendView {

    @Override
    public void showShareDialog(String link) {
        ShareLinkCommand command = new ShareLinkCommand(link);
        viewCommands.beforeApply(command);

        // The early return skips afterApply, so a share request made while no view is attached
        // stays queued, and the dialog opens once a view attaches.
        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showShareDialog(link);
        }

        viewCommands.afterApply(command);
    }

    public class ShareLinkCommand extends ViewCommand<InviteFriendView> {
        /**
         * The share dialog opens once; the command is dropped after a view has received it.
         */
        public final String link;

        ShareLinkCommand(String link) {
            super("sharedLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(InviteFriendView view) {
            view.showShareDialog(link);
        }
    }

    @Override
    public void showInviteInfo(ProgressInfo progress) {
        // showInviteInfo and hideInviteInfo are separate commands that both stay queued. A
        // reattached view runs every show and hide in call order and ends in the state of the last
        // one.
        ShowProgressBarCommand command = new ShowProgressBarCommand(progress);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showInviteInfo(progress);
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressBarCommand extends ViewCommand<InviteFriendView> {

        public final ProgressInfo progress;

        ShowProgressBarCommand(ProgressInfo progress) {
            // Each call adds another entry. Three showInviteInfo calls leave three commands, and a
            // reattach applies all three ProgressInfo values in turn.
            super("showProgressBar", AddToEndStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(InviteFriendView view) {
            view.showInviteInfo(this.progress);
        }
    }

    @Override
    public void hideInviteInfo() {
        HideProgressBarCommand command = new HideProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Hide carries no data. Its effect on replay depends on where it sits in the queue
        // relative to the show commands before and after it.
        for (InviteFriendView view : views) {
            view.hideInviteInfo();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressBarCommand extends ViewCommand<InviteFriendView> {

        HideProgressBarCommand() {
            super("hideProgressBar", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteFriendView view) {
            view.hideInviteInfo();
        }
    }

    @Override
    public void showTitleAndTip(String title, String tipText) {
        // Title and tip travel in one command, so a replay passes them together. Calling this
        // again adds a second command instead of replacing the first.
        FillTipTextCommand command = new FillTipTextCommand(title, tipText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showTitleAndTip(title, tipText);
        }

        viewCommands.afterApply(command);
    }

    public class FillTipTextCommand extends ViewCommand<InviteFriendView> {
        public final String tipTitle;
        public final String tipText;

        FillTipTextCommand(String tipTitle, String tipText) {
            super("fillTipText", AddToEndStrategy.class);
            this.tipTitle = tipTitle;
            this.tipText = tipText;
        }

        @Override
        public void apply(InviteFriendView view) {
            view.showTitleAndTip(this.tipTitle, this.tipText);
        }
    }

    @Override
    public void showLoading(boolean visibility) {
        // Loading toggles accumulate. showLoading(true) followed by showLoading(false) replays as
        // both calls in that order, so the final loading state the view receives is false.
        ManageLoadingCommand command = new ManageLoadingCommand(visibility);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showLoading(visibility);
        }

        viewCommands.afterApply(command);
    }

    public class ManageLoadingCommand extends ViewCommand<InviteFriendView> {
        public final boolean loading;

        ManageLoadingCommand(boolean visibility) {
            super("manageLoading", AddToEndStrategy.class);
            this.loading = visibility;
        }

        @Override
        public void apply(InviteFriendView view) {
            view.showLoading(this.loading);
        }
    }

    @Override
    public void showTitle(String title) {
        FillTitleCommand command = new FillTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            // This title command is queued apart from showTitleAndTip. On replay the two are
            // applied in the order they were originally called.
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class FillTitleCommand extends ViewCommand<InviteFriendView> {
        public final String title;

        FillTitleCommand(String title) {
            super("fillTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(InviteFriendView view) {
            view.showTitle(this.title);
        }
    }

    @Override
    public void showSteps(List<PromoModel> steps) {
        // The list reference stays in the queued command, so a replay passes the list as it is at
        // replay time, including changes made to it after this call.
        InitStepsCommand command = new InitStepsCommand(steps);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showSteps(steps);
        }

        viewCommands.afterApply(command);
    }

    public class InitStepsCommand extends ViewCommand<InviteFriendView> {

        public final List<PromoModel> steps;

        InitStepsCommand(List<PromoModel> steps) {
            super("initSteps", AddToEndStrategy.class);
            this.steps = steps;
        }

        @Override
        public void apply(InviteFriendView view) {
            view.showSteps(this.steps);
        }
    }

    @Override
    public void showError() {
        // The error is shown again on every reattach; the load runs once per presenter, so no later
        // success replaces it.
        ShowLoadingErrorCommand command = new ShowLoadingErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showError();
        }

        // afterApply is reached only when a view is attached. For these AddToEndStrategy commands
        // it leaves the queue unchanged.
        viewCommands.afterApply(command);
    }

    public class ShowLoadingErrorCommand extends ViewCommand<InviteFriendView> {

        ShowLoadingErrorCommand() {
            // Each showError call adds one entry, so two failures replay as two showError calls.
            super("showLoadingError", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteFriendView view) {
            view.showError();
        }
    }
}
