/*
 * Sits between a presenter and its PaymentView instances. Each PaymentView method builds a command
 * object holding its arguments, registers it with the inherited viewCommands queue, forwards the
 * call to every attached view, and then reports it as applied. The order matters: beforeApply
 * stores the command according to its strategy even when no view is attached, and the early return
 * skips afterApply, so the command waits to be replayed through apply when a view attaches. Each
 * command's strategy matches the annotation on the PaymentView method, or AddToEndStrategy where
 * there is none, and its tag string names it within the queue.
 */
package payment.view;

import java.util.List;

import app.account.IncomeType;
import app.dto.payment.PaymentPurposeHint;
import bank.recognition.RecognizedField;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.repository.newPayment.PaymentPurpose;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * When a view attaches, the queue calls apply on each stored command in stored order, so the new
 * view rebuilds the screen from the calls it missed; apply is also the only place that replay
 * reaches the view.
 */
public class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {

    @Override
    public void showIncomeTypeCodeField() {
        // The command is built before the view check so that it can be queued even when no view
        // exists yet.
        ShowIncomeTypeCodeFieldCommand command = new ShowIncomeTypeCodeFieldCommand();
        // AddToEndStrategy appends every call with no filtering, so show and hide calls for the
        // same field pile up side by side in the queue.
        viewCommands.beforeApply(command);

        // With no view attached the method returns after queuing and afterApply is never called;
        // the command reaches a view later only through replay.
        if (hasNotView()) {
            return;
        }
        // Each currently attached view is called directly here; the stored command object is not
        // used for this live delivery.
        for (PaymentView view : views) {
            view.showIncomeTypeCodeField();
        }
        // For AddToEndStrategy this leaves the queue unchanged, so the command stays and is
        // replayed again on every later attach.
        viewCommands.afterApply(command);
    }

    /**
     * Carries no arguments, only its tag and strategy.
     */
    public class ShowIncomeTypeCodeFieldCommand extends ViewCommand<PaymentView> {
        ShowIncomeTypeCodeFieldCommand() {
            // Example: showIncomeTypeCodeField followed by hideIncomeTypeCodeField keeps both
            // commands; a view attached afterwards replays show and then hide and ends with the
            // field hidden.
            super("showIncomeTypeCodeField", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.showIncomeTypeCodeField();
        }
    }

