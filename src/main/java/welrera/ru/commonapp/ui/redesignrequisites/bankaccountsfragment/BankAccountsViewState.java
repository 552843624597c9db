/*
 * Moxy view state for the bank accounts screen that sits between the presenter and any attached
 * BankAccountsView. Every view method follows the same steps: wrap the arguments in a command
 * object, hand it to viewCommands.beforeApply, forward the call to each attached view, then pass
 * the command to afterApply. The command's strategy decides what stays queued for views that
 * attach later. AddToEndStrategy keeps every call, AddToEndSingleStrategy keeps only the latest
 * command of the same class, SkipStrategy keeps nothing, and OneExecutionStateStrategy drops the
 * command once it has been applied. Each command's apply calls the same view method with the
 * stored arguments in their original order.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment;

import kotlin.Unit;

import android.content.Context;

import java.util.ArrayList;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2;
import welrera.ru.repository.bankaccounts.datamodel.BankCard;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import kotlin.jvm.functions.Function1;

/**
 * Command class names and tags do not follow the view methods they record; for example,
 * showEmptyState is stored as HideSearchBarCommand with tag hideSearchBar. Match a command to its
 * method by the call inside apply, not by its name.
 */
public class BankAccountsViewState extends MvpViewState<BankAccountsView> implements BankAccountsView {

    /**
     * Every method below follows this pattern. beforeApply queues the command first, so a call
     * made while no view is attached is still kept for replay. hasNotView then returns early,
     * which skips both delivery and afterApply. Here the function is stored unchanged in
     * ShowCreditLineActionCommand, and under AddToEndStrategy every call stays queued.
     */
    @Override
    public void showWithContext(Function1<? super Context, Unit> showAction) {
        ShowCreditLineActionCommand ShowCreditLineActionCommand = new ShowCreditLineActionCommand(showAction);
        viewCommands.beforeApply(ShowCreditLineActionCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showWithContext(showAction);
        }

        viewCommands.afterApply(ShowCreditLineActionCommand);
    }

    /**
     * Queued as InitDepositActionsCommand with AddToEndStrategy, so calls for two different
     * accounts are both replayed, in order, to a newly attached view.
     */
    @Override
    public void showBankAccountDetails(BankAccount2 bankAccount) {
        InitDepositActionsCommand InitDepositActionsCommand = new InitDepositActionsCommand(bankAccount);
        viewCommands.beforeApply(InitDepositActionsCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showBankAccountDetails(bankAccount);
        }

        viewCommands.afterApply(InitDepositActionsCommand);
    }

