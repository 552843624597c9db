/*
 * Moxy view state that sits between the presenter and any attached RefillByInvoiceView instances.
 * Each interface method wraps its arguments in a ViewCommand tagged with the method name and a
 * strategy, and passes it to viewCommands.beforeApply so the queue can record it. The call is then
 * forwarded to every attached view, and afterApply runs last. When no view is attached the method
 * returns right after beforeApply, so only commands the strategy stored reach a view later, when
 * the queue replays them through each command's apply. The strategy passed to each command
 * constructor mirrors the interface annotation, with AddToEndStrategy wherever the interface has
 * none.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import java.io.File;
import java.util.List;

import welrera.ru.commonapp.dataModel.ProductItem;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RefillByInvoiceViewState extends MvpViewState<RefillByInvoiceView> implements RefillByInvoiceView {
    /**
     * The command goes to beforeApply before the view check. With AddToEndStrategy, the bank
     * account is therefore queued even when no view is attached, and a view that attaches later
     * receives it.
     */
    @Override
    public void fillBankAccount(BankAccount bankAccount) {
        FillBankAccountCommand command = new FillBankAccountCommand(bankAccount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the same argument, and views is the set of attached views kept
        // by the MvpViewState base class.
        for (RefillByInvoiceView view : views) {
            view.fillBankAccount(bankAccount);
        }
        // afterApply runs only after live delivery and never on the early return, so a strategy
        // that drops a command once it has executed acts only when a view really received it.
        viewCommands.afterApply(command);
    }

    @Override
    public void fillEmail(String text) {
        // FillEmailCommand uses OneExecutionStateStrategy, so the text stays queued only until a
        // view has received it once, and then afterApply removes it.
        FillEmailCommand command = new FillEmailCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillEmail(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideTotalAmountLayout() {
        // Showing and hiding the total amount layout are both AddToEndStrategy, so both stay
        // queued in call order and a later attached view replays each toggle in turn.
        HideTotalAmountLayoutCommand command = new HideTotalAmountLayoutCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.hideTotalAmountLayout();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void unlockFields() {
        // Lock and unlock are appended without replacing earlier entries, so replay runs them in
        // their original order and the last one called decides the final state.
        UnlockFieldsCommand command = new UnlockFieldsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.unlockFields();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillKpp(String text) {
        // fillKpp follows the same once-only pattern as fillEmail, and a null text is stored and
        // forwarded unchanged because nothing here checks it.
        FillKppCommand command = new FillKppCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillKpp(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showInvoicePreview(File file) {
        // ShowInvoicePreviewCommand uses SkipStrategy, so beforeApply keeps nothing. If no view is
        // attached the file is never shown, and a view attached later will not open it.
        ShowInvoicePreviewCommand command = new ShowInvoicePreviewCommand(file);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.showInvoicePreview(file);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillDate(String text) {
        // Like the other fill calls, the date text is delivered once, so a view created afterwards
        // starts without it unless fillDate is called again.
        FillDateCommand command = new FillDateCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillDate(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshSum(String sum, String ndsSum) {
        // Both strings travel in one command, so the sum and the nds sum are replaced together. An
        // older refreshSum is dropped from the queue when this one is added.
        RefreshSumCommand command = new RefreshSumCommand(sum, ndsSum);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.refreshSum(sum, ndsSum);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onSuccessInvoiceSend(String invoiceNumber, String email) {
        // The parameter is named email here but the command stores it as emailTo, and both carry
        // the same value to the view.
        OnSuccessInvoiceSendCommand command = new OnSuccessInvoiceSendCommand(invoiceNumber, email);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.onSuccessInvoiceSend(invoiceNumber, email);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillSignature(String lastName, String firstName, String patronymic) {
        // The three name parts reach the view in the given order, and because the command is
        // AddToEndStrategy every signature fill stays queued for replay.
        FillSignatureCommand command = new FillSignatureCommand(lastName, firstName, patronymic);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillSignature(lastName, firstName, patronymic);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        // Errors are queued with AddToEndStrategy rather than skipped, so an error raised while no
        // view is attached is shown once one attaches and stays queued for views that attach after
        // that.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void turnOffBarcodeGeneration() {
        // turnOffBarcodeGeneration takes no arguments, yet AddToEndSingleStrategy still replaces
        // an earlier copy by its tag, so at most one sits in the queue.
        TurnOffBarcodeGenerationCommand command = new TurnOffBarcodeGenerationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.turnOffBarcodeGeneration();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // Both loading toggles use SkipStrategy and neither is replayed, so a view that attaches
        // mid-request gets no loading state from this queue.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillBarcodeFlag(Boolean text) {
        // The flag is a boxed Boolean, so null can reach the view as well as true and false, and
        // it is delivered once like the text fills.
        FillBarcodeFlagCommand command = new FillBarcodeFlagCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillBarcodeFlag(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillInn(String text) {
        // fillInn queues a once-only command tagged fillInn, the same flow as fillKpp and
        // fillClient.
        FillInnCommand command = new FillInnCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillInn(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshNds(String nds) {
        // The latest nds value replaces any earlier queued one, the same single-entry behaviour as
        // refreshSum.
        RefreshNdsCommand command = new RefreshNdsCommand(nds);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.refreshNds(nds);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillNumber(String text) {
        // fillNumber keeps its text until the first delivery, and then afterApply drops it.
        FillNumberCommand command = new FillNumberCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillNumber(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshProducts(List<ProductItem> products) {
        // The command keeps the list reference rather than a copy, so changes made to that list
        // after this call are what a later replay shows.
        RefreshProductsCommand command = new RefreshProductsCommand(products);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.refreshProducts(products);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillDescription(String text) {
        // The description text follows the once-only fill pattern.
        FillDescriptionCommand command = new FillDescriptionCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillDescription(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTotalAmountLayout() {
        // This is paired with hideTotalAmountLayout, and both are appended, so replay order
        // mirrors call order.
        ShowTotalAmountLayoutCommand command = new ShowTotalAmountLayoutCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.showTotalAmountLayout();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideAndDisableBookerLayout() {
        // hideAndDisableBookerLayout has no counterpart in this interface, so once queued it is
        // replayed to every view that attaches later.
        HideAndDisableBookerLayoutCommand command = new HideAndDisableBookerLayoutCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.hideAndDisableBookerLayout();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void lockFields() {
        // lockFields is the AddToEndStrategy partner of unlockFields, and neither removes the
        // other from the queue.
        LockFieldsCommand command = new LockFieldsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.lockFields();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fillClient(String text) {
        // The client text is delivered once, then removed by afterApply through
        // OneExecutionStateStrategy.
        FillClientCommand command = new FillClientCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RefillByInvoiceView view : views) {
            view.fillClient(text);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each nested command keeps the call's arguments in public final fields and uses its method
     * name as the tag, which AddToEndSingleStrategy uses to find entries to replace. apply repeats
     * the original call on one view.
     */
    public class FillClientCommand extends ViewCommand<RefillByInvoiceView> {
        public final String text;

        FillClientCommand(String text) {
            super("fillClient", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillClient(text);
        }
    }

    public class FillInnCommand extends ViewCommand<RefillByInvoiceView> {
        public final String text;

        FillInnCommand(String text) {
            super("fillInn", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillInn(text);
        }
    }

    public class FillKppCommand extends ViewCommand<RefillByInvoiceView> {
        public final String text;

        FillKppCommand(String text) {
            super("fillKpp", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillKpp(text);
        }
    }

    public class FillDateCommand extends ViewCommand<RefillByInvoiceView> {
        public final String text;

        FillDateCommand(String text) {
            super("fillDate", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillDate(text);
        }
    }

    public class FillNumberCommand extends ViewCommand<RefillByInvoiceView> {
        public final String text;

        FillNumberCommand(String text) {
            super("fillNumber", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillNumber(text);
        }
    }

    public class FillEmailCommand extends ViewCommand<RefillByInvoiceView> {
        public final String text;

        FillEmailCommand(String text) {
            super("fillEmail", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillEmail(text);
        }
    }

    public class FillDescriptionCommand extends ViewCommand<RefillByInvoiceView> {
        public final String text;

        FillDescriptionCommand(String text) {
            super("fillDescription", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillDescription(text);
        }
    }

    /**
     * The field is named text although it holds the Boolean flag, and apply passes it on
     * unchanged.
     */
    public class FillBarcodeFlagCommand extends ViewCommand<RefillByInvoiceView> {
        public final Boolean text;

        FillBarcodeFlagCommand(Boolean text) {
            super("fillBarcodeFlag", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillBarcodeFlag(text);
        }
    }

    /**
     * Commands without arguments carry only their tag and strategy, so every instance of one of
     * them replays identically.
     */
    public class LockFieldsCommand extends ViewCommand<RefillByInvoiceView> {
        LockFieldsCommand() {
            super("lockFields", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.lockFields();
        }
    }

    public class UnlockFieldsCommand extends ViewCommand<RefillByInvoiceView> {
        UnlockFieldsCommand() {
            super("unlockFields", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.unlockFields();
        }
    }

    public class RefreshProductsCommand extends ViewCommand<RefillByInvoiceView> {
        public final List<ProductItem> products;

        RefreshProductsCommand(List<ProductItem> products) {
            // The tag refreshProducts is shared by every instance, which lets
            // AddToEndSingleStrategy drop the older product list.
            super("refreshProducts", AddToEndSingleStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.refreshProducts(products);
        }
    }

    public class FillSignatureCommand extends ViewCommand<RefillByInvoiceView> {
        public final String lastName;
        public final String firstName;
        public final String patronymic;

        FillSignatureCommand(String lastName, String firstName, String patronymic) {
            // AddToEndStrategy here matches fillSignature, which has no annotation in the
            // interface.
            super("fillSignature", AddToEndStrategy.class);
            this.lastName = lastName;
            this.firstName = firstName;
            this.patronymic = patronymic;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillSignature(lastName, firstName, patronymic);
        }
    }

    public class RefreshSumCommand extends ViewCommand<RefillByInvoiceView> {
        public final String sum;
        public final String ndsSum;

        RefreshSumCommand(String sum, String ndsSum) {
            // sum and ndsSum stay paired in one entry, so replay never mixes values from different
            // refreshSum calls.
            super("refreshSum", AddToEndSingleStrategy.class);
            this.sum = sum;
            this.ndsSum = ndsSum;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.refreshSum(sum, ndsSum);
        }
    }

    public class RefreshNdsCommand extends ViewCommand<RefillByInvoiceView> {
        public final String nds;

        RefreshNdsCommand(String nds) {
            // Because every instance has the single tag refreshNds, only the newest nds string
            // survives in the queue.
            super("refreshNds", AddToEndSingleStrategy.class);
            this.nds = nds;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.refreshNds(nds);
        }
    }

    public class ShowTotalAmountLayoutCommand extends ViewCommand<RefillByInvoiceView> {
        ShowTotalAmountLayoutCommand() {
            super("showTotalAmountLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.showTotalAmountLayout();
        }
    }

    public class HideTotalAmountLayoutCommand extends ViewCommand<RefillByInvoiceView> {
        HideTotalAmountLayoutCommand() {
            super("hideTotalAmountLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.hideTotalAmountLayout();
        }
    }

    public class HideAndDisableBookerLayoutCommand extends ViewCommand<RefillByInvoiceView> {
        HideAndDisableBookerLayoutCommand() {
            super("hideAndDisableBookerLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.hideAndDisableBookerLayout();
        }
    }

    public class ShowErrorCommand extends ViewCommand<RefillByInvoiceView> {
        public final String error;

        ShowErrorCommand(String error) {
            // The error string is kept for as long as the queue entry lives, so each replay shows
            // the same message.
            super("showError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowInvoicePreviewCommand extends ViewCommand<RefillByInvoiceView> {
        public final File file;

        ShowInvoicePreviewCommand(File file) {
            super("showInvoicePreview", SkipStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.showInvoicePreview(file);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RefillByInvoiceView> {
        ShowLoadingCommand() {
            super("showLoading", SkipStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RefillByInvoiceView> {
        HideLoadingCommand() {
            super("hideLoading", SkipStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnSuccessInvoiceSendCommand extends ViewCommand<RefillByInvoiceView> {
        public final String invoiceNumber;
        public final String emailTo;

        OnSuccessInvoiceSendCommand(String invoiceNumber, String emailTo) {
            // onSuccessInvoiceSend is SkipStrategy too, so the invoice number and email reach only
            // the views attached at the moment of the call.
            super("onSuccessInvoiceSend", SkipStrategy.class);
            this.invoiceNumber = invoiceNumber;
            this.emailTo = emailTo;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.onSuccessInvoiceSend(invoiceNumber, emailTo);
        }
    }

    public class FillBankAccountCommand extends ViewCommand<RefillByInvoiceView> {
        public final BankAccount info;

        FillBankAccountCommand(BankAccount info) {
            // fillBankAccount has no annotation in the interface, so it is mirrored here as
            // AddToEndStrategy, and the BankAccount reference is stored as passed.
            super("fillBankAccount", AddToEndStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.fillBankAccount(info);
        }
    }

    public class TurnOffBarcodeGenerationCommand extends ViewCommand<RefillByInvoiceView> {
        TurnOffBarcodeGenerationCommand() {
            // Unlike the other argument-free commands, this one uses AddToEndSingleStrategy, so
            // repeated calls leave a single entry.
            super("turnOffBarcodeGeneration", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RefillByInvoiceView mvpView) {
            mvpView.turnOffBarcodeGeneration();
        }
    }
}
