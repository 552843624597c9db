/*
 * Declares what a payment screen can be told to display: amount, purpose, account and tax fields,
 * optional blocks, dialogs, errors, and the move to the next step with a PaymentTransaction. It
 * extends Moxy's MvpView, so presenters reach it through a view state that queues commands and
 * replays them to views attached later. The strategy annotations decide which calls are kept for
 * that replay.
 */
package payment.view;

import java.util.List;

import app.account.IncomeType;
import app.dto.payment.PaymentPurposeHint;
import bank.recognition.RecognizedField;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.repository.newPayment.PaymentPurpose;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Methods without an annotation appear in PaymentViewState with AddToEndStrategy, so every such
 * call is kept and replayed in call order.
 */
public interface PaymentView extends MvpView {

    void showIncomeTypeCodeField();

    void setNdsText(String text);

    void showNdsDropDown(boolean visible);

    void highlightInvalidFields(List<RecognizedField> invalidFields);

    /**
     * Kept only until one view has received it, so a view attached afterwards does not get the
     * amount again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setAmount(String amount);

    void setPaymentPurpose(PaymentPurpose paymentPurpose);

    void setNextButtonEnabled(Boolean enabled);

    /**
     * Only the latest own amount is kept for replay; each new call drops the earlier one.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setOwnAmount(String ownAmount);

    void setDocNumber(String docNumber);

    void setAttentionEmail(String attentionEmail);

    void showAttentionView(boolean visible);

    void setOwnAndCreditEnabled(boolean enabled);

    void setIncomeTypeCode(IncomeType incomeTypeCode);

    /**
     * SkipStrategy queues nothing, so a dialog requested while no view is attached is lost rather
     * than shown later.
     */
    @StateStrategyType(SkipStrategy.class)
    void showExtendedPurposeExampleDialog(PaymentPurposeHint purpose);

    @StateStrategyType(SkipStrategy.class)
    void showError(String errorMessage);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRefillAccountBottomSheet(BankAccount fromAccount);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setCreditAmount(String creditAmount);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setRefillOfferVisibility(int visibility);

    void hideIncomeTypeCodeField();

    void setAttentionMessage(String attentionMessage);

    /**
     * Unlike startNextStep, this waits in the queue when no view is attached and is delivered once
     * to the next view.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void startNextStepAfterDialog(PaymentTransaction transactionStatus);

    void showCreditLineFields(Double minAmount, Double maxAmount, String rateText, String termText);

    @StateStrategyType(value = SkipStrategy.class)
    void startNextStep(PaymentTransaction transactionStatus);

    void hideAdditionalView();

    void showAdditionalView(String title, String message);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showPaymentPurposeLayer(PaymentPurpose account, String purpose);

    void setFromAccount(BankAccount fromAccount);

    @StateStrategyType(value = SkipStrategy.class)
    void showPurposeExampleDialog(String text);

    void hideCreditLineFields();
}
