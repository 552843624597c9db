/*
 * Builds a Moxy command for each of the three view calls, records it in the shared viewCommands
 * queue, and then forwards the same call to every view in views. Each public method runs in the
 * same order: beforeApply, the forwarding loop, then afterApply. The nested command classes hold
 * the arguments so that apply can repeat the call on a view later. The strategy named in each
 * command's constructor decides which recorded commands are kept for replay.
 */
package welrera.ru.commonapp.ui.main;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

/**
 * Moxy view state for MainActivityViewState, the view of MainActivityPresenter. Each call is recorded as a command and also sent to every
 * attached view, so a view that attaches later gets the recorded commands replayed.
 */
public class MainViewState2 extends MvpViewState<MainActivityViewState> implements MainActivityViewState {

    @Override
    public void showUnreadMessagesCount(int count) {
        ViewCommand command = new ShowUnreadMessagesCountCommand(count);
        // Recording happens before the view check, so the call is kept and replayed on attach even
        // when no view is attached yet.
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped and only the recorded command remains.
        if (!this.hasNotView()) {
            Iterator i$ = this.views.iterator();

            while(i$.hasNext()) {
                MainActivityViewState view = (MainActivityViewState)i$.next();
                view.showUnreadMessagesCount(count);
            }

            // afterApply runs only after every attached view has received the count.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showWelcome() {
        ViewCommand command = new ShowWelcomeCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator i$ = this.views.iterator();

            while(i$.hasNext()) {
                MainActivityViewState view = (MainActivityViewState)i$.next();
                view.showWelcome();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showOnPayBadge(int count) {
        ViewCommand command = new ShowOnPayBadgeCommand(count);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator i$ = this.views.iterator();

            while(i$.hasNext()) {
                MainActivityViewState view = (MainActivityViewState)i$.next();
                view.showOnPayBadge(count);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class ShowOnPayBadgeCommand extends ViewCommand<MainActivityViewState> {
        public final int count;

        ShowOnPayBadgeCommand(int count) {
            // AddToEndSingleStrategy drops an earlier command of the same type, so a view that
            // attaches after calls with 3 and then 5 replays only 5.
            super("showOnPayBadge", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(MainActivityViewState viewx) {
            viewx.showOnPayBadge(this.count);
        }
    }

    public class ShowUnreadMessagesCountCommand extends ViewCommand<MainActivityViewState> {
        public final int count;

        ShowUnreadMessagesCountCommand(int count) {
            // This also uses AddToEndSingleStrategy, so only the latest unread count is replayed.
            super("showUnreadMessagesCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(MainActivityViewState viewx) {
            viewx.showUnreadMessagesCount(this.count);
        }
    }

    public class ShowWelcomeCommand extends ViewCommand<MainActivityViewState> {
        ShowWelcomeCommand() {
            // AddToEndStrategy keeps every call, so calling showWelcome twice replays it twice.
            super("showWelcome", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainActivityViewState viewx) {
            viewx.showWelcome();
        }
    }
}
