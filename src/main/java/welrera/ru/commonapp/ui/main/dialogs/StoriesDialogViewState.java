/*
 * Moxy view state for StartupDialogView that records each view call as a ViewCommand and forwards
 * it to the attached views. Every overriding method follows the same order. It builds the command
 * and passes it to viewCommands.beforeApply so the queue keeps it under its strategy. It returns
 * early when no view is attached; otherwise it calls the same method on each attached view and
 * then calls afterApply so the strategy can drop or keep the command. Queued commands are what a
 * view receives when it attaches later, and the strategy on each command class decides how many
 * copies survive.
 */
package welrera.ru.commonapp.ui.main.dialogs;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StoriesDialogViewState extends MvpViewState<StartupDialogView> implements StartupDialogView {

    @Override
    public void showStories(ArrayList<String> stories) {
        // AddToEndSingleStrategy removes any queued command of the same class before adding this
        // one, so a view attaching later is shown only the latest stories list.
        StoriesDialogViewState.ShowInlineStoriesCommand command = new StoriesDialogViewState.ShowInlineStoriesCommand(stories);
        viewCommands.beforeApply(command);
        // With no view attached, the command stays queued from beforeApply and is replayed on
        // attach; afterApply is skipped in that case.
        if (hasNotView()) {
            return;
        }

        for (StartupDialogView value : views) {
            value.showStories(stories);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued as OpenIMSIDialogCommand under OneExecutionStateStrategy, so afterApply removes it
     * once the attached views have run it and each call is delivered at most once.
     */
    @Override
    public void showTormeTra() {
        OpenIMSIDialogCommand command = new OpenIMSIDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (StartupDialogView value : views) {
            value.showTormeTra();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPasswordDialog(String deviceId) {
        OpenSetPasswordDialogCommand command = new OpenSetPasswordDialogCommand(deviceId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (StartupDialogView value : views) {
            value.showPasswordDialog(deviceId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Recorded as ShowOnBoardingStoriesCommand with AddToEndSingleStrategy, so repeated calls
     * leave a single entry in the queue.
     */
    @Override
    public void hideStoriesLoading() {
        ShowOnBoardingStoriesCommand command = new ShowOnBoardingStoriesCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (StartupDialogView value : views) {
            value.hideStoriesLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy appends every call and never removes one, so a view attaching later replays
     * each true and false in order and ends on the last value. For example, calls with true and
     * then false leave two entries, and the loader ends hidden.
     */
    @Override
    public void setStoriesLoading(boolean visible) {
        ShowStoriesLoaderCommand command = new ShowStoriesLoaderCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (StartupDialogView value : views) {
            value.setStoriesLoading(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCodewordDialog(boolean firstFlag, boolean secondFlag) {
        OpenSetCodeWordCommand command = new OpenSetCodeWordCommand(firstFlag, secondFlag);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (StartupDialogView value : views) {
            value.showCodewordDialog(firstFlag, secondFlag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy means a refresh requested with no view attached runs once when a
     * view attaches and is then dropped.
     */
    @Override
    public void showStoriesScreen() {
        RefreshStoriesCommand command = new RefreshStoriesCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (StartupDialogView value : views) {
            value.showStoriesScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command classes are inner, not static, so each holds a reference to the enclosing view
     * state; each class fixes its tag string and strategy in its constructor.
     */
    public class OpenSetCodeWordCommand extends ViewCommand<StartupDialogView> {
        public final boolean firstFlag;
        public final boolean secondFlag;

        OpenSetCodeWordCommand(boolean firstFlag, boolean secondFlag) {
            super("openSetCodeWord", OneExecutionStateStrategy.class);
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
        }

        @Override
        public void apply(StartupDialogView view) {
            view.showCodewordDialog(this.firstFlag, this.secondFlag);
        }
    }

    public class OpenSetPasswordDialogCommand extends ViewCommand<StartupDialogView> {
        /**
         * Holds the deviceId string passed to showPasswordDialog and hands it back unchanged in
         * apply.
         */
        public final String password;

        OpenSetPasswordDialogCommand(String password) {
            super("openSetPasswordDialog", OneExecutionStateStrategy.class);
            this.password = password;
        }

        @Override
        public void apply(StartupDialogView view) {
            view.showPasswordDialog(password);
        }
    }

    public class OpenIMSIDialogCommand extends ViewCommand<StartupDialogView> {
        OpenIMSIDialogCommand() {
            super("openIMSIDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StartupDialogView value) {
            value.showTormeTra();
        }
    }

    public class ShowInlineStoriesCommand extends ViewCommand<StartupDialogView> {
        public final ArrayList<String> stories;

        ShowInlineStoriesCommand(ArrayList<String> value) {
            super("showInlineStories", AddToEndSingleStrategy.class);
            stories = value;
        }

        @Override
        public void apply(StartupDialogView value) {
            value.showStories(stories);
        }
    }

    public class RefreshStoriesCommand extends ViewCommand<StartupDialogView> {
        RefreshStoriesCommand() {
            super("refreshStories", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StartupDialogView value) {
            value.showStoriesScreen();
        }
    }

    public class ShowOnBoardingStoriesCommand extends ViewCommand<StartupDialogView> {
        ShowOnBoardingStoriesCommand() {
            super("showOnBoardingStories", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StartupDialogView value) {
            value.hideStoriesLoading();
        }
    }

    public class ShowStoriesLoaderCommand extends ViewCommand<StartupDialogView> {
        public final boolean visible;

        ShowStoriesLoaderCommand(boolean value) {
            super("showStoriesLoader", AddToEndStrategy.class);
            visible = value;
        }

        @Override
        public void apply(StartupDialogView value) {
            value.setStoriesLoading(visible);
        }
    }
}
