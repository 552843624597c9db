/*
 * Buffers and forwards every OpenCurrencyAccountView call, so a view that is detached or recreated
 * still gets the state it missed. Each overridden method wraps its arguments in a command and
 * passes it to viewCommands.beforeApply. It then calls the same method on every attached view and
 * finishes with afterApply. Each command's apply replays that one call later, when Moxy restores a
 * view. The strategy given to a command's constructor decides what stays queued:
 * AddToEndSingleStrategy keeps only the newest command of that class, and
 * OneExecutionStateStrategy removes the command once it has been applied.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo;
import welrera.ru.repository.bankaccounts.datamodel.ForeignName;
import ru.welrera.core.network.error.ApiError;

/**
 * Moxy view state: records each call as a command and forwards it to the attached views.
 **/
public class CurrencyAccountViewState extends MvpViewState<OpenCurrencyAccountView>
        implements OpenCurrencyAccountView {

    @Override
    public void setCreateButtonEnabled(boolean enabled) {
        // The flag is recorded before any view is touched, so a view attached later still receives
        // it. The command is AddToEndSingle: after setCreateButtonEnabled(false) and then
        // setCreateButtonEnabled(true) with no view attached, the next attach replays only true.
        SetForeignNameInputCommand command = new SetForeignNameInputCommand(enabled);
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply. A OneExecution command
        // therefore stays queued and reaches the first view that attaches, instead of being lost.
        if (hasNotView()) {
            return;
        }
        // views holds every currently attached view, and each one gets the call directly. The
        // queued command is only used for views that attach later.
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.setCreateButtonEnabled(enabled);
        }
        // afterApply lets the strategy prune the queue. AddToEndSingle leaves the command in
        // place, so it is replayed on every later attach.
        viewCommands.afterApply(command);
    }


    @Override
    public void showCurrencyAccountOpened() {
        // This is a one-shot notice: it goes to the views present now, or to the first view that
        // attaches, and is not repeated after that.
        ShowAttemptsExceededButtonCommand command = new ShowAttemptsExceededButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showCurrencyAccountOpened();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showCurrencySelectionError() {
        // Follows the same one-shot flow as showCurrencyAccountOpened, queued and replayed as
        // ShowSuspensionErrorCommand.
        ShowSuspensionErrorCommand command = new ShowSuspensionErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showCurrencySelectionError();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showProgress() {
        // showProgress is one-shot, so a view that attaches after it was delivered does not get it
        // back. setLoading is the AddToEndSingle path that survives a reattach.
        AnimateErrorSmsCodeCommand command = new AnimateErrorSmsCodeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setAgreementChecked(boolean checked) {
        // The checkbox state is AddToEndSingle, so only the latest checked value is kept in the
        // queue and replayed.
        ShowSuccessAccountOpeningCommand command = new ShowSuccessAccountOpeningCommand(checked);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.setAgreementChecked(checked);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showApiError(ApiError error) {
        // The ApiError stays referenced by the command until it is delivered. It is then dropped,
        // so a reattaching view does not show the same error again.
        ShowErrorNotificationCommand command = new ShowErrorNotificationCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showApiError(error);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showCurrencyAccountOpenError() {
        // One-shot like showCurrencyAccountOpened; the command carries no data.
        ShowSignerErrorCommand command = new ShowSignerErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showCurrencyAccountOpenError();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showCurrencyInfo(CurrencyInfo currencyInfo) {
        // Only the newest CurrencyInfo is kept. For example, selecting currency A and then B while
        // detached replays only B.
        ShowSelectedCurrencyCommand command = new ShowSelectedCurrencyCommand(currencyInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showCurrencyInfo(currencyInfo);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showConfirmDialog(String main_title, String sub_title) {
        // Both titles are captured, so a dialog requested while no view is attached is shown once,
        // on the next attach.
        ShowSmsSignViewCommand command = new ShowSmsSignViewCommand(main_title, sub_title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showConfirmDialog(main_title, sub_title);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showCurrencyAccountState(NewCurrencyAccountPresenter.ValidationResult validationResult) {
        // The latest ValidationResult replaces any earlier one in the queue, so a reattached view
        // shows only the current validation state.
        SetForeignValidationResultCommand command = new SetForeignValidationResultCommand(validationResult);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showCurrencyAccountState(validationResult);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showCurrencyAccountClosed(CurrencyInfo selectedCurrency) {
        // One-shot, carrying the selected currency and handled like the other notifications.
        ShowCurrenciesListScreenCommand command = new ShowCurrenciesListScreenCommand(selectedCurrency);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showCurrencyAccountClosed(selectedCurrency);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void setLoading(boolean loading) {
        // Worked case: calling setLoading(true) and then setLoading(false) while detached leaves a
        // single SetLoadingStateCommand(false), so the restored view does not stay in the loading
        // state.
        SetLoadingStateCommand command = new SetLoadingStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.setLoading(loading);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void hideProgress() {
        // hideProgress is one-shot. If a view reattaches after it ran, the hide is not replayed.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.hideProgress();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The flag goes through a OneExecution command, so, unlike setCreateButtonEnabled, it is
        // delivered once and not restored on later attaches.
        SetSmsViewLoadingCommand command = new SetSmsViewLoadingCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.setSubmitEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }


    /**
     * AddToEndSingleStrategy keeps this command queued, so every later attach re-applies
     * showFreeAccountingBanner.
     */
    @Override
    public void showFreeAccountingBanner() {
        ShowFreeAccountingBannerCommand command = new ShowFreeAccountingBannerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showFreeAccountingBanner();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showAccountInfo(ForeignName foreignName, String description) {
        // Name and description are captured together in one AddToEndSingle command, so each new
        // call replaces both values at once.
        SetForeignNameAndDescriptionCommand command = new SetForeignNameAndDescriptionCommand(foreignName, description);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OpenCurrencyAccountView openCurrencyAccountView : views) {
            openCurrencyAccountView.showAccountInfo(foreignName, description);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Replays showCurrencySelectionError. OneExecutionStateStrategy removes this command from the
     * queue after apply.
     */
    public class ShowSuspensionErrorCommand extends ViewCommand<OpenCurrencyAccountView> {
        ShowSuspensionErrorCommand() {
            // The first argument is the command's tag. Both strategies used in this class keep or
            // drop commands by class and by whether they have been applied, not by tag.
            super("showSuspensionError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showCurrencySelectionError();
        }
    }

    /**
     * Holds the loading flag for replay. Only the newest instance of this class stays queued.
     */
    public class SetLoadingStateCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final boolean loading;


        SetLoadingStateCommand(boolean loading) {
            super("setLoadingState", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.setLoading(loading);
        }
    }

    /**
     * Keeps the ApiError until a view receives it; the strategy then drops the command.
     */
    public class ShowErrorNotificationCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final ApiError error;


        ShowErrorNotificationCommand(ApiError error) {
            super("showErrorNotification", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showApiError( error);
        }
    }

    /**
     * Replays setCreateButtonEnabled with the captured flag. AddToEndSingle keeps a single
     * instance of it.
     */
    public class SetForeignNameInputCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final boolean enabled;


        SetForeignNameInputCommand(boolean enabled) {
            super("setForeignNameInput", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.setCreateButtonEnabled( enabled);
        }
    }

    /**
     * Stores the presenter's ValidationResult exactly as given and replays it through
     * showCurrencyAccountState.
     */
    public class SetForeignValidationResultCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final NewCurrencyAccountPresenter.ValidationResult validationResult;


        SetForeignValidationResultCommand(NewCurrencyAccountPresenter.ValidationResult validationResult) {
            super("setForeignValidationResult", AddToEndSingleStrategy.class);
            this.validationResult = validationResult;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showCurrencyAccountState( validationResult);
        }
    }

    /**
     * No arguments, so each replay calls showFreeAccountingBanner the same way.
     */
    public class ShowFreeAccountingBannerCommand extends ViewCommand<OpenCurrencyAccountView> {


        ShowFreeAccountingBannerCommand() {
            super("showFreeAccountingBanner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showFreeAccountingBanner();
        }
    }

    /**
     * Replays showAccountInfo with both values taken at call time.
     */
    public class SetForeignNameAndDescriptionCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final ForeignName foreignName;
        public final String description;


        /**
         * n becomes foreignName and s becomes description, in the same order showAccountInfo
         * receives them.
         */
        SetForeignNameAndDescriptionCommand(ForeignName n, String s) {
            super("setForeignNameAndDescription", AddToEndSingleStrategy.class);
            foreignName = n;
            description = s;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showAccountInfo(foreignName, description);
        }
    }


    /**
     * One-shot carrier for the confirm dialog titles; apply passes them in the order they were
     * received.
     */
    public class ShowSmsSignViewCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final String main_title, sub_title;


        ShowSmsSignViewCommand(String main_title, String sub_title) {
            super("showSmsSignView", OneExecutionStateStrategy.class);
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showConfirmDialog(main_title, sub_title);
        }
    }

    /**
     * Replays showCurrencyInfo with the last CurrencyInfo queued.
     */
    public class ShowSelectedCurrencyCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final CurrencyInfo currencyInfo;


        ShowSelectedCurrencyCommand(CurrencyInfo info) {
            super("showSelectedCurrency", AddToEndSingleStrategy.class);
            this.currencyInfo = info;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showCurrencyInfo(currencyInfo);
        }
    }

    /**
     * Replays showCurrencyAccountClosed once, with the currency captured at call time.
     */
    public class ShowCurrenciesListScreenCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final CurrencyInfo selectedCurrency;


        ShowCurrenciesListScreenCommand(CurrencyInfo selectedCurrency) {
            super("showCurrenciesListScreen", OneExecutionStateStrategy.class);
            this.selectedCurrency = selectedCurrency;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showCurrencyAccountClosed(selectedCurrency);
        }
    }

    /**
     * Replays hideProgress once; it carries no state.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<OpenCurrencyAccountView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.hideProgress();
        }
    }


    /**
     * Replays showCurrencyAccountOpenError once; it carries no state.
     */
    public class ShowSignerErrorCommand extends ViewCommand<OpenCurrencyAccountView> {
        ShowSignerErrorCommand() {
            super("showSignerError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showCurrencyAccountOpenError();
        }
    }

    /**
     * The field named loading holds the flag given to setSubmitEnabled, and apply passes it
     * through unchanged.
     */
    public class SetSmsViewLoadingCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final boolean loading;


        SetSmsViewLoadingCommand(boolean loading) {
            super("setSmsViewLoading", OneExecutionStateStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.setSubmitEnabled( loading);
        }
    }

    /**
     * Replays setAgreementChecked with the captured value; the newest instance replaces older
     * ones.
     */
    public class ShowSuccessAccountOpeningCommand extends ViewCommand<OpenCurrencyAccountView> {
        public final boolean checked;


        ShowSuccessAccountOpeningCommand(boolean checked) {
            super("showSuccessAccountOpening", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.setAgreementChecked(checked);
        }
    }

    /**
     * Replays showProgress once and holds no data.
     */
    public class AnimateErrorSmsCodeCommand extends ViewCommand<OpenCurrencyAccountView> {


        AnimateErrorSmsCodeCommand() {
            super("animateErrorSmsCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showProgress();
        }
    }

    /**
     * Replays showCurrencyAccountOpened once and holds no data.
     */
    public class ShowAttemptsExceededButtonCommand extends ViewCommand<OpenCurrencyAccountView> {


        ShowAttemptsExceededButtonCommand() {
            super("showAttemptsExceededButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenCurrencyAccountView view) {
            view.showCurrencyAccountOpened();
        }
    }
}
