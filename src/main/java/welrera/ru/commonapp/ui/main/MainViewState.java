/*
 * Records and replays calls on MainActivityView for the Moxy MVP framework: each interface method
 * wraps its arguments in a ViewCommand subclass, hands it to the shared command queue, then
 * forwards the call to every attached view. The queue keeps or drops each command according to the
 * strategy named in that command's constructor, and Moxy replays what is kept when a view attaches
 * or is re-created. Most commands use AddToEndSingleStrategy and keep only their latest instance;
 * the one-shot ones use OneExecutionStateStrategy. Every method runs the same order: beforeApply,
 * return if no view, call each view, afterApply.
 */
package welrera.ru.commonapp.ui.main;

import java.util.List;

import app.accounts2.AccountItem;
import app.obdator.ReplaceSameTagStrategy;
import app.notifications.NotificationType;
import welrera.ru.commonapp.dataModel.ExchangeRateData;
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements MainActivityView so a presenter can call it as though it were the view; views and
 * viewCommands come from MvpViewState and are shared by every method below. Each forwarding method
 * pairs with one inner command class whose apply calls the same view method with the same
 * arguments, so adding a view method means adding both a forwarding method here and a matching
 * command class.
 */
public class MainViewState extends MvpViewState<MainActivityView> implements MainActivityView {

    /**
     * Calling this twice, for example with (true, false, false) and then (false, true, false),
     * leaves only the second UpdateAccountsListVisibilityCommand queued, because
     * AddToEndSingleStrategy drops the earlier command of the same class; a re-attached view
     * therefore sees only the final state.
     */
    @Override
    public void setScreenState(boolean isLoading, boolean isSuccess, boolean isError) {
        UpdateAccountsListVisibilityCommand mCommand = new UpdateAccountsListVisibilityCommand(isLoading, isSuccess, isError);
        // beforeApply must run before the view check so that the command is stored even when
        // nothing is attached; without it a view attaching later would never receive this state.
        viewCommands.beforeApply(mCommand);

        // With no attached view the method ends here and afterApply is skipped; for a one-shot
        // command this leaves it queued until a view attaches and the replay applies it and then
        // removes it.
        if (hasNotView()) return;

        // Live views are called directly rather than through the command's apply; the outcome is
        // the same only as long as apply forwards the identical arguments to the identical method.
        for (MainActivityView view : views) {
            view.setScreenState(isLoading, isSuccess, isError);
        }
        // afterApply lets the strategy act after delivery; AddToEndSingleStrategy leaves the
        // command in place, so it remains available for replay.
        viewCommands.afterApply(mCommand);
    }

    @Override
    public void setButtonsState(boolean isLoading, boolean isSuccess, boolean isError) {
        // Queued as UpdateCurrencyListVisibilityCommand; the command's class, not the method name,
        // decides which older entry is replaced, so this never displaces the state recorded by
        // setScreenState.
        UpdateCurrencyListVisibilityCommand mCommand = new UpdateCurrencyListVisibilityCommand(isLoading, isSuccess, isError);
        viewCommands.beforeApply(mCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.setButtonsState(isLoading, isSuccess, isError);
        }
        viewCommands.afterApply(mCommand);
    }

    @Override
    public void setTabsEnabled(boolean isFirstLoading, boolean isSuccess, boolean isError) {
        // The constructor's first parameter is called isLoading, but the value lands in the
        // command's isFirstLoading field and is replayed unchanged to setTabsEnabled.
        UpdateMarketcardsListVisibilityCommand updateMarketcardsListVisibilityCommand =
                new UpdateMarketcardsListVisibilityCommand(isFirstLoading, isSuccess, isError);
        viewCommands.beforeApply(updateMarketcardsListVisibilityCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.setTabsEnabled(isFirstLoading, isSuccess, isError);
        }
        viewCommands.afterApply(updateMarketcardsListVisibilityCommand);
    }

    @Override
    public void updateTabs(boolean isFirstLoading, boolean isSuccess, boolean isError) {
        // Recorded as UpdateCardsActivationListVisibilityCommand, a class of its own, so the
        // latest updateTabs arguments are kept apart from the other three-flag states.
        UpdateCardsActivationListVisibilityCommand updateCardsActivationListVisibilityCommand =
                new UpdateCardsActivationListVisibilityCommand(isFirstLoading, isSuccess, isError);
        viewCommands.beforeApply(updateCardsActivationListVisibilityCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.updateTabs(isFirstLoading, isSuccess, isError);
        }
        viewCommands.afterApply(updateCardsActivationListVisibilityCommand);
    }

