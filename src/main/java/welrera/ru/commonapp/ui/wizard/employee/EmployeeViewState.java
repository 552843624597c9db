/*
 * Moxy view state for the employee wizard: each EmployeeWizardView call becomes a command that is
 * queued and then forwarded to every attached view. All four commands use AddToEndStrategy, so
 * nothing is dropped from the queue. A view attaching later replays the full history of user
 * lists, selected users, loader flags and add button flags in call order.
 */
package welrera.ru.commonapp.ui.wizard.employee;

import java.util.List;

import app.card2.UserForCardRequestDto;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class EmployeeViewState extends MvpViewState<EmployeeWizardView> implements EmployeeWizardView {

    public class ShowUsersCommand extends ViewCommand<EmployeeWizardView> {
        public final List<EmployeeItem> users;

        ShowUsersCommand(List<EmployeeItem> users) {
            // The list reference is stored as given, and replay passes that same list object to
            // the later view.
            super("showUsers", AddToEndStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(EmployeeWizardView mvpView) {
            mvpView.showUsers(users);
        }

    }

    @Override
    public void showUsers(List<EmployeeItem> users) {
        ShowUsersCommand command = new ShowUsersCommand(users);
        viewCommands.beforeApply(command);
        // Commands are queued before this check, so a call made while detached is still replayed
        // when a view attaches.
        if (hasNotView()) return;

        for (EmployeeWizardView currentView : views) {
            currentView.showUsers(users);
        }

        viewCommands.afterApply(command);
    }

    public class OnUserSelectedCommand extends ViewCommand<EmployeeWizardView> {
        public final UserForCardRequestDto user;

        OnUserSelectedCommand(UserForCardRequestDto user) {
            // Tagged "onUserSelected" while apply calls showUser; every selection is kept, so a
            // new view replays each user shown, ending with the most recent.
            super("onUserSelected", AddToEndStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(EmployeeWizardView mvpView) {
            mvpView.showUser(user);
        }
    }

    @Override
    public void showUser(UserForCardRequestDto user) {
        OnUserSelectedCommand command = new OnUserSelectedCommand(user);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EmployeeWizardView currentView : views) {
            currentView.showUser(user);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoaderCommand extends ViewCommand<EmployeeWizardView> {
        public final boolean loading;

        ShowLoaderCommand(boolean loading) {
            // Every setLoading call stays queued; for example, setLoading(true) then
            // setLoading(false) replays both to a new view, which ends with loading false.
            super("showLoader", AddToEndStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(EmployeeWizardView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        ShowLoaderCommand command = new ShowLoaderCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EmployeeWizardView currentView : views) {
            currentView.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    public class SetNoteVisibilityCommand extends ViewCommand<EmployeeWizardView> {
        public final boolean visible;

        SetNoteVisibilityCommand(boolean visible) {
            super("setNoteVisibility", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EmployeeWizardView mvpView) {
            // apply forwards the stored visible flag to setAddButtonEnabled, the same call the
            // live path makes.
            mvpView.setAddButtonEnabled(visible);
        }
    }

    @Override
    public void setAddButtonEnabled(boolean visible) {
        SetNoteVisibilityCommand command = new SetNoteVisibilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EmployeeWizardView currentView : views) {
            currentView.setAddButtonEnabled(visible);
        }

        viewCommands.afterApply(command);
    }
}
