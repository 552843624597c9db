/*
 * Moxy view state that stands between the contact card presenter and its views. Each
 * CardContactView method builds a command object holding its arguments, registers it with
 * viewCommands, calls the same method on every attached view, then calls afterApply. When no view
 * is attached, it returns after registering, so the command waits in the queue. Each command's
 * apply repeats the original call, which is how queued commands reach a view that attaches later.
 * The strategy class passed to each command's constructor decides how long it stays queued.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view;

import company.ObdatorDetails;

import welrera.ru.design.views.NotificationBannerView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CardContactViewState extends MvpViewState<CardContactView> implements CardContactView {
    @Override
    public void showWarning(String text) {
        // beforeApply runs before the hasNotView check so the warning is queued even with no view
        // attached; under AddToEndSingleStrategy it also drops any earlier ShowWarningCommand,
        // leaving only the latest text to replay.
        CardContactViewState.ShowWarningCommand command =
                        new CardContactViewState.ShowWarningCommand(text);
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here skips both delivery and
        // afterApply and leaves the queued command for a later attach.
        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.showWarning(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupMenu(Boolean canShowMenu) {
        // Under SkipStrategy, beforeApply keeps nothing, so a menu setup sent while no view is
        // attached is lost rather than replayed.
        CardContactViewState.SetupMenuCommand command =
                        new CardContactViewState.SetupMenuCommand(canShowMenu);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.setupMenu(canShowMenu);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void fillLayout(double allAmountDouble, String moneyString, double allCountDouble, String title, String visibleId, Boolean hasOrders) {
        // With AddToEndStrategy every fillLayout call stays queued, so a view attaching after two
        // calls receives both in sending order, and the second call's values are the ones left
        // showing.
        CardContactViewState.FillLayoutCommand command =
                        new CardContactViewState.FillLayoutCommand(allAmountDouble, moneyString, allCountDouble, title, visibleId, hasOrders);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.fillLayout(allAmountDouble, moneyString, allCountDouble, title, visibleId, hasOrders);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(Boolean canShow) {
        // Only the latest flag survives under AddToEndSingleStrategy: calls with true and then
        // false leave just false to replay.
        CardContactViewState.ShowLoadingCommand command =
                        new CardContactViewState.ShowLoadingCommand(canShow);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.showLoading(canShow);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void goToInvoiceActivity(ObdatorDetails contact) {
        // OneExecutionStateStrategy keeps the command only until a view has received it: an
        // attached view navigates at once, while with none attached the navigation waits and then
        // happens once.
        CardContactViewState.GoToInvoiceActivityCommand command =
                        new CardContactViewState.GoToInvoiceActivityCommand(contact);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.goToInvoiceActivity(contact);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initTransactions(String accountId, String title) {
        // Appended on each call, so replay repeats every accountId and title pair sent so far,
        // oldest first.
        CardContactViewState.InitTransactionsCommand command =
                        new CardContactViewState.InitTransactionsCommand(accountId, title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.initTransactions(accountId, title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void fillAdditionalSentLayout(String title, double sentAmountDouble, int sentCount) {
        // Like the other unannotated methods, every call is appended and replayed in sending
        // order.
        CardContactViewState.FillAdditionalSentLayoutCommand command =
                        new CardContactViewState.FillAdditionalSentLayoutCommand(title, sentAmountDouble, sentCount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.fillAdditionalSentLayout(title, sentAmountDouble, sentCount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void disableMenu() {
        // Like setupMenu, this uses SkipStrategy, so calls made while no view is attached are
        // dropped.
        CardContactViewState.DisableMenuCommand command =
                        new CardContactViewState.DisableMenuCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.disableMenu();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void fillAdditionalGetLayout(String title, double getAmountDouble, int getCount) {
        // Mirrors fillAdditionalSentLayout with the received-side values; two calls with counts 3
        // and then 5 are replayed as 3 and then 5.
        CardContactViewState.FillAdditionalGetLayoutCommand command =
                        new CardContactViewState.FillAdditionalGetLayoutCommand(title, getAmountDouble, getCount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.fillAdditionalGetLayout(title, getAmountDouble, getCount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideWarning() {
        // HideWarningCommand is a different command from ShowWarningCommand, so neither replaces
        // the other. showWarning("A") then hideWarning() queues both, and a replay shows A and
        // then hides it. showWarning("A"), hideWarning(), showWarning("B") leaves only the hide
        // and B queued, so a replay ends with B visible.
        CardContactViewState.HideWarningCommand command =
                        new CardContactViewState.HideWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.hideWarning();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCheckResult(String title, NotificationBannerView.NotificationType type, String text) {
        // The title and text parameters fill the interface's result and details positions
        // unchanged; as a one-shot command, the result reaches a view once and is not shown again
        // on reattach.
        CardContactViewState.ShowCheckResultCommand command =
                        new CardContactViewState.ShowCheckResultCommand(title, type, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.showCheckResult(title, type, text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showJalsaLiaButton() {
        // Also one-shot: once delivered, a view attaching later does not receive the button call
        // again.
        CardContactViewState.ShowJalsaLiaButtonCommand command =
                        new CardContactViewState.ShowJalsaLiaButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CardContactView view : views) {
            view.showJalsaLiaButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Snapshot of fillLayout's six arguments; apply replays them in the same order to a view that
     * attaches after the original call.
     */
    public class FillLayoutCommand extends ViewCommand<CardContactView> {
        public final double allAmountDouble;
        public final String moneyString;
        public final double allCountDouble;
        public final String title;
        public final String visibleId;
        public final Boolean hasOrders;
        FillLayoutCommand(double allAmountDouble, String moneyString, double allCountDouble, String title, String visibleId, Boolean hasOrders) {
            // viewCommands reads the strategy class set here, not the interface annotation, when
            // it queues this command.
            super("fillLayout", AddToEndStrategy.class);
            this.allAmountDouble = allAmountDouble;
            this.moneyString = moneyString;
            this.allCountDouble = allCountDouble;
            this.title = title;
            this.visibleId = visibleId;
            this.hasOrders = hasOrders;
        }

        @Override
        public void apply(CardContactView view) {
            view.fillLayout(allAmountDouble, moneyString, allCountDouble, title, visibleId, hasOrders);
        }
    }

    public class SetupMenuCommand extends ViewCommand<CardContactView> {
        public final Boolean canShowMenu;
        SetupMenuCommand(Boolean canShowMenu) {
            super("setupMenu", SkipStrategy.class);
            this.canShowMenu = canShowMenu;
        }

        @Override
        public void apply(CardContactView view) {
            view.setupMenu(canShowMenu);
        }
    }

    public class DisableMenuCommand extends ViewCommand<CardContactView> {
        DisableMenuCommand() {
            super("disableMenu", SkipStrategy.class);
        }

        @Override
        public void apply(CardContactView view) {
            view.disableMenu();
        }
    }

    public class FillAdditionalGetLayoutCommand extends ViewCommand<CardContactView> {
        public final String title;
        public final double getAmountDouble;
        public final int getCount;
        FillAdditionalGetLayoutCommand(String title, double getAmountDouble, int getCount) {
            super("fillAdditionalGetLayout", AddToEndStrategy.class);
            this.title = title;
            this.getAmountDouble = getAmountDouble;
            this.getCount = getCount;
        }

        @Override
        public void apply(CardContactView view) {
            view.fillAdditionalGetLayout(title, getAmountDouble, getCount);
        }
    }

    /**
     * Holds the sent-side title, amount and count exactly as passed, with the amount as a double
     * and the count as an int and no formatting applied.
     */
    public class FillAdditionalSentLayoutCommand extends ViewCommand<CardContactView> {
        public final String title;
        public final double sentAmountDouble;
        public final int sentCount;
        FillAdditionalSentLayoutCommand(String title, double sentAmountDouble, int sentCount) {
            super("fillAdditionalSentLayout", AddToEndStrategy.class);
            this.title = title;
            this.sentAmountDouble = sentAmountDouble;
            this.sentCount = sentCount;
        }

        @Override
        public void apply(CardContactView view) {
            view.fillAdditionalSentLayout(title, sentAmountDouble, sentCount);
        }
    }

    /**
     * Stores the ObdatorDetails reference as given, with no copy taken, so a replay delivers the
     * same instance the presenter passed.
     */
    public class GoToInvoiceActivityCommand extends ViewCommand<CardContactView> {
        public final ObdatorDetails contact;
        GoToInvoiceActivityCommand(ObdatorDetails contact) {
            super("goToInvoiceActivity", OneExecutionStateStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(CardContactView view) {
            view.goToInvoiceActivity(contact);
        }
    }

    public class ShowWarningCommand extends ViewCommand<CardContactView> {
        public final String text;
        ShowWarningCommand(String text) {
            super("showWarning", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(CardContactView view) {
            view.showWarning(text);
        }
    }

    public class InitTransactionsCommand extends ViewCommand<CardContactView> {
        public final String accountId;
        public final String title;
        InitTransactionsCommand(String accountId, String title) {
            super("initTransactions", AddToEndStrategy.class);
            this.accountId = accountId;
            this.title = title;
        }

        @Override
        public void apply(CardContactView view) {
            view.initTransactions(accountId, title);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CardContactView> {
        /**
         * canShow is a boxed Boolean, so a null passes through to the view unchanged.
         */
        public final Boolean canShow;
        ShowLoadingCommand(Boolean canShow) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.canShow = canShow;
        }

        @Override
        public void apply(CardContactView view) {
            view.showLoading(canShow);
        }
    }

    public class ShowCheckResultCommand extends ViewCommand<CardContactView> {
        public final String title;
        public final NotificationBannerView.NotificationType type;
        public final String text;
        ShowCheckResultCommand(String title, NotificationBannerView.NotificationType type, String text) {
            super("showCheckResult", OneExecutionStateStrategy.class);
            this.title = title;
            this.type = type;
            this.text = text;
        }

        @Override
        public void apply(CardContactView view) {
            view.showCheckResult(title, type, text);
        }
    }

    /**
     * Carries no data; its class alone identifies it when AddToEndSingleStrategy removes earlier
     * copies.
     */
    public class HideWarningCommand extends ViewCommand<CardContactView> {
        HideWarningCommand() {
            super("hideWarning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardContactView view) {
            view.hideWarning();
        }
    }

    public class ShowJalsaLiaButtonCommand extends ViewCommand<CardContactView> {
        ShowJalsaLiaButtonCommand() {
            super("showJalsaLiaButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardContactView view) {
            view.showJalsaLiaButton();
        }
    }
}