    @Override
    public void setFilters(boolean isFirstLoading, boolean isSuccess, boolean isError) {
        // Same three-flag pattern; replaying this command calls setFilters with the stored values.
        UpdateObbenoListVisibilityCommand updateObbenoListVisibilityCommand =
                new UpdateObbenoListVisibilityCommand(isFirstLoading, isSuccess, isError);
        viewCommands.beforeApply(updateObbenoListVisibilityCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.setFilters(isFirstLoading, isSuccess, isError);
        }
        viewCommands.afterApply(updateObbenoListVisibilityCommand);
    }

    @Override
    public void showAccounts(List<? extends ExchangeRateData> exchangeRates) {
        // The command keeps the caller's list reference without copying it, so if the caller later
        // changes that list, a replay hands the changed contents to the view.
        DisplayCurrencyRatesCommand displayCurrencyRatesCommand = new DisplayCurrencyRatesCommand(exchangeRates);
        viewCommands.beforeApply(displayCurrencyRatesCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showAccounts(exchangeRates);
        }
        viewCommands.afterApply(displayCurrencyRatesCommand);
    }

    @Override
    public void showFavorites(List<AccountItem> tempList) {
        // showFavorites, showNotifications and showRecentItems take the same List<AccountItem>
        // type but are stored under three different command classes, so each keeps its own latest
        // list and none replaces another.
        FillMarketCardsCommand fillMarketCardsCommand = new FillMarketCardsCommand(tempList);
        viewCommands.beforeApply(fillMarketCardsCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showFavorites(tempList);
        }
        viewCommands.afterApply(fillMarketCardsCommand);
    }

    @Override
    public void showNotifications(List<AccountItem> tempList) {
        // Stored as FillOrderedCardsCommand; the latest list passed here is what a newly attached
        // view receives.
        FillOrderedCardsCommand fillOrderedCardsCommand = new FillOrderedCardsCommand(tempList);
        viewCommands.beforeApply(fillOrderedCardsCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showNotifications(tempList);
        }
        viewCommands.afterApply(fillOrderedCardsCommand);

    }

    @Override
    public void showRecentItems(List<AccountItem> tempList) {
        // Stored as FillObbeNoAccountsCommand and replayed to showRecentItems.
        FillObbeNoAccountsCommand fillObbeNoAccountsCommand = new FillObbeNoAccountsCommand(tempList);
        viewCommands.beforeApply(fillObbeNoAccountsCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showRecentItems(tempList);
        }
        viewCommands.afterApply(fillObbeNoAccountsCommand);
    }

    @Override
    public void showAccountDetails(BankAccount account) {
        // The command uses OneExecutionStateStrategy, so the afterApply below removes it once
        // attached views have shown the account; a view re-created afterwards does not open the
        // details again.
        ClickInMarketCardImageCommand clickInMarketCardImageCommand = new ClickInMarketCardImageCommand(account);
        viewCommands.beforeApply(clickInMarketCardImageCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showAccountDetails(account);
        }
        viewCommands.afterApply(clickInMarketCardImageCommand);
    }

    @Override
    public void selectFirstPage() {
        // SelectDefaultPageCommand and SelectPageCommand are both built with the tag "selectPage"
        // and ReplaceSameTagStrategy, so that strategy sees the two calls under one shared tag,
        // while every other command in this class has a tag of its own.
        SelectDefaultPageCommand selectDefaultPageCommand = new SelectDefaultPageCommand();
        viewCommands.beforeApply(selectDefaultPageCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.selectFirstPage();
        }
        viewCommands.afterApply(selectDefaultPageCommand);
    }

    @Override
    public void setPageSelected(boolean isDefaultSelected) {
        // isDefaultSelected is captured in the command and passed back unchanged on replay.
        SelectPageCommand selectPageCommand = new SelectPageCommand(isDefaultSelected);
        viewCommands.beforeApply(selectPageCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.setPageSelected(isDefaultSelected);
        }
        viewCommands.afterApply(selectPageCommand);
    }

