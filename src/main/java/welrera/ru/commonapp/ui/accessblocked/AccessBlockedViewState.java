/*
 * Moxy view state for AccessBlockedMenuView that records navigateToDashboard and showErrorBanner
 * calls as commands. It applies them to every attached view and keeps them for views that attach
 * later. Both commands use AddToEndStrategy, which appends each command without dropping earlier
 * ones, so repeated calls all replay in call order.
 */
package welrera.ru.commonapp.ui.accessblocked;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class AccessBlockedViewState extends MvpViewState<AccessBlockedMenuView> implements AccessBlockedMenuView {

    @Override
    public void navigateToDashboard() {
        NavigateToDashboardCommand command = new NavigateToDashboardCommand();

        this.viewCommands.beforeApply(command);

        // When no view is attached the command is only queued; it reaches the view on the next
        // attach.
        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuView view : this.views) {
            view.navigateToDashboard();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries no data; replaying it repeats the navigation once per queued copy.
     */
    public class NavigateToDashboardCommand extends ViewCommand<welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuView> {
        NavigateToDashboardCommand() {
            super("navigateToDashboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuView view) {
            view.navigateToDashboard();
        }
    }

    @Override
    public void showErrorBanner(String message, boolean isCancelable, boolean isClosable) {
        // All three arguments are held by the command, so a later replay shows the same banner.
        // Two calls with different messages leave two banners queued, replayed oldest first.
        ShowNotificationBannerPageBlockedCommand command = new ShowNotificationBannerPageBlockedCommand(message, isCancelable, isClosable);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuView view : this.views) {
            view.showErrorBanner(message, isCancelable, isClosable);
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowNotificationBannerPageBlockedCommand extends ViewCommand<welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuView> {
        public final String message;
        public final boolean isCancelable;
        public final boolean isClosable;

        ShowNotificationBannerPageBlockedCommand(String message, boolean isCancelable, boolean isClosable) {
            super("showNotificationBannerPageBlocked", AddToEndStrategy.class);
            this.message = message;
            this.isCancelable = isCancelable;
            this.isClosable = isClosable;
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuView view) {
            view.showErrorBanner(this.message, this.isCancelable, this.isClosable);
        }
    }
}
