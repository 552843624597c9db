/*
 * Moxy view state that sits between a presenter and any attached AccessBlockedView. Each call
 * wraps its arguments in a command, queues it through the command's strategy, forwards it to every
 * attached view and then lets the strategy update the queue. A newly attached view replays that
 * queue, so calls made while no view is attached are not lost. Every command here uses
 * AddToEndSingleStrategy, which keeps only the latest queued command of each class.
 */
package welrera.ru.commonapp.ui.accessblocked;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AccessBlockedMenuViewState extends MvpViewState<AccessBlockedView> implements welrera.ru.commonapp.ui.accessblocked.AccessBlockedView {

    @Override
    public void showUnreadCount(int count) {
        // Example: showUnreadCount(3) then showUnreadCount(5) with no view attached leaves only
        // the count-5 command queued, so the next view to attach sees 5.
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuViewState.SetCountOfUnreadMessagesCommand command = new welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuViewState.SetCountOfUnreadMessagesCommand(count);
        this.viewCommands.beforeApply(command);
        // With no view attached the command stays queued and nothing else runs; afterApply is
        // skipped.
        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.accessblocked.AccessBlockedView view : this.views) {
            view.showUnreadCount(count);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showChatButton() {
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuViewState.SetupBottomNavigationCommand command = new welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuViewState.SetupBottomNavigationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.accessblocked.AccessBlockedView view : this.views) {
            view.showChatButton();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideChatButton() {
        // hideChatButton queues NavigateToAccessBlockedMenuFragmentCommand, a different class from
        // the one showChatButton uses, so both can sit in the queue. After show, hide, show, the
        // queue holds hide then show, and replay ends with the button shown.
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuViewState.NavigateToAccessBlockedMenuFragmentCommand command = new welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuViewState.NavigateToAccessBlockedMenuFragmentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.accessblocked.AccessBlockedView view : this.views) {
            view.hideChatButton();
        }

        this.viewCommands.afterApply(command);
    }

    public class SetCountOfUnreadMessagesCommand extends ViewCommand<welrera.ru.commonapp.ui.accessblocked.AccessBlockedView> {
        public final int count;

        SetCountOfUnreadMessagesCommand(int count) {
            super("setCountOfUnreadMessages", AddToEndSingleStrategy.class);

            this.count = count;
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.accessblocked.AccessBlockedView view) {
            view.showUnreadCount(this.count);
        }
    }

    public class NavigateToAccessBlockedMenuFragmentCommand extends ViewCommand<welrera.ru.commonapp.ui.accessblocked.AccessBlockedView> {
        NavigateToAccessBlockedMenuFragmentCommand() {
            super("navigateToAccessBlockedMenuFragment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.accessblocked.AccessBlockedView view) {
            view.hideChatButton();
        }
    }

    public class SetupBottomNavigationCommand extends ViewCommand<welrera.ru.commonapp.ui.accessblocked.AccessBlockedView> {
        SetupBottomNavigationCommand() {
            super("setupBottomNavigation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.accessblocked.AccessBlockedView view) {
            view.showChatButton();
        }
    }
}
