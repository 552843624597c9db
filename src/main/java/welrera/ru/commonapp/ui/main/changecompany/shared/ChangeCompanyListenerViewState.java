/*
 * A Moxy view state for ChangeCompanyListenerView. Each setCurrentCompany call is recorded as a
 * SetCurrentCompanyCommand, forwarded to every attached view, and replayed to views that attach
 * later.
 */
package welrera.ru.commonapp.ui.main.changecompany.shared;

import app.company.blocking.Company;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ChangeCompanyListenerViewState extends MvpViewState<ChangeCompanyListenerView> implements ChangeCompanyListenerView {

    @Override
    public void setCurrentCompany(Company company) {
        ViewCommand command = new SetCurrentCompanyCommand(company);
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped, but the command is still queued from
        // beforeApply.
        if (hasNotView()) {
            return;
        }
        for (ChangeCompanyListenerView view : views) {
            view.setCurrentCompany(company);
        }

        viewCommands.afterApply(command);
    }

    public class SetCurrentCompanyCommand extends ViewCommand<ChangeCompanyListenerView> {

        public final Company company;

        SetCurrentCompanyCommand(Company company) {
            // AddToEndStrategy keeps every call, so a view attaching after two company changes
            // receives both in order and ends on the latest.
            super("setCurrentCompany", AddToEndStrategy.class);
            this.company = company;
        }

        @Override
        public void apply(ChangeCompanyListenerView viewx) {
            viewx.setCurrentCompany(company);
        }
    }
}