    /**
     * Stored as HideSearchBarCommand. AddToEndStrategy keeps every call, so three empty-state
     * calls replay as three showEmptyState calls.
     */
    @Override
    public void showEmptyState() {
        HideSearchBarCommand HideSearchBarCommand = new HideSearchBarCommand();
        viewCommands.beforeApply(HideSearchBarCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(HideSearchBarCommand);
    }

    /**
     * Stored as InitPhysicalCardCommand and kept for every call. The command holds the account
     * reference rather than a copy, so later changes to that object show on replay.
     */
    @Override
    public void showAccountCard(BankAccount2 bankAccount) {
        InitPhysicalCardCommand InitPhysicalCardCommand = new InitPhysicalCardCommand(bankAccount);
        viewCommands.beforeApply(InitPhysicalCardCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showAccountCard(bankAccount);
        }

        viewCommands.afterApply(InitPhysicalCardCommand);
    }

    /**
     * Both arguments go into one InitDefaultActionsCommand and are replayed together, so the flag
     * a late view receives always arrives with the account it was passed with.
     */
    @Override
    public void showAccountState(BankAccount2 bankAccount, boolean isCurrentCardsWithDetails) {
        InitDefaultActionsCommand InitDefaultActionsCommand = new InitDefaultActionsCommand(bankAccount, isCurrentCardsWithDetails);
        viewCommands.beforeApply(InitDefaultActionsCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showAccountState(bankAccount, isCurrentCardsWithDetails);
        }

        viewCommands.afterApply(InitDefaultActionsCommand);
    }

    /**
     * Recorded as ShowSearchBarCommand under AddToEndStrategy. Each hideDialog call stays queued
     * and is replayed in its position among the other kept commands.
     */
    @Override
    public void hideDialog() {
        ShowSearchBarCommand ShowSearchBarCommand = new ShowSearchBarCommand();
        viewCommands.beforeApply(ShowSearchBarCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(ShowSearchBarCommand);
    }

    /**
     * SkipStrategy never stores the command. With no view attached the notice is lost, and a view
     * attached later never sees it.
     */
    @Override
    public void showNotice(String message, String arg) {
        InitTransactionsViewCommand InitTransactionsViewCommand = new InitTransactionsViewCommand(message, arg);
        viewCommands.beforeApply(InitTransactionsViewCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showNotice(message, arg);
        }

        viewCommands.afterApply(InitTransactionsViewCommand);
    }

    /**
     * Also SkipStrategy, through ShowOverdraftFragmentCommand. clearContent reaches only the views
     * attached at the moment of the call and leaves the replay queue unchanged.
     */
    @Override
    public void clearContent() {
        ShowOverdraftFragmentCommand ShowOverdraftFragmentCommand = new ShowOverdraftFragmentCommand();
        viewCommands.beforeApply(ShowOverdraftFragmentCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.clearContent();
        }

        viewCommands.afterApply(ShowOverdraftFragmentCommand);
    }

    /**
     * Stored as InitForeignActionsCommand with every call kept, so replay passes each selected
     * account in turn and ends with the latest one.
     */
    @Override
    public void showSelectedAccount(BankAccount2 selectedAccount) {
        InitForeignActionsCommand InitForeignActionsCommand = new InitForeignActionsCommand(selectedAccount);
        viewCommands.beforeApply(InitForeignActionsCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showSelectedAccount(selectedAccount);
        }

        viewCommands.afterApply(InitForeignActionsCommand);
    }

    /**
     * SkipStrategy again: the value passed here is not replayed, so a view created after this call
     * never receives it.
     */
    @Override
    public void showTitle(String creditLineId) {
        ShowCreditLineActivityCommand ShowCreditLineActivityCommand = new ShowCreditLineActivityCommand(creditLineId);
        viewCommands.beforeApply(ShowCreditLineActivityCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showTitle(creditLineId);
        }

        viewCommands.afterApply(ShowCreditLineActivityCommand);
    }

    /**
     * AddToEndSingleStrategy: a new InitCardsViewCommand removes the earlier one and goes to the
     * end of the queue, so after lists A then B only B is replayed. The list is kept by reference,
     * so edits to it after the call show up on replay.
     */
    @Override
    public void showAccounts(ArrayList<BankCard> bankAccounts) {
        InitCardsViewCommand InitCardsViewCommand = new InitCardsViewCommand(bankAccounts);
        viewCommands.beforeApply(InitCardsViewCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showAccounts(bankAccounts);
        }

        viewCommands.afterApply(InitCardsViewCommand);
    }

    /**
     * Queued as InitCardActionsCommand under AddToEndStrategy; each call is kept and replayed in
     * order.
     */
    @Override
    public void showAccountInfo(BankAccount2 bankAccount2) {
        InitCardActionsCommand InitCardActionsCommand = new InitCardActionsCommand(bankAccount2);
        viewCommands.beforeApply(InitCardActionsCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showAccountInfo(bankAccount2);
        }

        viewCommands.afterApply(InitCardActionsCommand);
    }

    /**
     * Only one SetRefillBySbpAvailableCommand stays queued. After (true, false, false) and then
     * (false, true, true), only the second triple is replayed.
     */
    @Override
    public void setButtonsEnabled(boolean isSbpEnabled, boolean isCardEnabled, boolean isForeignRUBEnabled) {
        SetRefillBySbpAvailableCommand SetRefillBySbpAvailableCommand = new SetRefillBySbpAvailableCommand(isSbpEnabled, isCardEnabled, isForeignRUBEnabled);
        viewCommands.beforeApply(SetRefillBySbpAvailableCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.setButtonsEnabled(isSbpEnabled, isCardEnabled, isForeignRUBEnabled);
        }

        viewCommands.afterApply(SetRefillBySbpAvailableCommand);
    }

    /**
     * Kept as SetTitleCommand under AddToEndStrategy, so every text is replayed in call order, not
     * just the latest one.
     */
    @Override
    public void showRequisitesText(String requisitesText) {
        SetTitleCommand SetTitleCommand = new SetTitleCommand(requisitesText);
        viewCommands.beforeApply(SetTitleCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showRequisitesText(requisitesText);
        }

        viewCommands.afterApply(SetTitleCommand);
    }

    /**
     * AddToEndSingleStrategy keeps only the latest error. A view attached after two failures is
     * shown the second Throwable once. No other method in this class removes it, so it keeps being
     * replayed until another showError replaces it.
     */
    @Override
    public void showError(Throwable e) {
        ShowLoadingErrorCommand ShowLoadingErrorCommand = new ShowLoadingErrorCommand(e);
        viewCommands.beforeApply(ShowLoadingErrorCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showError(e);
        }

        viewCommands.afterApply(ShowLoadingErrorCommand);
    }

    /**
     * The message and caller are stored in InitSearchBoxCommand fields named query and hint. apply
     * passes them back in the same order, so replay matches the original call.
     */
    @Override
    public void showMessage(String message, String caller) {
        InitSearchBoxCommand InitSearchBoxCommand = new InitSearchBoxCommand(message, caller);
        viewCommands.beforeApply(InitSearchBoxCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showMessage(message, caller);
        }

        viewCommands.afterApply(InitSearchBoxCommand);
    }

    /**
     * showLoader keeps only its latest command, while hideLoader below keeps every call. For
     * example, the sequence show, hide, show leaves the relative order [hide, show], so a late
     * view ends with the loader shown. The sequence show, hide, show, hide leaves [hide, show,
     * hide] and ends hidden.
     */
    @Override
    public void showLoader() {
        ShowLoaderCommand ShowLoaderCommand = new ShowLoaderCommand();
        viewCommands.beforeApply(ShowLoaderCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(ShowLoaderCommand);
    }

    /**
     * Recorded as CloseActivityCommand under AddToEndStrategy; see showLoader for how the two
     * commands interleave on replay.
     */
    @Override
    public void hideLoader() {
        CloseActivityCommand CloseActivityCommand = new CloseActivityCommand();
        viewCommands.beforeApply(CloseActivityCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.hideLoader();
        }

        viewCommands.afterApply(CloseActivityCommand);
    }

    /**
     * SkipStrategy: this confirmation goes only to views attached now and is not kept for later
     * ones.
     */
    @Override
    public void showConfirmation(String message, String comment, boolean showOutputInfo) {
        InitTransactionsViewPageCommand InitTransactionsViewPageCommand = new InitTransactionsViewPageCommand(message, comment, showOutputInfo);
        viewCommands.beforeApply(InitTransactionsViewPageCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showConfirmation(message, comment, showOutputInfo);
        }

        viewCommands.afterApply(InitTransactionsViewPageCommand);
    }

    /**
     * token, title and additional are stored as title, subtitle and description in
     * FillHeaderCommand and replayed in that same order. AddToEndStrategy keeps every call.
     */
    @Override
    public void showRequisites(String token, String title, String additional) {
        FillHeaderCommand FillHeaderCommand = new FillHeaderCommand(token, title, additional);
        viewCommands.beforeApply(FillHeaderCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showRequisites(token, title, additional);
        }

        viewCommands.afterApply(FillHeaderCommand);
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply.
     * With a view attached, the message is delivered once and not replayed. With no view attached,
     * the early return skips afterApply, so the command waits and is delivered once to the next
     * view that attaches.
     */
    @Override
    public void showToast(String message) {
        ShowCardsFragmentCommand ShowCardsFragmentCommand = new ShowCardsFragmentCommand(message);
        viewCommands.beforeApply(ShowCardsFragmentCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(ShowCardsFragmentCommand);
    }

    /**
     * Kept under AddToEndStrategy as InitExternalAccountViewCommand; every call is replayed in
     * order.
     */
    @Override
    public void showAccountOptions(BankAccount2 bankAccount) {
        InitExternalAccountViewCommand InitExternalAccountViewCommand = new InitExternalAccountViewCommand(bankAccount);
        viewCommands.beforeApply(InitExternalAccountViewCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showAccountOptions(bankAccount);
        }

        viewCommands.afterApply(InitExternalAccountViewCommand);
    }

    /**
     * All six arguments go into ShowLockedAccountViewCommand under the field names title,
     * subtitle, message, buttonTitle, phone and locked. apply passes them back by position, so
     * accountId returns as the first argument.
     */
    @Override
    public void showRequisitesDetails(String accountId, String title, String additionalInfo, String description, String phone, boolean isLocked) {
        ShowLockedAccountViewCommand ShowLockedAccountViewCommand = new ShowLockedAccountViewCommand(accountId, title, additionalInfo, description, phone, isLocked);
        viewCommands.beforeApply(ShowLockedAccountViewCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showRequisitesDetails(accountId, title, additionalInfo, description, phone, isLocked);
        }

        viewCommands.afterApply(ShowLockedAccountViewCommand);
    }

    /**
     * The action function is stored with id and title in ShowAdditionalCommand. Because every call
     * is kept, each function object stays referenced by the queue and is handed to a late view
     * again.
     */
    @Override
    public void showAdditional(String id, String title, Function1<? super Context, Unit> action) {
        ShowAdditionalCommand ShowAdditionalCommand = new ShowAdditionalCommand(id, title, action);
        viewCommands.beforeApply(ShowAdditionalCommand);
        if (hasNotView()) return;

        for (BankAccountsView view : views) {
            view.showAdditional(id, title, action);
        }

        viewCommands.afterApply(ShowAdditionalCommand);
    }

    /**
     * Each field receives the argument at the same position in showRequisitesDetails, whatever the
     * field's name.
     */
    public class ShowLockedAccountViewCommand extends ViewCommand<BankAccountsView> {
        public final String title;
        public final String subtitle;
        public final String message;
        public final String buttonTitle;
        public final String phone;
        public final boolean locked;

        ShowLockedAccountViewCommand(String _title, String _subtitle, String _message, String _buttonTitle, String _phone, boolean _locked) {
            super("showLockedAccountView", AddToEndStrategy.class);
            title = _title;
            subtitle = _subtitle;
            message = _message;
            buttonTitle = _buttonTitle;
            phone = _phone;
            locked = _locked;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showRequisitesDetails(title, subtitle, message, buttonTitle, phone, locked);
        }
    }

    /**
     * Holds the id as title and the title as subtitle; apply passes them back in the original
     * order.
     */
    public class ShowAdditionalCommand extends ViewCommand<BankAccountsView> {
        public final String title;
        public final String subtitle;
        public final Function1<? super Context, Unit> action;

        ShowAdditionalCommand(String _title, String _subtitle, Function1<? super Context, Unit> _action) {
            super("showAdditional", AddToEndStrategy.class);
            title = _title;
            subtitle = _subtitle;
            action = _action;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showAdditional(title, subtitle, action);
        }
    }

    /**
     * Carries the value given to showTitle. Under SkipStrategy it is built for delivery only and
     * is never kept in the queue.
     */
    public class ShowCreditLineActivityCommand extends ViewCommand<BankAccountsView> {
        public final String creditLineId;

        ShowCreditLineActivityCommand(String value) {
            super("showCreditLineActivity", SkipStrategy.class);
            creditLineId = value;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showTitle(creditLineId);
        }
    }

    /**
     * The two fields receive showNotice's message and arg, in that order.
     */
    public class InitTransactionsViewCommand extends ViewCommand<BankAccountsView> {
        public final String accountId;
        public final String filter;

        InitTransactionsViewCommand(String _accountId, String _filter) {
            super("initTransactionsView", SkipStrategy.class);
            accountId = _accountId;
            filter = _filter;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showNotice(accountId, filter);
        }
    }

    public class InitCardActionsCommand extends ViewCommand<BankAccountsView> {
        public final BankAccount2 bankAccount;

        InitCardActionsCommand(BankAccount2 _bankAccount) {
            super("initCardActions", AddToEndStrategy.class);
            bankAccount = _bankAccount;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showAccountInfo(bankAccount);
        }
    }

    /**
     * Every showError call creates an instance of this same class, which is what lets
     * AddToEndSingleStrategy replace the previously queued error.
     */
    public class ShowLoadingErrorCommand extends ViewCommand<BankAccountsView> {
        public final Throwable err;

        ShowLoadingErrorCommand(Throwable value) {
            super("showLoadingError", AddToEndSingleStrategy.class);
            err = value;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showError(err);
        }
    }

    /**
     * Keeps the function passed to showWithContext and hands that same object to the view on
     * replay.
     */
    public class ShowCreditLineActionCommand extends ViewCommand<BankAccountsView> {
        public final Function1<? super Context, Unit> action;

        ShowCreditLineActionCommand(Function1<? super Context, Unit> value) {
            super("showCreditLineAction", AddToEndStrategy.class);
            action = value;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showWithContext(action);
        }
    }

    /**
     * Takes no arguments; replaying it just calls showEmptyState again.
     */
    public class HideSearchBarCommand extends ViewCommand<BankAccountsView> {
        HideSearchBarCommand() {
            super("hideSearchBar", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showEmptyState();
        }
    }

    /**
     * Stores showConfirmation's message, comment and flag as accountId, pageKey and reversed, in
     * that order.
     */
    public class InitTransactionsViewPageCommand extends ViewCommand<BankAccountsView> {
        public final String accountId;
        public final String pageKey;
        public final boolean reversed;

        InitTransactionsViewPageCommand(String _accountId, String _pageKey, boolean _reversed) {
            super("initTransactionsViewPage", SkipStrategy.class);
            accountId = _accountId;
            pageKey = _pageKey;
            reversed = _reversed;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showConfirmation(accountId, pageKey, reversed);
        }
    }

    /**
     * Holds the message for showToast; OneExecutionStateStrategy makes it a one-time event rather
     * than lasting state.
     */
    public class ShowCardsFragmentCommand extends ViewCommand<BankAccountsView> {
        public final String cardsFilter;

        ShowCardsFragmentCommand(String value) {
            super("showCardsFragment", OneExecutionStateStrategy.class);
            cardsFilter = value;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showToast(cardsFilter);
        }
    }

    public class InitExternalAccountViewCommand extends ViewCommand<BankAccountsView> {
        public final BankAccount2 account;

        InitExternalAccountViewCommand(BankAccount2 _account) {
            super("initNonMobulbanklAccountView", AddToEndStrategy.class);
            account = _account;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showAccountOptions(account);
        }
    }

    public class InitSearchBoxCommand extends ViewCommand<BankAccountsView> {
        public final String query;
        public final String hint;

        InitSearchBoxCommand(String _query, String _hint) {
            super("initSearchBox", AddToEndStrategy.class);
            query = _query;
            hint = _hint;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showMessage(query, hint);
        }
    }

    public class InitDepositActionsCommand extends ViewCommand<BankAccountsView> {
        public final BankAccount2 bankAccount;

        InitDepositActionsCommand(BankAccount2 _bankAccount) {
            super("initDepositActions", AddToEndStrategy.class);
            bankAccount = _bankAccount;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showBankAccountDetails(bankAccount);
        }
    }

    /**
     * Calls hideLoader on apply. Because it is a different class from ShowLoaderCommand, a later
     * showLoader never removes a queued instance of it.
     */
    public class CloseActivityCommand extends ViewCommand<BankAccountsView> {
        CloseActivityCommand() {
            super("closeActivity", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.hideLoader();
        }
    }

    /**
     * At most one instance stays queued, since AddToEndSingleStrategy removes any earlier
     * InitCardsViewCommand.
     */
    public class InitCardsViewCommand extends ViewCommand<BankAccountsView> {
        public final ArrayList<BankCard> bankAccounts;

        InitCardsViewCommand(ArrayList<BankCard> _bankAccounts) {
            super("initCardsView", AddToEndSingleStrategy.class);
            bankAccounts = _bankAccounts;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showAccounts(bankAccounts);
        }
    }

    public class SetTitleCommand extends ViewCommand<BankAccountsView> {
        public final String title;

        SetTitleCommand(String _title) {
            super("setTitle", AddToEndStrategy.class);
            title = _title;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showRequisitesText(title);
        }
    }

    /**
     * Takes no arguments; replay calls hideDialog.
     */
    public class ShowSearchBarCommand extends ViewCommand<BankAccountsView> {
        ShowSearchBarCommand() {
            super("showSearchBar", AddToEndStrategy.class);
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.hideDialog();
        }
    }

    public class InitDefaultActionsCommand extends ViewCommand<BankAccountsView> {
        public final BankAccount2 bankAccount;
        public final boolean isCurrentCardsWithDetails;

        InitDefaultActionsCommand(BankAccount2 _bankAccount, boolean _isCurrentCardsWithDetails) {
            super("initDefaultActions", AddToEndStrategy.class);
            bankAccount = _bankAccount;
            isCurrentCardsWithDetails = _isCurrentCardsWithDetails;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showAccountState(bankAccount, isCurrentCardsWithDetails);
        }
    }

    /**
     * The three flags keep their order: SBP, card, then foreign RUB.
     */
    public class SetRefillBySbpAvailableCommand extends ViewCommand<BankAccountsView> {
        public final boolean sbpEnabled;
        public final boolean cardEnabled;
        public final boolean foreignEnabled;

        SetRefillBySbpAvailableCommand(boolean _sbpEnabled, boolean _cardEnabled, boolean _foreignEnabled) {
            super("setRefillBySbpAvailable", AddToEndSingleStrategy.class);
            sbpEnabled = _sbpEnabled;
            cardEnabled = _cardEnabled;
            foreignEnabled = _foreignEnabled;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.setButtonsEnabled(sbpEnabled, cardEnabled, foreignEnabled);
        }
    }

    /**
     * Built for each clearContent call but never stored, under SkipStrategy.
     */
    public class ShowOverdraftFragmentCommand extends ViewCommand<BankAccountsView> {
        ShowOverdraftFragmentCommand() {
            super("showOverdraftFragment", SkipStrategy.class);
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.clearContent();
        }
    }

    public class InitForeignActionsCommand extends ViewCommand<BankAccountsView> {
        public final BankAccount2 account;

        InitForeignActionsCommand(BankAccount2 _account) {
            super("initForeignActions", AddToEndStrategy.class);
            account = _account;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showSelectedAccount(account);
        }
    }

    public class FillHeaderCommand extends ViewCommand<BankAccountsView> {
        public final String title;
        public final String subtitle;
        public final String description;

        FillHeaderCommand(String _title, String _subtitle, String _description) {
            super("fillHeader", AddToEndStrategy.class);
            title = _title;
            subtitle = _subtitle;
            description = _description;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showRequisites(title, subtitle, description);
        }
    }

    /**
     * Holds no state of its own; AddToEndSingleStrategy keeps at most one instance queued.
     */
    public class ShowLoaderCommand extends ViewCommand<BankAccountsView> {
        ShowLoaderCommand() {
            super("showLoader", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showLoader();
        }
    }

    public class InitPhysicalCardCommand extends ViewCommand<BankAccountsView> {
        public final BankAccount2 bankAccount;

        InitPhysicalCardCommand(BankAccount2 _bankAccount) {
            super("initPhysicalCard", AddToEndStrategy.class);
            bankAccount = _bankAccount;
        }

        @Override
        public void apply(BankAccountsView viewImplementation) {
            viewImplementation.showAccountCard(bankAccount);
        }
    }
}
