/*
 * Seeds a fresh client with a company checking account and signs them in, then injects a
 * PaymentsMenuFragment through the payments feature component and drives its presenter against a
 * recording PaymentsMenuView. Two payment categories are opened in turn. The recorded
 * showPaymentForm calls are then read in order: the card form must come first with its category,
 * and the telephone form second.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.account.PaymentCategory;
import backend.Bank;
import java.math.BigDecimal;
import support.SignIn;
import app.di2.ComponentRegistry;
import app.wellero.PaymentsNavigator;
import com.google.firebase.FirebaseApp;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import support.AppHarness;
import support.PaymentsSteps;
import welrera.ru.payments.account_to_card_payments.ui.fragment.PriroVoPaymentFragment;
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragment;

/**
 * J038: the payments menu, with the presenter PaymentsMenuFragment gets from the payments feature component: a
 * chosen kind of payment opens that payment's own form.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentsMenuPresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The registry lookup below casts to the raw ComponentProvider type, which is what the
     * suppressed warnings cover.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void j038_menu_aChosenPaymentKindOpensItsForm() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        // The phone is "94" plus the low eight digits of nanoTime, zero-padded, so it changes on
        // each run; for example 1234567890123 % 100000000 = 67890123 gives "9467890123".
        String phone = "94" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        bank.addAccount(bank.addCompany(client, "ООО Ромашка", "7701234567"), "RUR",
                new BigDecimal("100000.00"), "CheckingAccount");
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        PaymentsMenuFragment fragment = new PaymentsMenuFragment();
        // The feature's component is found by the class name of payments.di.PaymentsNavigator
        // among the registry's factories, then asked to inject the fragment, which fills its
        // presenter provider.
        ComponentRegistry registry = PaymentsNavigator.INSTANCE.getFeatureComponent();
        ((payments.di.PaymentsNavigator) registry.getComponent((component.ComponentProvider) registry.getFactories()
                .get(payments.di.PaymentsNavigator.class.getName()))).openPaymentsMenu(fragment);
        PaymentsMenuPresenter presenter = fragment.getPresenterProvider().get();
        PaymentsSteps.Screen<PaymentsMenuView> screen = PaymentsSteps.screen(PaymentsMenuView.class);
        // The view is attached before any openPaymentScreen call, so every form the presenter
        // shows is recorded.
        presenter.attachView(screen.getView());
        presenter.openPaymentScreen(PaymentCategory.CardPayment, null);
        presenter.openPaymentScreen(PaymentCategory.TelephonePayment, null);

        // Each entry holds one call's arguments in order: index 0 is the form fragment and index 1
        // the category.
        List<List<Object>> forms = screen.said("showPaymentForm");
        assertEquals(2, forms.size());
        assertTrue(String.valueOf(forms.get(0)), forms.get(0).get(0) instanceof PriroVoPaymentFragment);
        assertEquals(PaymentCategory.CardPayment, forms.get(0).get(1));
        assertTrue(String.valueOf(forms.get(1)), forms.get(1).get(0) instanceof RallaRoFragment);
    }
}
