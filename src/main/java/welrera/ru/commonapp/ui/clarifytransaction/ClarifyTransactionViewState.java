/*
 * Records every call a presenter makes on ClarifyTransactionView as a Moxy command, forwards it to
 * the attached views, and keeps enough of the queue to bring a view attached later up to date.
 * Each method builds its command, passes it to beforeApply, returns early when no view is
 * attached, calls the same method on each attached view, then calls afterApply. Every command
 * except ShowErrorCommand uses AddToEndSingleStrategy, so the latest call of each kind is replayed
 * on every attach; ShowErrorCommand, which carries showTransactionData, is one-execution and is
 * delivered once before being dropped.
 */
package welrera.ru.commonapp.ui.clarifytransaction;

import java.util.List;

import app.info.AdditionalInfoDto;

import app.payment3.ValidationError;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ClarifyTransactionViewState extends MvpViewState<ClarifyTransactionView> implements ClarifyTransactionView {

    @Override
    public void showLoading() {
        // Example: showLoading, hideLoading, showLoading with no view attached leaves
        // HideLoadingCommand then ShowLoadingCommand in the queue, since each class keeps only its
        // newest command. A view attaching afterwards therefore ends in the loading state.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // This does not remove a queued ShowLoadingCommand. The two are separate classes, so both
        // stay, ordered by their latest call.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showClarifyDialog(ClarifyReason reason, String title, String description, String agreeText, String cancelText) {
        // The reason and all four texts travel in one command, so a second showClarifyDialog
        // replaces the whole earlier set, not single fields.
        FillViewCommand fillViewCommand = new FillViewCommand(reason, title, description, agreeText, cancelText);
        viewCommands.beforeApply(fillViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showClarifyDialog(reason, title, description, agreeText, cancelText);
        }

        viewCommands.afterApply(fillViewCommand);
    }

    @Override
    public void closeScreen() {
        // closeScreen is kept under the tag showSuccess with a strategy that retains it, so every
        // view attached after this call is also asked to close.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.closeScreen();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    @Override
    public void showTransactionData(ValidationError error, String title, boolean allowEdit) {
        // This is the one-execution call here. With no view attached it waits for the first
        // attach, is applied once and is then removed, so it is not repeated on later attaches.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error, title, allowEdit);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showTransactionData(error, title, allowEdit);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The message is stored under the tag setPaymentPurpose and replayed through
        // showErrorMessage.
        SetPaymentPurposeCommand setPaymentPurposeCommand = new SetPaymentPurposeCommand(errorMessage);
        viewCommands.beforeApply(setPaymentPurposeCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showErrorMessage(errorMessage);
        }

        viewCommands.afterApply(setPaymentPurposeCommand);
    }

    @Override
    public void showInnError(String errorMessage) {
        // showInnError is recorded as SetObdatorNameCommand, and that command's apply calls
        // showInnError again, so replay reaches the same method even though the tag differs.
        SetObdatorNameCommand setObdatorNameCommand = new SetObdatorNameCommand(errorMessage);
        viewCommands.beforeApply(setObdatorNameCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showInnError(errorMessage);
        }

        viewCommands.afterApply(setObdatorNameCommand);
    }

    @Override
    public void showAccountError(String errorMessage) {
        // showAccountError is recorded as SetObdatorInnCommand, whose apply calls showAccountError
        // back with the stored message.
        SetObdatorInnCommand setObdatorInnCommand = new SetObdatorInnCommand(errorMessage);
        viewCommands.beforeApply(setObdatorInnCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showAccountError(errorMessage);
        }

        viewCommands.afterApply(setObdatorInnCommand);
    }

    @Override
    public void showMessage(String obdatorAccount) {
        // Kept as SetObdatorAccountCommand and replayed through showMessage; only the last message
        // remains for new views.
        SetObdatorAccountCommand setObdatorAccountCommand = new SetObdatorAccountCommand(obdatorAccount);
        viewCommands.beforeApply(setObdatorAccountCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showMessage(obdatorAccount);
        }

        viewCommands.afterApply(setObdatorAccountCommand);
    }

    @Override
    public void showProducts(List<AdditionalInfoDto> products) {
        // The command keeps the list reference it was given, so a replay shows the list as it is
        // at replay time, including any later changes made to it.
        ShowClarificationPaymentBannerCommand showClarificationPaymentBannerCommand = new ShowClarificationPaymentBannerCommand(products);
        viewCommands.beforeApply(showClarificationPaymentBannerCommand);

        if (hasNotView()) {
            return;
        }

        for (ClarifyTransactionView clarifyTransactionView : views) {
            clarifyTransactionView.showProducts(products);
        }

        viewCommands.afterApply(showClarificationPaymentBannerCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ClarifyTransactionView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ClarifyTransactionView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * positiveButton and negativeButton receive showClarifyDialog's agreeText and cancelText, and
     * apply passes them back in the same positions.
     */
    public class FillViewCommand extends ViewCommand<ClarifyTransactionView> {
        public final ClarifyReason reason;

        public final String title;

        public final String description;

        public final String positiveButton;

        public final String negativeButton;

        FillViewCommand(ClarifyReason reason, String title, String description, String positiveButton, String negativeButton) {
            super("fillView", AddToEndSingleStrategy.class);
            this.reason = reason;
            this.title = title;
            this.description = description;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showClarifyDialog(reason, title, description, positiveButton, negativeButton);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<ClarifyTransactionView> {
        ShowSuccessCommand() {
            super("showSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.closeScreen();
        }
    }

    /**
     * The fields error, message and retryable hold showTransactionData's error, title and
     * allowEdit, and are passed back to the view in that order.
     */
    public class ShowErrorCommand extends ViewCommand<ClarifyTransactionView> {
        public final ValidationError error;

        public final String message;

        public final boolean retryable;

        ShowErrorCommand(ValidationError error, String message, boolean retryable) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.message = message;
            this.retryable = retryable;
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showTransactionData(error, message, retryable);
        }
    }

    public class SetPaymentPurposeCommand extends ViewCommand<ClarifyTransactionView> {
        public final String message;

        SetPaymentPurposeCommand(String message) {
            // Stores showErrorMessage's text under the tag setPaymentPurpose; a newer command of
            // this class replaces it.
            super("setPaymentPurpose", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    public class SetObdatorInnCommand extends ViewCommand<ClarifyTransactionView> {
        public final String message;

        SetObdatorInnCommand(String message) {
            super("setObdatorInn", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showAccountError(message);
        }
    }

    public class SetObdatorAccountCommand extends ViewCommand<ClarifyTransactionView> {
        public final String message;

        SetObdatorAccountCommand(String message) {
            super("setObdatorAccount", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class SetObdatorNameCommand extends ViewCommand<ClarifyTransactionView> {
        public final String message;

        SetObdatorNameCommand(String message) {
            super("setObdatorName", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showInnError(message);
        }
    }

    public class ShowClarificationPaymentBannerCommand extends ViewCommand<ClarifyTransactionView> {
        public final List<AdditionalInfoDto> products;

        ShowClarificationPaymentBannerCommand(List<AdditionalInfoDto> products) {
            // Replayed through showProducts with the same list instance; an empty or null list is
            // forwarded unchanged.
            super("showClarificationPaymentBanner", AddToEndSingleStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(ClarifyTransactionView mvpView) {
            mvpView.showProducts(products);
        }
    }
}
