/*
 * A Moxy view state for ChangeCompanyTopSheetView that records showBalance and setCompanies calls
 * as commands and forwards them to every attached view. Both methods follow the same order: record
 * with beforeApply, stop if no view is attached, forward to the views, then call afterApply. Both
 * commands use AddToEndStrategy, so the queue keeps every call and a reattached view replays them
 * in call order.
 */
package welrera.ru.commonapp.ui.main.changecompany.sheet;

import java.util.List;

import app.company.CompanyData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ChangeCompanyTopSheetViewState extends MvpViewState<ChangeCompanyTopSheetView> implements ChangeCompanyTopSheetView {

    @Override
    public void showBalance(double balance) {
        ViewCommand command = new ShowBalanceCommand(balance);
        viewCommands.beforeApply(command);

        // Leaving early skips afterApply, and the balance command stays recorded for the next
        // attach.
        if (hasNotView()) {
            return;
        }

        for (ChangeCompanyTopSheetView view : views) {
            view.showBalance(balance);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCompanies(List<CompanyData> companies) {
        ViewCommand command = new SetCompaniesCommand(companies);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangeCompanyTopSheetView view : views) {
            view.setCompanies(companies);
        }

        viewCommands.afterApply(command);
    }

    public class ShowBalanceCommand extends ViewCommand<ChangeCompanyTopSheetView> {

        public final double balance;

        ShowBalanceCommand(double balance) {
            // Every balance is kept, so calls with 10.0 and then 25.5 replay as two showBalance
            // calls ending on 25.5.
            super("showBalance", AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(ChangeCompanyTopSheetView viewx) {
            viewx.showBalance(balance);
        }
    }



    public class SetCompaniesCommand extends ViewCommand<ChangeCompanyTopSheetView> {

        public final List<CompanyData> companies;

        SetCompaniesCommand(List<CompanyData> companies) {
            super("setCompanies", AddToEndStrategy.class);
            // The list reference is stored as passed, so later changes to that list appear when
            // the command is replayed.
            this.companies = companies;
        }

        @Override
        public void apply(ChangeCompanyTopSheetView viewx) {
            viewx.setCompanies(companies);
        }
    }
}
