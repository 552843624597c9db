/*
 * Checks the first payment step's validation rules by calling the presenter's validate methods
 * directly and comparing the message each returns, where null means the value passes. Each test
 * builds a PaymentTransaction with a payment type and an Obdator account and gets a presenter for
 * it through the application's DI component. The tax-period and document-number test changes that
 * same transaction between calls, and the results change with it, so the presenter reads the
 * transaction's current basis and KBK on every call. The backend starts once for the class, and
 * Firebase apps are cleared after each test.
 */
package welrera.ru.commonapp.ui.newPayment.step1.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.payment.firststep.FirstPaymentStepPresenterFactory;
import com.google.firebase.FirebaseApp;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import support.AppHarness;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragment;

/**
 * The rules of the payment form's first step (J031 requisites, J032 budget fields), asked of the presenter the
 * DI component injects into FirstPaymentStepFragment, as the fragment's field validators ask it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirstPaymentStepRulesTest {

    /**
     * Every validateRecipient call passes this same BIC, so only the account argument decides
     * which rule answers.
     */
    static final String BIC = "044525225";
    /** Its check digit (index 9) is right for BIC. */
    static final String ACCOUNT = "40702810048000000001";

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    /** The Application runs again for every test; Firebase keeps its apps across them. */
    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The fragment serves only as an injection target and is never attached to an activity. The
     * returned presenter is the one the fragment's own validators would use.
     */
    private static FirstPaymentStepPresenter presenter(PaymentTransaction transaction) {
        FirstPaymentStepFragment fragment = new FirstPaymentStepFragment();
        // The factory holds the test's transaction, so rules that read the transaction see exactly
        // the fields the test set.
        CommonApplication.getComponent().firstPaymentStepComponent(new FirstPaymentStepPresenterFactory(transaction, null)).inject(fragment);
        return fragment.providePaymentPresenter();
    }

    /**
     * Only the type and the Obdator account are set; tests that need a UIN, a payment reason or a
     * KBK set them afterwards.
     */
    private static PaymentTransaction transaction(String type, String account) {
        PaymentTransaction transaction = new PaymentTransaction();
        transaction.setPaymentType(type);
        transaction.setObdatorBankAccountNumber(account);
        return transaction;
    }

    @Test
    public void j031_recipientAccount_checkDigitLengthAndBudget() {
        // The account is left null here because validateRecipient takes the account as an
        // argument.
        FirstPaymentStepPresenter p = presenter(transaction("PaymentToObdator", null));
        assertNull(p.validateRecipient("PaymentToObdator", "7707083893", ACCOUNT, BIC));
        // Index 9 of ACCOUNT is 4, and replacing it with 5 gives "40702810058000000001". That
        // value still has 20 digits, so only the check-digit rule can fail.
        String wrongDigit = ACCOUNT.substring(0, 9) + "5" + ACCOUNT.substring(10);
        assertEquals("Неверная контрольная цифра. Внимательно проверьте значения БИК и номера счёта.",
                p.validateRecipient("PaymentToObdator", "7707083893", wrongDigit, BIC));
        // A 10-digit account is refused by the length rule before any budget check.
        assertEquals("Счёт получателя должен содержать 20 цифр", p.validateRecipient("PaymentToObdator", "7707083893", "4070281004", BIC));
        // A 40101 account passes the length rule but is refused for a PaymentToObdator payment.
        assertEquals("Вы указали счёт бюджетной организации",
                p.validateRecipient("PaymentToObdator", "7707083893", "40101810045250010041", BIC));
    }

    @Test
    public void j032_budgetAccount_needsKbkOktmoAndKpp_andKbkMayNotEqualUin() {
        String budget = "40101810045250010041";
        PaymentTransaction transaction = transaction("PaymentTaxesOrBudget", budget);
        // The KBK-versus-UIN rule compares against this UIN on the transaction; a later call
        // passes the same 20 digits.
        transaction.setUin("18209965123456789012");
        FirstPaymentStepPresenter p = presenter(transaction);
        // A KBK of "0" is refused because the transaction's account starts with 40101.
        assertEquals("Укажите КБК. Для налоговых и других платежей на счёт 40101*** значение КБК должно отличаться от 0", p.validateKbk("0"));
        assertEquals("КБК не может совпадать с УИН. Пожалуйста, уточните реквизиты и повторите снова.", p.validateKbk("18209965123456789012"));
        assertNull(p.validateKbk("18210102010011000110"));
        assertEquals("Для платежей на счета 40101*** не допускается нулевое значение ОКТМО. Укажите код ОКТМО (8 цифр)", p.validateOktmo("0"));
        assertNull(p.validateOktmo("45383000"));
        // validateKpp takes the account as an argument: an empty KPP is refused for the budget
        // account but accepted for ACCOUNT.
        assertEquals("Укажите КПП получателя", p.validateKpp("", budget));
        assertEquals("Первый и второй знаки (цифры) КПП не могут одновременно принимать значение 0", p.validateKpp("001001001", budget));
        assertEquals("КПП должно содержать цифры от 0 до 9", p.validateKpp("77A001001", budget));
        assertNull(p.validateKpp("", ACCOUNT));
        // A 40601 account with 1 as its 14th digit is a budget organisation's too.
        assertEquals("Укажите КПП получателя", p.validateKpp("", "40601810000001000001"));
    }

    @Test
    public void j032_taxPeriodAndDocumentNumber_followThePaymentBasis() {
        PaymentTransaction transaction = transaction("PaymentTaxesOrBudget", "40101810045250010041");
        FirstPaymentStepPresenter p = presenter(transaction);
        // No payment reason is set yet, so a bare year is refused with the request for a period or
        // date.
        assertEquals("Укажите налоговый период платежа или определённую дату", p.validateTaxPeriod("2023"));
        transaction.setPaymentReason("ТП");
        assertEquals("Налоговый период не соответствует основанию платежа", p.validateTaxPeriod("2023"));
        assertNull(p.validateTaxPeriod("ГД.00.2023"));
        // With this KBK set, the bare year "2023" passes under basis ТП, although it was refused
        // just before the KBK was set.
        transaction.setKbk("18210807010011000110");
        assertNull(p.validateTaxPeriod("2023"));
        // While the basis is ТП, any document number other than "0" is refused.
        assertEquals("Поле \"Номер документа\" должно иметь значение 0, так как в поле \"Основание платежа\" задано значение \"ТП\"",
                p.validateDocumentNumber("12"));
        assertNull(p.validateDocumentNumber("0"));
        // Under basis ЗД, "ТР1" passes, while "ТР00" and "XY12" both get the same refusal.
        transaction.setPaymentReason("ЗД");
        assertNull(p.validateDocumentNumber("ТР1"));
        assertEquals("Укажите номер документа или 0", p.validateDocumentNumber("ТР00"));
        assertEquals("Укажите номер документа или 0", p.validateDocumentNumber("XY12"));
    }

    @Test
    public void j032_recipientInnOfAPerson_has12SignsWithoutDashOrNumberSign() {
        FirstPaymentStepPresenter p = presenter(transaction("PaymentToObdator", null));
        // "0" and a 12-digit number pass. A dash gets the message about '-' and '№', and a
        // 10-digit number gets the plain length message.
        assertNull(p.validateInn("0"));
        assertNull(p.validateInn("500100732259"));
        assertEquals("ИНН физлица должен состоять из 12 символов без '-' и '№'", p.validateInn("50010-732259"));
        assertEquals("ИНН физлица должен состоять из 12 символов", p.validateInn("7707083893"));
    }
}