    @Override
    public void setNdsText(String text) {
        // Example: three calls with texts A, B and C leave three commands queued; a new view
        // receives all three in that order and ends showing C.
        SetNdsTextCommand command = new SetNdsTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setNdsText(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetNdsTextCommand extends ViewCommand<PaymentView> {
        /**
         * Held unchanged for as long as the command sits in the queue, and handed to every view
         * that replays it.
         */
        public final String text;

        SetNdsTextCommand(String text) {
            super("setNdsText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PaymentView view) {
            view.setNdsText(text);
        }
    }

    @Override
    public void showNdsDropDown(boolean visible) {
        // Each call adds one command, so the queue grows by one entry per toggle.
        ShowNdsDropDownCommand command = new ShowNdsDropDownCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showNdsDropDown(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowNdsDropDownCommand extends ViewCommand<PaymentView> {
        public final boolean visible;

        ShowNdsDropDownCommand(boolean visible) {
            // Because every call is kept, toggling true and then false replays both values in that
            // order and the dropdown ends hidden.
            super("showNdsDropDown", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PaymentView view) {
            view.showNdsDropDown(visible);
        }
    }

    @Override
    public void highlightInvalidFields(List<RecognizedField> invalidFields) {
        // The same list object goes to the live views and into the queued command.
        HighlightInvalidFieldsCommand command = new HighlightInvalidFieldsCommand(invalidFields);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.highlightInvalidFields(invalidFields);
        }
        viewCommands.afterApply(command);
    }

    public class HighlightInvalidFieldsCommand extends ViewCommand<PaymentView> {
        /**
         * Holds the reference passed in with no copy made here, so replay hands a later view that
         * same list object as it is at replay time.
         */
        public final List<RecognizedField> invalidFields;

        HighlightInvalidFieldsCommand(List<RecognizedField> invalidFields) {
            super("highlightInvalidFields", AddToEndStrategy.class);
            this.invalidFields = invalidFields;
        }

        @Override
        public void apply(PaymentView view) {
            view.highlightInvalidFields(invalidFields);
        }
    }

    @Override
    public void setAmount(String amount) {
        // The amount is kept as a String and passed through without parsing or formatting in this
        // class.
        SetAmountCommand command = new SetAmountCommand(amount);
        // Under OneExecutionStateStrategy the command is appended here, and the afterApply below
        // removes it once the attached views have received it.
        viewCommands.beforeApply(command);

        // With no view present this return leaves the amount queued; the next attached view gets
        // it once, and the command is then removed from the queue.
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setAmount(amount);
        }
        viewCommands.afterApply(command);
    }

    public class SetAmountCommand extends ViewCommand<PaymentView> {
        public final String amount;

        SetAmountCommand(String amount) {
            // Example: setAmount with 100 and then 200, both made while no view is attached, stay
            // queued as two entries because this strategy does not replace earlier ones; the next
            // view receives 100 and then 200.
            super("setAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(PaymentView view) {
            view.setAmount(amount);
        }
    }

    @Override
    public void setPaymentPurpose(PaymentPurpose paymentPurpose) {
        SetPaymentPurposeCommand command = new SetPaymentPurposeCommand(paymentPurpose);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setPaymentPurpose(paymentPurpose);
        }
        viewCommands.afterApply(command);
    }

    public class SetPaymentPurposeCommand extends ViewCommand<PaymentView> {
        public final PaymentPurpose paymentPurpose;

        SetPaymentPurposeCommand(PaymentPurpose paymentPurpose) {
            // Every purpose set is kept; the last one in the queue decides what a newly attached
            // view finally shows.
            super("setPaymentPurpose", AddToEndStrategy.class);
            this.paymentPurpose = paymentPurpose;
        }

        @Override
        public void apply(PaymentView view) {
            view.setPaymentPurpose(paymentPurpose);
        }
    }

    @Override
    public void setNextButtonEnabled(Boolean enabled) {
        SetNextButtonEnabledCommand command = new SetNextButtonEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setNextButtonEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    public class SetNextButtonEnabledCommand extends ViewCommand<PaymentView> {
        /**
         * A boxed Boolean, so null is stored and forwarded unchanged; this class supplies no
         * default value.
         */
        public final Boolean enabled;

        SetNextButtonEnabledCommand(Boolean enabled) {
            super("setNextButtonEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PaymentView view) {
            view.setNextButtonEnabled(enabled);
        }
    }

    @Override
    public void setOwnAmount(String ownAmount) {
        // AddToEndSingleStrategy first removes any queued command carrying the same tag and then
        // appends this one, so the queue holds at most one own amount.
        SetOwnAmountCommand command = new SetOwnAmountCommand(ownAmount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setOwnAmount(ownAmount);
        }
        viewCommands.afterApply(command);
    }

    public class SetOwnAmountCommand extends ViewCommand<PaymentView> {
        public final String ownAmount;

        SetOwnAmountCommand(String ownAmount) {
            // The tag setOwnAmount is what the replacement matches on; changing it changes which
            // earlier entries are dropped. Example: own amounts 10 then 20 leave only 20 for a new
            // view.
            super("setOwnAmount", AddToEndSingleStrategy.class);
            this.ownAmount = ownAmount;
        }

        @Override
        public void apply(PaymentView view) {
            view.setOwnAmount(ownAmount);
        }
    }

    @Override
    public void setDocNumber(String docNumber) {
        SetDocNumberCommand command = new SetDocNumberCommand(docNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setDocNumber(docNumber);
        }
        viewCommands.afterApply(command);
    }

    public class SetDocNumberCommand extends ViewCommand<PaymentView> {
        public final String docNumber;

        SetDocNumberCommand(String docNumber) {
            // Every document number set is queued, and replay delivers them all in order, so the
            // last one wins on screen.
            super("setDocNumber", AddToEndStrategy.class);
            this.docNumber = docNumber;
        }

        @Override
        public void apply(PaymentView view) {
            view.setDocNumber(docNumber);
        }
    }

    @Override
    public void setAttentionEmail(String attentionEmail) {
        SetAttentionEmailCommand command = new SetAttentionEmailCommand(attentionEmail);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setAttentionEmail(attentionEmail);
        }
        viewCommands.afterApply(command);
    }

    public class SetAttentionEmailCommand extends ViewCommand<PaymentView> {
        public final String attentionEmail;

        SetAttentionEmailCommand(String attentionEmail) {
            // Kept like the other AddToEnd commands: each email set is replayed to a newly
            // attached view in call order.
            super("setAttentionEmail", AddToEndStrategy.class);
            this.attentionEmail = attentionEmail;
        }

        @Override
        public void apply(PaymentView view) {
            view.setAttentionEmail(attentionEmail);
        }
    }

    @Override
    public void showAttentionView(boolean visible) {
        ShowAttentionViewCommand command = new ShowAttentionViewCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showAttentionView(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAttentionViewCommand extends ViewCommand<PaymentView> {
        public final boolean visible;

        ShowAttentionViewCommand(boolean visible) {
            // Pairs its visibility flag with setAttentionEmail and setAttentionMessage under
            // separate tags, so a replay restores each of them in its own call order.
            super("showAttentionView", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PaymentView view) {
            view.showAttentionView(visible);
        }
    }

    @Override
    public void setOwnAndCreditEnabled(boolean enabled) {
        SetOwnAndCreditEnabledCommand command = new SetOwnAndCreditEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setOwnAndCreditEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    public class SetOwnAndCreditEnabledCommand extends ViewCommand<PaymentView> {
        public final boolean enabled;

        SetOwnAndCreditEnabledCommand(boolean enabled) {
            // Each enabled or disabled state is kept, so a later view passes through every change
            // before landing on the last one.
            super("setOwnAndCreditEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PaymentView view) {
            view.setOwnAndCreditEnabled(enabled);
        }
    }

    @Override
    public void setIncomeTypeCode(IncomeType incomeTypeCode) {
        SetIncomeTypeCodeCommand command = new SetIncomeTypeCodeCommand(incomeTypeCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setIncomeTypeCode(incomeTypeCode);
        }
        viewCommands.afterApply(command);
    }

    public class SetIncomeTypeCodeCommand extends ViewCommand<PaymentView> {
        /**
         * Stored as the IncomeType object passed in and forwarded to views as is, including null.
         */
        public final IncomeType incomeTypeCode;

        SetIncomeTypeCodeCommand(IncomeType incomeTypeCode) {
            // Kept in the queue independently of showIncomeTypeCodeField and
            // hideIncomeTypeCodeField, so replay sets the code whether or not the field ends up
            // visible.
            super("setIncomeTypeCode", AddToEndStrategy.class);
            this.incomeTypeCode = incomeTypeCode;
        }

        @Override
        public void apply(PaymentView view) {
            view.setIncomeTypeCode(incomeTypeCode);
        }
    }

    @Override
    public void showExtendedPurposeExampleDialog(PaymentPurposeHint purpose) {
        ShowExtendedPurposeExampleDialogCommand command = new ShowExtendedPurposeExampleDialogCommand(purpose);
        // SkipStrategy stores nothing here, so the dialog is offered only to the views attached at
        // this moment.
        viewCommands.beforeApply(command);

        // With no view attached the call is simply lost: nothing was queued, so there is nothing
        // to replay later.
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showExtendedPurposeExampleDialog(purpose);
        }
        viewCommands.afterApply(command);
    }

    public class ShowExtendedPurposeExampleDialogCommand extends ViewCommand<PaymentView> {
        public final PaymentPurposeHint purpose;

        ShowExtendedPurposeExampleDialogCommand(PaymentPurposeHint purpose) {
            // No queue entry exists for this tag, so afterApply below has nothing to remove.
            super("showExtendedPurposeExampleDialog", SkipStrategy.class);
            this.purpose = purpose;
        }

        @Override
        public void apply(PaymentView view) {
            view.showExtendedPurposeExampleDialog(purpose);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        // Errors are not replayed, so a view attached after this call never sees this message.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showError(errorMessage);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PaymentView> {
        public final String errorMessage;

        ShowErrorCommand(String errorMessage) {
            // Because the strategy is SkipStrategy, the same message reported twice is shown twice
            // to attached views and never stored.
            super("showError", SkipStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(PaymentView view) {
            view.showError(errorMessage);
        }
    }

    @Override
    public void showRefillAccountBottomSheet(BankAccount fromAccount) {
        ShowRefillAccountBottomSheetCommand command = new ShowRefillAccountBottomSheetCommand(fromAccount);
        // Queued until delivered once, so a bottom sheet requested while no view is attached opens
        // on the next view and not again on later attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showRefillAccountBottomSheet(fromAccount);
        }
        viewCommands.afterApply(command);
    }

    public class ShowRefillAccountBottomSheetCommand extends ViewCommand<PaymentView> {
        public final BankAccount fromAccount;

        ShowRefillAccountBottomSheetCommand(BankAccount fromAccount) {
            // The account passed in is held until that single delivery and then released along
            // with the command.
            super("showRefillAccountBottomSheet", OneExecutionStateStrategy.class);
            this.fromAccount = fromAccount;
        }

        @Override
        public void apply(PaymentView view) {
            view.showRefillAccountBottomSheet(fromAccount);
        }
    }

    @Override
    public void setCreditAmount(String creditAmount) {
        // Replaces the earlier queued credit amount, so a new view receives only the latest one.
        SetCreditAmountCommand command = new SetCreditAmountCommand(creditAmount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setCreditAmount(creditAmount);
        }
        viewCommands.afterApply(command);
    }

    public class SetCreditAmountCommand extends ViewCommand<PaymentView> {
        public final String creditAmount;

        SetCreditAmountCommand(String creditAmount) {
            // Uses its own tag, so the latest credit amount and the latest own amount are each
            // kept, side by side, without replacing each other.
            super("setCreditAmount", AddToEndSingleStrategy.class);
            this.creditAmount = creditAmount;
        }

        @Override
        public void apply(PaymentView view) {
            view.setCreditAmount(creditAmount);
        }
    }

    @Override
    public void setRefillOfferVisibility(int visibility) {
        // Only the latest visibility value survives in the queue.
        SetRefillOfferVisibilityCommand command = new SetRefillOfferVisibilityCommand(visibility);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setRefillOfferVisibility(visibility);
        }
        viewCommands.afterApply(command);
    }

    public class SetRefillOfferVisibilityCommand extends ViewCommand<PaymentView> {
        public final int visibility;

        SetRefillOfferVisibilityCommand(int visibility) {
            // The int is stored and forwarded without any check of its range.
            super("setRefillOfferVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(PaymentView view) {
            view.setRefillOfferVisibility(visibility);
        }
    }

    @Override
    public void hideIncomeTypeCodeField() {
        // Queued next to any showIncomeTypeCodeField commands; neither removes the other, so their
        // order in the queue decides the replayed result.
        HideIncomeTypeCodeFieldCommand command = new HideIncomeTypeCodeFieldCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.hideIncomeTypeCodeField();
        }
        viewCommands.afterApply(command);
    }

    public class HideIncomeTypeCodeFieldCommand extends ViewCommand<PaymentView> {
        HideIncomeTypeCodeFieldCommand() {
            // Like its show counterpart it carries no arguments, only its tag and strategy.
            super("hideIncomeTypeCodeField", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.hideIncomeTypeCodeField();
        }
    }

    @Override
    public void setAttentionMessage(String attentionMessage) {
        // Every attention message set is kept and replayed in order, so the last message is the
        // one left on screen.
        SetAttentionMessageCommand command = new SetAttentionMessageCommand(attentionMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setAttentionMessage(attentionMessage);
        }
        viewCommands.afterApply(command);
    }

    public class SetAttentionMessageCommand extends ViewCommand<PaymentView> {
        public final String attentionMessage;

        SetAttentionMessageCommand(String attentionMessage) {
            // Stored unchanged, including null, and forwarded as received.
            super("setAttentionMessage", AddToEndStrategy.class);
            this.attentionMessage = attentionMessage;
        }

        @Override
        public void apply(PaymentView view) {
            view.setAttentionMessage(attentionMessage);
        }
    }

    @Override
    public void startNextStepAfterDialog(PaymentTransaction transactionStatus) {
        // The transaction is the only value carried to the view for starting the next step.
        StartNextStepAfterDialogCommand command = new StartNextStepAfterDialogCommand(transactionStatus);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.startNextStepAfterDialog(transactionStatus);
        }
        viewCommands.afterApply(command);
    }

    public class StartNextStepAfterDialogCommand extends ViewCommand<PaymentView> {
        public final PaymentTransaction transactionStatus;

        StartNextStepAfterDialogCommand(PaymentTransaction transactionStatus) {
            // Example: if this is called while no view is attached, the transaction waits in the
            // queue and the next view starts the step once; afterApply then removes it, so a
            // further attach does not repeat it.
            super("startNextStepAfterDialog", OneExecutionStateStrategy.class);
            this.transactionStatus = transactionStatus;
        }

        @Override
        public void apply(PaymentView view) {
            view.startNextStepAfterDialog(transactionStatus);
        }
    }

    @Override
    public void showCreditLineFields(Double minAmount, Double maxAmount, String rateText, String termText) {
        // All four values travel together in one command, so a replay restores them as a single
        // call rather than piece by piece.
        ShowCreditLineFieldsCommand command = new ShowCreditLineFieldsCommand(minAmount, maxAmount, rateText, termText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showCreditLineFields(minAmount, maxAmount, rateText, termText);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCreditLineFieldsCommand extends ViewCommand<PaymentView> {
        /**
         * minAmount and maxAmount are boxed Double and may be null; they are forwarded exactly as
         * received.
         */
        public final Double minAmount;
        public final Double maxAmount;
        public final String rateText;
        public final String termText;

        ShowCreditLineFieldsCommand(Double minAmount, Double maxAmount, String rateText, String termText) {
            // Every call is kept, so changing limits several times replays each set of limits in
            // order, ending with the latest.
            super("showCreditLineFields", AddToEndStrategy.class);
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.rateText = rateText;
            this.termText = termText;
        }

        @Override
        public void apply(PaymentView view) {
            view.showCreditLineFields(minAmount, maxAmount, rateText, termText);
        }
    }

    @Override
    public void startNextStep(PaymentTransaction transactionStatus) {
        StartNextStepCommand command = new StartNextStepCommand(transactionStatus);
        // With SkipStrategy nothing is queued, so the step starts only on views attached right
        // now.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.startNextStep(transactionStatus);
        }
        viewCommands.afterApply(command);
    }

    public class StartNextStepCommand extends ViewCommand<PaymentView> {
        public final PaymentTransaction transactionStatus;

        StartNextStepCommand(PaymentTransaction transactionStatus) {
            // Contrast with startNextStepAfterDialog: when no view is attached this call is
            // dropped, so the step is never started later by replay.
            super("startNextStep", SkipStrategy.class);
            this.transactionStatus = transactionStatus;
        }

        @Override
        public void apply(PaymentView view) {
            view.startNextStep(transactionStatus);
        }
    }

    @Override
    public void hideAdditionalView() {
        // Queued next to showAdditionalView commands, which it does not remove.
        HideAdditionalViewCommand command = new HideAdditionalViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.hideAdditionalView();
        }
        viewCommands.afterApply(command);
    }

    public class HideAdditionalViewCommand extends ViewCommand<PaymentView> {
        HideAdditionalViewCommand() {
            // Example: a show followed by a hide replays as both calls in that order and the block
            // ends hidden; a hide followed by a show ends visible.
            super("hideAdditionalView", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.hideAdditionalView();
        }
    }

    @Override
    public void showAdditionalView(String title, String message) {
        // Title and message are kept together so a replay shows the same pair that was requested.
        ShowAdditionalViewCommand command = new ShowAdditionalViewCommand(title, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showAdditionalView(title, message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAdditionalViewCommand extends ViewCommand<PaymentView> {
        public final String title;
        public final String message;

        ShowAdditionalViewCommand(String title, String message) {
            // Each call adds an entry, so showing the block with different texts queues every pair
            // and replays them all.
            super("showAdditionalView", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(PaymentView view) {
            view.showAdditionalView(title, message);
        }
    }

    @Override
    public void showPaymentPurposeLayer(PaymentPurpose account, String purpose) {
        // Both arguments are passed on in the same order to the live views and to the command.
        ShowPaymentPurposeLayerCommand command = new ShowPaymentPurposeLayerCommand(account, purpose);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showPaymentPurposeLayer(account, purpose);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPaymentPurposeLayerCommand extends ViewCommand<PaymentView> {
        public final PaymentPurpose account;
        public final String purpose;

        ShowPaymentPurposeLayerCommand(PaymentPurpose account, String purpose) {
            // Delivered once and then removed; the account parameter holds a PaymentPurpose and
            // travels with the purpose text.
            super("showPaymentPurposeLayer", OneExecutionStateStrategy.class);
            this.account = account;
            this.purpose = purpose;
        }

        @Override
        public void apply(PaymentView view) {
            view.showPaymentPurposeLayer(account, purpose);
        }
    }

    @Override
    public void setFromAccount(BankAccount fromAccount) {
        // Each account set is kept for replay, so a new view passes through every earlier account
        // before the latest.
        SetFromAccountCommand command = new SetFromAccountCommand(fromAccount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.setFromAccount(fromAccount);
        }
        viewCommands.afterApply(command);
    }

    public class SetFromAccountCommand extends ViewCommand<PaymentView> {
        public final BankAccount fromAccount;

        SetFromAccountCommand(BankAccount fromAccount) {
            // Stored as the BankAccount reference passed in, with no copy made here.
            super("setFromAccount", AddToEndStrategy.class);
            this.fromAccount = fromAccount;
        }

        @Override
        public void apply(PaymentView view) {
            view.setFromAccount(fromAccount);
        }
    }

    @Override
    public void showPurposeExampleDialog(String text) {
        // Like the other dialogs this is not queued, so it reaches only views attached at this
        // moment.
        ShowPurposeExampleDialogCommand command = new ShowPurposeExampleDialogCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showPurposeExampleDialog(text);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPurposeExampleDialogCommand extends ViewCommand<PaymentView> {
        public final String text;

        ShowPurposeExampleDialogCommand(String text) {
            // Contrast with showExtendedPurposeExampleDialog, which takes a PaymentPurposeHint;
            // this one takes plain text, and both are dropped when no view is attached.
            super("showPurposeExampleDialog", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PaymentView view) {
            view.showPurposeExampleDialog(text);
        }
    }

    @Override
    public void hideCreditLineFields() {
        // Queued next to any showCreditLineFields commands without removing them.
        HideCreditLineFieldsCommand command = new HideCreditLineFieldsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.hideCreditLineFields();
        }
        viewCommands.afterApply(command);
    }

    public class HideCreditLineFieldsCommand extends ViewCommand<PaymentView> {
        HideCreditLineFieldsCommand() {
            // Pairs with showCreditLineFields; both use AddToEndStrategy, so replay reproduces
            // every show and hide in call order and the last one decides whether the credit line
            // fields are visible.
            super("hideCreditLineFields", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.hideCreditLineFields();
        }
    }
}
