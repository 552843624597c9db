/*
 * Wraps BankAccountActivityView in a Moxy view state, so the unread-message count reaches attached
 * views at once and is restored to views that attach later. showUnreadCount queues a command and
 * returns early if no view is attached. Otherwise it calls each view and then afterApply.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankAccountHostViewState extends MvpViewState<BankAccountActivityView> implements BankAccountActivityView {
    @Override
    public void showUnreadCount(int i) {
        SetCountOfUnreadMessagesCommand setCountOfUnreadMessagesCommand = new SetCountOfUnreadMessagesCommand(i);
        this.viewCommands.beforeApply(setCountOfUnreadMessagesCommand);
        if (BankAccountHostViewState.this.hasNotView()) {
            return;
        }
        Iterator it = BankAccountHostViewState.this.views.iterator();
        while (it.hasNext()) {
            ((BankAccountActivityView) it.next()).showUnreadCount(i);
        }
        this.viewCommands.afterApply(setCountOfUnreadMessagesCommand);
    }

    public class SetCountOfUnreadMessagesCommand extends ViewCommand<BankAccountActivityView> {
        public final int unreadCount;

        SetCountOfUnreadMessagesCommand(int i) {
            // AddToEndSingleStrategy drops any queued command of this class before adding the new
            // one. After counts 3 and then 5, a view that attaches receives only 5.
            super("setCountOfUnreadMessages", AddToEndSingleStrategy.class);
            this.unreadCount = i;
        }

        @Override
        public void apply(BankAccountActivityView bankAccountActivityView) {
            bankAccountActivityView.showUnreadCount(this.unreadCount);
        }
    }
}
