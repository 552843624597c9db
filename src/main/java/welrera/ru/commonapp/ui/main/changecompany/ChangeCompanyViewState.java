/*
 * A Moxy view state for ChangeCompanyMvpView. It records each allowChangeCompany call as a command
 * and forwards it to every attached view, so a view that attaches later gets the call replayed.
 */
package welrera.ru.commonapp.ui.main.changecompany;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ChangeCompanyViewState extends MvpViewState<ChangeCompanyMvpView> implements ChangeCompanyMvpView {

    @Override
    public void allowChangeCompany(boolean allowed) {
        ViewCommand command = new AllowChangeCompanyCommand(allowed);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, but the command recorded by beforeApply stays queued
        // for replay.
        if (hasNotView()) {
            return;
        }
        for (ChangeCompanyMvpView view : views) {
            view.allowChangeCompany(allowed);
        }

        viewCommands.afterApply(command);
    }

    public class AllowChangeCompanyCommand extends ViewCommand<ChangeCompanyMvpView> {

        public final boolean allowed;

        AllowChangeCompanyCommand(boolean allowed) {
            // AddToEndSingleStrategy keeps only the latest command of this type, so after false
            // and then true a newly attached view replays only true.
            super("allowChangeCompany", AddToEndSingleStrategy.class);
            this.allowed = allowed;
        }

        @Override
        public void apply(ChangeCompanyMvpView viewx) {
            viewx.allowChangeCompany(allowed);
        }
    }
}
