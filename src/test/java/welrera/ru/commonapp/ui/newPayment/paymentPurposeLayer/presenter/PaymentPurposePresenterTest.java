/*
 * Tests PaymentPurposePresenter as the DI component provides it to an unattached
 * PaymentPurposeFragment. The presenter is given a purpose and a payment type, then attached to a
 * recording fake view from PaymentsSteps.screen. screen.said(name) returns one entry per call to
 * that view method, each entry being that call's argument list. After updateView, the test checks
 * what the view was told. It then checks the characters-left count again after updatePurposeInfo,
 * and finally checks the clear button with a budget payment type.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter;

import static org.junit.Assert.assertEquals;

import com.google.firebase.FirebaseApp;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import support.AppHarness;
import support.PaymentsSteps;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeFragment;
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeView;
import welrera.ru.repository.newPayment.PaymentPurpose;

/**
 * J033: choosing a payment's purpose, with the presenter PaymentPurposeFragment gets from the DI component: the
 * purpose is offered for editing with the signs it takes (fixed parts and their separators counted), and the clear
 * button only for a payment to a company (the screen itself: PaymentPurposeScreenTest).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentPurposePresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The purpose and type are set before the view is attached, so the first updateView already
     * sees them.
     */
    private static PaymentPurposePresenter presenter(PaymentPurpose purpose, String paymentType) {
        PaymentPurposeFragment fragment = new PaymentPurposeFragment();
        CommonApplication.getComponent().inject(fragment);
        PaymentPurposePresenter presenter = fragment.getPresenterProvider().get();
        presenter.setPurposeInfo(purpose);
        presenter.setPaymentType(paymentType);
        return presenter;
    }

    @Test
    public void j033_purposeForEditing_countsItsSigns_andOffersClearingForACompany() {
        // The three parts are 18, 9 and 17 characters long. With 2 separators between them, the
        // expected count is 18+9+17+2 = 46.
        PaymentPurpose purpose = new PaymentPurpose("Оплата по счёту №5", "за товары", "НДС не облагается");
        PaymentsSteps.Screen<PaymentPurposeView> screen = PaymentsSteps.screen(PaymentPurposeView.class);
        PaymentPurposePresenter presenter = presenter(purpose, "PaymentToObdator");
        presenter.attachView(screen.getView());

        presenter.updateView();

        // One call with one argument, the same purpose object given to the presenter.
        assertEquals(Collections.singletonList(Collections.singletonList(purpose)), screen.said("showPurposeForEditing"));
        assertEquals(Collections.singletonList(Collections.singletonList(18 + 9 + 17 + 2)), screen.said("showCharactersLeft"));
        assertEquals(Collections.singletonList(Collections.singletonList(true)), screen.said("setClearButtonVisible"));

        // Only the middle part is filled. "Возврат займа" is 13 characters, and the empty first
        // and last parts add neither length nor separators, so this second showCharactersLeft call
        // is expected to carry 13.
        presenter.updatePurposeInfo(new PaymentPurpose("", "Возврат займа", ""));
        assertEquals(Arrays.asList(13), screen.said("showCharactersLeft").get(1));

        // A new fake view and presenter, because a payment of type PaymentTaxesOrBudget is
        // expected to hide the clear button.
        PaymentsSteps.Screen<PaymentPurposeView> budget = PaymentsSteps.screen(PaymentPurposeView.class);
        PaymentPurposePresenter budgetPresenter = presenter(purpose, "PaymentTaxesOrBudget");
        budgetPresenter.attachView(budget.getView());
        budgetPresenter.updateView();
        assertEquals(Collections.singletonList(Collections.singletonList(false)), budget.said("setClearButtonVisible"));
    }
}
