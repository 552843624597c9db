/*
 * Declares the screen operations a presenter drives on this screen: filling form fields,
 * refreshing products, sums and the nds value, toggling layouts and field locks, loading
 * indicators, errors, a preview file and a success notice. Each StateStrategyType annotation tells
 * Moxy how the generated view state keeps the call for views that attach later. Methods without
 * one are queued with AddToEndStrategy in that view state.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import java.io.File;
import java.util.List;

import welrera.ru.commonapp.dataModel.ProductItem;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface RefillByInvoiceView extends MvpView {
    void fillBankAccount(BankAccount info);

    /**
     * With OneExecutionStateStrategy the fill calls are delivered once and then dropped, so a
     * recreated view does not receive the value again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillEmail(String text);

    void hideTotalAmountLayout();

    void unlockFields();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillKpp(String text);

    /**
     * With SkipStrategy the preview, the loading toggles and the success notice are never stored,
     * so a call made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void showInvoicePreview(File file);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillDate(String text);

    /**
     * AddToEndSingleStrategy keeps only the newest refreshSum in the queue, so a later view gets
     * just the latest pair.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void refreshSum(String sum, String ndsSum);

    @StateStrategyType(SkipStrategy.class)
    void onSuccessInvoiceSend(String invoiceNumber, String emailTo);

    void fillSignature(String lastName, String firstName, String patronymic);

    void showError(String error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void turnOffBarcodeGeneration();

    @StateStrategyType(SkipStrategy.class)
    void hideLoading();

    @StateStrategyType(SkipStrategy.class)
    void showLoading();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillBarcodeFlag(Boolean text);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillInn(String text);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void refreshNds(String nds);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillNumber(String text);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void refreshProducts(List<ProductItem> products);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillDescription(String text);

    void showTotalAmountLayout();

    void hideAndDisableBookerLayout();

    void lockFields();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillClient(String text);
}
