package welrera.ru.commonapp.ui.main;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

/**
 * Moxy view state for MainActivityView. Each call is recorded as a command and also sent to every
 * attached view, so a view that attaches later gets the recorded commands replayed.
 */
public class MainViewState2 extends MvpViewState<MainActivityView> implements MainActivityView {

    @Override
    public void setCountOfUnreadMessages(int count) {
        ViewCommand command = new SetCountOfUnreadMessagesCommand(count);
        // The command is queued before checking for views, so the count is kept while no view is
        // attached and is replayed when one attaches.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator i$ = this.views.iterator();

            while(i$.hasNext()) {
                MainActivityView view = (MainActivityView)i$.next();
                view.setCountOfUnreadMessages(count);
            }

            // afterApply runs only when views were reached. With no view attached, the command
            // just stays queued.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void checkAutoStartManager() {
        ViewCommand command = new CheckAutoStartManagerCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator i$ = this.views.iterator();

            while(i$.hasNext()) {
                MainActivityView view = (MainActivityView)i$.next();
                view.checkAutoStartManager();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setCountOfOnPayTransactions(int count) {
        ViewCommand command = new SetCountOfOnPayTransactionsCommand(count);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator i$ = this.views.iterator();

            while(i$.hasNext()) {
                MainActivityView view = (MainActivityView)i$.next();
                view.setCountOfOnPayTransactions(count);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class SetCountOfOnPayTransactionsCommand extends ViewCommand<MainActivityView> {
        public final int count;

        SetCountOfOnPayTransactionsCommand(int count) {
            // AddToEndSingleStrategy keeps only the latest command of this type, so a replay shows
            // the last count rather than every step.
            super("setCountOfOnPayTransactions", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(MainActivityView viewx) {
            viewx.setCountOfOnPayTransactions(this.count);
        }
    }

    public class SetCountOfUnreadMessagesCommand extends ViewCommand<MainActivityView> {
        public final int count;

        SetCountOfUnreadMessagesCommand(int count) {
            super("setCountOfUnreadMessages", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(MainActivityView viewx) {
            viewx.setCountOfUnreadMessages(this.count);
        }
    }

    public class CheckAutoStartManagerCommand extends ViewCommand<MainActivityView> {
        CheckAutoStartManagerCommand() {
            // AddToEndStrategy keeps every call, so a reattached view runs the check once for each
            // call made.
            super("checkAutoStartManager", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainActivityView viewx) {
            viewx.checkAutoStartManager();
        }
    }
}
