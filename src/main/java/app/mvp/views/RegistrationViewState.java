/*
 * Acts as a Moxy view-state proxy for AccountsView2: each call is recorded as a command in
 * viewCommands and forwarded to every attached view, so a view attaching later receives the queued
 * calls again. Every command uses AddToEndSingleStrategy, which keeps only the latest command of
 * each class and moves it to the end of the queue. Each method builds its command, queues it,
 * returns early when no view is attached, otherwise calls each view and then afterApply.
 */
package app.mvp.views;

import java.util.List;

import dto.DebugOrganisationTypeDto;
import dto.DebugTariffTypeDto;
import app.profile.User;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RegistrationViewState extends MvpViewState<AccountsView2> implements AccountsView2 {
    @Override
    public void showLoading() {
        OnLoginWithPhoneCommand onLoginWithPhoneCommand = new OnLoginWithPhoneCommand();
        // Queued before the view check so the call survives while no view is attached; an earlier
        // OnLoginWithPhoneCommand is dropped first.
        viewCommands.beforeApply(onLoginWithPhoneCommand);
        // Returning here skips delivery; the queued command reaches the view when it attaches.
        if (hasNotView()) return;

        for (AccountsView2 view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(onLoginWithPhoneCommand);
    }

    @Override
    public void hideLoading() {
        // hideLoading uses OnGenerateAccountProgressCommand, not the class used by showLoading, so
        // both stay queued: after showLoading then hideLoading, a reattached view gets showLoading
        // followed by hideLoading.
        OnGenerateAccountProgressCommand onGenerateAccountProgressCommand = new OnGenerateAccountProgressCommand();
        viewCommands.beforeApply(onGenerateAccountProgressCommand);
        if (hasNotView()) return;

        for (AccountsView2 view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(onGenerateAccountProgressCommand);
    }

    @Override
    public void showAccount(User account) {
        // Example: showError(e1), showAccount(u), showError(e2) leaves
        // [OnGenerateAccountSuccessCommand(u), OnGenerateAccountFailedCommand(e2)], so a
        // reattached view sees the account and then the second error.
        OnGenerateAccountSuccessCommand onGenerateAccountSuccessCommand = new OnGenerateAccountSuccessCommand(account);
        viewCommands.beforeApply(onGenerateAccountSuccessCommand);
        if (hasNotView()) return;

        for (AccountsView2 view : views) {
            view.showAccount(account);
        }
        viewCommands.afterApply(onGenerateAccountSuccessCommand);
    }

    @Override
    public void showItems(List<DebugTariffTypeDto> items) {
        // The tariff list is recorded under FillTariffTypeChooserCommand; a new showItems call
        // replaces the previously queued list.
        FillTariffTypeChooserCommand fillTariffTypeChooserCommand = new FillTariffTypeChooserCommand(items);
        viewCommands.beforeApply(fillTariffTypeChooserCommand);
        if (hasNotView()) return;

        for (AccountsView2 view : views) {
            view.showItems(items);
        }
        viewCommands.afterApply(fillTariffTypeChooserCommand);
    }

    @Override
    public void showError(Throwable error) {
        OnGenerateAccountFailedCommand onGenerateAccountFailedCommand = new OnGenerateAccountFailedCommand(error);
        viewCommands.beforeApply(onGenerateAccountFailedCommand);
        if (hasNotView()) return;

        for (AccountsView2 view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(onGenerateAccountFailedCommand);
    }

    @Override
    public void showList(List<DebugOrganisationTypeDto> list) {
        // The organisation type list is recorded under its own command class, so showList and
        // showItems each keep their latest list independently.
        FillOrganisationTypeChooserCommand fillOrganisationTypeChooserCommand = new FillOrganisationTypeChooserCommand(list);
        viewCommands.beforeApply(fillOrganisationTypeChooserCommand);
        if (hasNotView()) return;

        for (AccountsView2 view : views) {
            view.showList(list);
        }
        viewCommands.afterApply(fillOrganisationTypeChooserCommand);
    }

    /**
     * Stores the list from showList and replays it through showList; the tag passed to super is
     * not used for matching by this strategy.
     */
    public class FillOrganisationTypeChooserCommand extends ViewCommand<AccountsView2> {
        public final List<DebugOrganisationTypeDto> organisationTypes;

        FillOrganisationTypeChooserCommand(List<DebugOrganisationTypeDto> organisationTypes) {
            super("fillOrganisationTypeChooser", AddToEndSingleStrategy.class);
            this.organisationTypes = organisationTypes;
        }

        @Override
        public void apply(AccountsView2 mvpView) {
            mvpView.showList(this.organisationTypes);

        }
    }


    /**
     * Replays the stored tariff list through showItems.
     */
    public class FillTariffTypeChooserCommand extends ViewCommand<AccountsView2> {
        public final List<DebugTariffTypeDto> tariffTypes;

        FillTariffTypeChooserCommand(List<DebugTariffTypeDto> tariffTypes) {
            super("fillTariffTypeChooser", AddToEndSingleStrategy.class);
            this.tariffTypes = tariffTypes;
        }

        @Override
        public void apply(AccountsView2 mvpView) {
            mvpView.showItems(this.tariffTypes);

        }
    }

    /**
     * Has no argument; replay calls hideLoading.
     */
    public class OnGenerateAccountProgressCommand extends ViewCommand<AccountsView2> {
        OnGenerateAccountProgressCommand() {
            super("onGenerateAccountProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView2 mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the User from showAccount so every later view gets the same object on replay.
     */
    public class OnGenerateAccountSuccessCommand extends ViewCommand<AccountsView2> {
        public final User account;

        OnGenerateAccountSuccessCommand(User account) {
            super("onGenerateAccountSuccess", AddToEndSingleStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(AccountsView2 mvpView) {
            mvpView.showAccount(this.account);
        }
    }

    /**
     * Keeps the Throwable from showError and replays it through showError.
     */
    public class OnGenerateAccountFailedCommand extends ViewCommand<AccountsView2> {
        public final Throwable error;

        OnGenerateAccountFailedCommand(Throwable error) {
            super("onGenerateAccountFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AccountsView2 mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * Has no argument; replay calls showLoading.
     */
    public class OnLoginWithPhoneCommand extends ViewCommand<AccountsView2> {
        OnLoginWithPhoneCommand() {
            super("onLoginWithPhone", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountsView2 mvpView) {
            mvpView.showLoading();
        }
    }
}