    @Override
    public void setMenuVisible(boolean isVisible) {
        // Recorded as InitAppbarCommand; only the latest visibility value survives for replay.
        InitAppbarCommand initAppbarCommand = new InitAppbarCommand(isVisible);
        viewCommands.beforeApply(initAppbarCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.setMenuVisible(isVisible);
        }
        viewCommands.afterApply(initAppbarCommand);
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        // Recorded as SetCurrenciesAvailabilityCommand, so a later call with the opposite value
        // replaces the earlier one in the queue.
        SetCurrenciesAvailabilityCommand command = new SetCurrenciesAvailabilityCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.setSwipeEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Recorded as SetObbenoListVisibilityCommand; replaying it calls setRefreshing with the
        // stored flag.
        SetObbenoListVisibilityCommand command = new SetObbenoListVisibilityCommand(isRefreshing);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.setRefreshing(isRefreshing);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setDividerVisible(boolean enabled) {
        // The command class OnMarketCardsListClickCommand is what the queue matches on; its apply
        // calls setDividerVisible.
        OnMarketCardsListClickCommand command = new OnMarketCardsListClickCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.setDividerVisible(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean enabled) {
        // Recorded as OnOrderedCardsListClickCommand, whose apply calls setLoading with the stored
        // flag.
        OnOrderedCardsListClickCommand command = new OnOrderedCardsListClickCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.setLoading(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setFabVisible(boolean enabled) {
        // Recorded as OnCurrencyAccountListClickCommand; only the last value is kept for a
        // re-attached view.
        OnCurrencyAccountListClickCommand command = new OnCurrencyAccountListClickCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.setFabVisible(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setToolbarVisible(boolean enabled) {
        // Recorded as OnAccountListClickCommand and replayed to setToolbarVisible.
        OnAccountListClickCommand command = new OnAccountListClickCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.setToolbarVisible(enabled);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void setFooterVisible(boolean enabled) {
        // Recorded as OnObbenoAccountsListClickCommand and replayed to setFooterVisible.
        OnObbenoAccountsListClickCommand command = new OnObbenoAccountsListClickCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.setFooterVisible(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setBadgeVisible(boolean isVisible) {
        // Recorded as SetBottomNavVisibilityCommand; the latest badge visibility is kept for
        // replay.
        SetBottomNavVisibilityCommand viewCommand = new SetBottomNavVisibilityCommand(isVisible);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.setBadgeVisible(isVisible);
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showPinDialog() {
        // ShowTokenPageCommand is one-shot: after live delivery it is removed, but if no view was
        // attached it waits in the queue and fires once on the next attach.
        ShowTokenPageCommand viewCommand = new ShowTokenPageCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showPinDialog();
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorDialog() {
        // NavigateToAccessBlockedCommand uses AddToEndSingleStrategy, so unlike showPinDialog the
        // command stays queued after delivery and showErrorDialog runs again each time a view
        // attaches.
        NavigateToAccessBlockedCommand viewCommand = new NavigateToAccessBlockedCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showErrorDialog();
        }
        viewCommands.afterApply(viewCommand);
    }


    @Override
    public void showAccountPage(CurrencyItem item) {
        // showAccountPage and showAccountSelector use separate command classes, so each keeps its
        // own latest CurrencyItem and replay calls both if both were set.
        SetTotalBalanceContextCommand setTotalBalanceContextCommand =
                new SetTotalBalanceContextCommand(item);
        viewCommands.beforeApply(setTotalBalanceContextCommand);
        if (hasNotView()) return;
        for (MainActivityView view : views) {
            view.showAccountPage(item);
        }
        viewCommands.afterApply(setTotalBalanceContextCommand);
    }

    @Override
    public void showAccountSelector(CurrencyItem item) {
        // The item reference is stored as given and passed back to showAccountSelector on replay.
        SetTotalCurrencyBalanceContextCommand setTotalCurrencyBalanceContextCommand =
                new SetTotalCurrencyBalanceContextCommand(item);
        viewCommands.beforeApply(setTotalCurrencyBalanceContextCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showAccountSelector(item);
        }
        viewCommands.afterApply(setTotalCurrencyBalanceContextCommand);
    }

    @Override
    public void showMessage() {
        // Queued under the tag "hideLoading" with OneExecutionStateStrategy; replaying it calls
        // showMessage once and it is then dropped.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showMessage();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showRating() {
        // Queued under the tag "showLoading" as a one-shot command whose apply calls showRating.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showRating();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showOnboarding() {
        // One-shot ShowDefaultErrorCommand; its apply calls showOnboarding, so a view attaching
        // later gets that call at most once.
        ShowDefaultErrorCommand showDefaultErrorCommand = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);
        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showOnboarding();
        }
        viewCommands.afterApply(showDefaultErrorCommand);
    }

    @Override
    public void showErrorMessage(String message, NotificationType type) {
        // Both message and type are captured together, so a delayed one-shot delivery shows the
        // same text and type the presenter passed.
        ShowSystemFailureBannerCommand viewCommand = new ShowSystemFailureBannerCommand(message, type);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (MainActivityView view : views) {
            view.showErrorMessage(message,type);
        }
        viewCommands.afterApply(viewCommand);
    }


    /**
     * Like every command here, this is a non-static inner class, so each instance holds a
     * reference to its MainViewState; the package-private constructor limits creation to this
     * package, and the public final fields keep the captured values fixed after construction.
     */
    public class UpdateAccountsListVisibilityCommand extends ViewCommand<MainActivityView> {

        public final boolean isLoading;
        public final boolean isSuccess;
        public final boolean isError;

        UpdateAccountsListVisibilityCommand(boolean isLoading, boolean isSuccess, boolean isError) {
            // The first argument is the command's tag and the second the strategy class the queue
            // uses to decide whether the command is kept, replaced or dropped.
            super("updateAccountsListVisibility", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
            this.isSuccess = isSuccess;
            this.isError = isError;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setScreenState(isLoading, isSuccess, isError);
        }
    }

    public class UpdateCurrencyListVisibilityCommand extends ViewCommand<MainActivityView> {

        public final boolean isLoading;
        public final boolean isSuccess;
        public final boolean isError;

        UpdateCurrencyListVisibilityCommand(boolean isLoading, boolean isSuccess, boolean isError) {
            // AddToEndSingleStrategy here means only the newest button state survives between
            // attaches.
            super("updateCurrencyListVisibility", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
            this.isSuccess = isSuccess;
            this.isError = isError;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            // Replays to setButtonsState, matching the forwarding method that created this
            // command.
            mainActivityView.setButtonsState(isLoading, isSuccess, isError);
        }
    }

    public class UpdateMarketcardsListVisibilityCommand extends ViewCommand<MainActivityView> {

        public final boolean isFirstLoading;
        public final boolean isSuccess;
        public final boolean isError;

        /**
         * The parameter named isLoading is stored into isFirstLoading; the value is not changed.
         */
        UpdateMarketcardsListVisibilityCommand(boolean isLoading, boolean isSuccess, boolean isError) {
            super("updateMarketcardsListVisibility", AddToEndSingleStrategy.class);
            this.isFirstLoading = isLoading;
            this.isSuccess = isSuccess;
            this.isError = isError;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setTabsEnabled(isFirstLoading, isSuccess, isError);
        }
    }

    public class UpdateCardsActivationListVisibilityCommand extends ViewCommand<MainActivityView> {

        public final boolean isFirstLoading;
        public final boolean isSuccess;
        public final boolean isError;

        /**
         * Same field mapping as above: the isLoading parameter fills isFirstLoading.
         */
        UpdateCardsActivationListVisibilityCommand(boolean isLoading, boolean isSuccess, boolean isError) {
            super("updateCardsActivationListVisibility", AddToEndSingleStrategy.class);
            this.isFirstLoading = isLoading;
            this.isSuccess = isSuccess;
            this.isError = isError;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.updateTabs(isFirstLoading, isSuccess, isError);
        }
    }

    public class UpdateObbenoListVisibilityCommand extends ViewCommand<MainActivityView> {

        public final boolean isFirstLoading;
        public final boolean isSuccess;
        public final boolean isError;

        /**
         * Stored values reach setFilters on replay in the same order they were captured.
         */
        UpdateObbenoListVisibilityCommand(boolean isLoading, boolean isSuccess, boolean isError) {
            super("updateObbenoListVisibility", AddToEndSingleStrategy.class);
            this.isFirstLoading = isLoading;
            this.isSuccess = isSuccess;
            this.isError = isError;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setFilters(isFirstLoading, isSuccess, isError);
        }
    }

    /**
     * Matched by class in the queue; its apply sets divider visibility from isVisible.
     */
    public class OnMarketCardsListClickCommand extends ViewCommand<MainActivityView> {

        public final boolean isVisible;

        OnMarketCardsListClickCommand(boolean isVisible) {
            super("onMarketCardsListClick", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setDividerVisible(isVisible);
        }
    }

    /**
     * apply passes isVisible to setLoading.
     */
    public class OnOrderedCardsListClickCommand extends ViewCommand<MainActivityView> {

        public final boolean isVisible;

        OnOrderedCardsListClickCommand(boolean isVisible) {
            super("onOrderedCardsListClick", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setLoading(isVisible);
        }
    }

    /**
     * apply passes isVisible to setFabVisible.
     */
    public class OnCurrencyAccountListClickCommand extends ViewCommand<MainActivityView> {

        public final boolean isVisible;

        OnCurrencyAccountListClickCommand(boolean isVisible) {
            super("onCurrencyAccountListClick", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setFabVisible(isVisible);
        }
    }

    /**
     * apply passes isVisible to setToolbarVisible.
     */
    public class OnAccountListClickCommand extends ViewCommand<MainActivityView> {

        public final boolean isVisible;

        OnAccountListClickCommand(boolean isVisible) {
            super("onAccountListClick", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setToolbarVisible(isVisible);
        }
    }

    /**
     * apply passes isVisible to setFooterVisible.
     */
    public class OnObbenoAccountsListClickCommand extends ViewCommand<MainActivityView> {

        public final boolean isVisible;

        OnObbenoAccountsListClickCommand(boolean isVisible) {
            super("onObbenoAccountsListClick", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setFooterVisible(isVisible);
        }
    }

    /**
     * apply passes the stored flag to setRefreshing.
     */
    public class SetObbenoListVisibilityCommand extends ViewCommand<MainActivityView> {

        public final boolean isVisible;

        SetObbenoListVisibilityCommand(boolean isVisible) {
            super("setObbenoListVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setRefreshing(isVisible);
        }
    }

    /**
     * apply passes the stored flag to setBadgeVisible.
     */
    public class SetBottomNavVisibilityCommand extends ViewCommand<MainActivityView> {

        public final boolean visible;

        SetBottomNavVisibilityCommand(boolean visible) {
            super("setBottomNavVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setBadgeVisible(visible);
        }
    }

    /**
     * Has no fields because showPinDialog takes no arguments; one-shot, so it is removed after it
     * is applied.
     */
    public class ShowTokenPageCommand extends ViewCommand<MainActivityView> {

        ShowTokenPageCommand() {
            super("showTokenPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showPinDialog();
        }
    }

    /**
     * No fields; because it is kept after delivery, every attach replays showErrorDialog.
     */
    public class NavigateToAccessBlockedCommand extends ViewCommand<MainActivityView> {

        NavigateToAccessBlockedCommand() {
            super("navigateToAccessBlocked", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showErrorDialog();
        }
    }

    /**
     * apply passes isEnabled to setSwipeEnabled.
     */
    public class SetCurrenciesAvailabilityCommand extends ViewCommand<MainActivityView> {

        public final boolean isEnabled;

        SetCurrenciesAvailabilityCommand(boolean isEnabled) {
            super("setCurrenciesAvailability", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setSwipeEnabled(isEnabled);
        }
    }

    /**
     * apply passes isVisible to setMenuVisible.
     */
    public class InitAppbarCommand extends ViewCommand<MainActivityView> {

        public final boolean isVisible;

        InitAppbarCommand(boolean isVisible) {
            super("initAppbar", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setMenuVisible(isVisible);
        }
    }

    public class DisplayCurrencyRatesCommand extends ViewCommand<MainActivityView> {

        /**
         * Holds the list exactly as the caller passed it; the wildcard type lets a list of any
         * ExchangeRateData subtype be stored.
         */
        public final List<? extends ExchangeRateData> exchangeRates;

        DisplayCurrencyRatesCommand(List<? extends ExchangeRateData> exchangeRates) {
            super("displayCurrencyRates", AddToEndSingleStrategy.class);
            this.exchangeRates = exchangeRates;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showAccounts(exchangeRates);
        }
    }

    public class FillMarketCardsCommand extends ViewCommand<MainActivityView> {

        /**
         * Holds the caller's list reference for replay to showFavorites.
         */
        public final List<AccountItem> marketCards;

        FillMarketCardsCommand(List<AccountItem> marketCards) {
            super("fillMarketCards", AddToEndSingleStrategy.class);
            this.marketCards = marketCards;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showFavorites(marketCards);
        }
    }

    public class FillObbeNoAccountsCommand extends ViewCommand<MainActivityView> {

        /**
         * Holds the caller's list reference for replay to showRecentItems.
         */
        public final List<AccountItem> obbeNoAccounts;

        FillObbeNoAccountsCommand(List<AccountItem> obbeNoAccounts) {
            super("fillObbeNoAccounts", AddToEndSingleStrategy.class);
            this.obbeNoAccounts = obbeNoAccounts;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showRecentItems(obbeNoAccounts);
        }
    }

    public class FillOrderedCardsCommand extends ViewCommand<MainActivityView> {

        /**
         * Holds the caller's list reference for replay to showNotifications.
         */
        public final List<AccountItem> orderedCards;

        FillOrderedCardsCommand(List<AccountItem> orderedCards) {
            super("fillOrderedCards", AddToEndSingleStrategy.class);
            this.orderedCards = orderedCards;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showNotifications(orderedCards);
        }
    }

    public class SelectDefaultPageCommand extends ViewCommand<MainActivityView> {

        SelectDefaultPageCommand() {
            // Shares the "selectPage" tag with SelectPageCommand, so both reach
            // ReplaceSameTagStrategy under the same tag.
            super("selectPage", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.selectFirstPage();
        }
    }

    public class SelectPageCommand extends ViewCommand<MainActivityView> {
        public final boolean isDefaultSelected;

        SelectPageCommand(boolean isDefaultSelected) {
            // Same tag and strategy as SelectDefaultPageCommand; the extra field carries the flag
            // for setPageSelected.
            super("selectPage", ReplaceSameTagStrategy.class);
            this.isDefaultSelected = isDefaultSelected;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.setPageSelected(isDefaultSelected);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MainActivityView> {

        ShowLoadingCommand() {
            // One-shot; apply calls showRating.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showRating();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MainActivityView> {

        HideLoadingCommand() {
            // One-shot; apply calls showMessage.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showMessage();
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<MainActivityView> {

        ShowDefaultErrorCommand() {
            // One-shot; apply calls showOnboarding.
            super("showDefaultError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showOnboarding();
        }
    }

    public class ClickInMarketCardImageCommand extends ViewCommand<MainActivityView> {

        public final BankAccount account;

        ClickInMarketCardImageCommand(BankAccount account) {
            // One-shot; the stored account is shown once and the command is then dropped.
            super("clickInMarketCardImage", OneExecutionStateStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showAccountDetails(account);
        }
    }

    public class SetTotalBalanceContextCommand extends ViewCommand<MainActivityView> {

        public final CurrencyItem context;

        SetTotalBalanceContextCommand(CurrencyItem context) {
            // Keeps the newest CurrencyItem for showAccountPage until another call replaces it.
            super("setTotalBalanceContext", AddToEndSingleStrategy.class);
            this.context = context;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showAccountPage(context);
        }
    }

    public class SetTotalCurrencyBalanceContextCommand extends ViewCommand<MainActivityView> {

        public final CurrencyItem context;

        SetTotalCurrencyBalanceContextCommand(CurrencyItem context) {
            // Keeps the newest CurrencyItem for showAccountSelector; independent of
            // SetTotalBalanceContextCommand.
            super("setTotalCurrencyBalanceContext", AddToEndSingleStrategy.class);
            this.context = context;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showAccountSelector(context);
        }
    }

    public class ShowSystemFailureBannerCommand extends ViewCommand<MainActivityView> {

        public final String message;
        public final NotificationType failure;

        ShowSystemFailureBannerCommand(String message, NotificationType failure) {
            // One-shot; the message and type stay fixed until the command fires once and is
            // removed.
            super("showSystemFailureBanner", OneExecutionStateStrategy.class);
            this.message = message;
            this.failure = failure;
        }

        @Override
        public void apply(MainActivityView mainActivityView) {
            mainActivityView.showErrorMessage(message, failure);
        }
    }
}
