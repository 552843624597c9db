/*
 * Tests the success presenter without a real screen. open injects a bare fragment with a factory
 * holding the transaction id, takes its presenter and attaches a recording view from
 * PaymentsSteps.screen. It keeps the presenter keyed by that screen so a test can call it later.
 * Tests poll the view's recorded calls by method name: fillLayer or closeLayer for the outcome,
 * and showInFavorites for the favourite state.
 */
package welrera.ru.commonapp.ui.newPayment.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Bank;
import backend.TransactionRoutes;
import com.google.firebase.FirebaseApp;
import java.math.BigDecimal;
import java.util.Collections;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import support.AppHarness;
import support.PaymentsSteps;
import support.SignIn;
import welrera.ru.commonapp.app.CommonApplication;

/**
 * J035: the success screen after a payment, with the presenter SuccessPaymentFragment gets from the DI component:
 * it shows the payment the backend has, adds it to the favourites on the backend, and closes when the payment can't
 * be loaded.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SuccessPaymentPresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private static PaymentsSteps.Screen<SuccessPaymentView> open(String transactionId) {
        SuccessPaymentFragment fragment = new SuccessPaymentFragment();
        CommonApplication.getComponent().buildSuccessModule(new SuccessPaymentPresenterFactory(transactionId)).inject(fragment);
        SuccessPaymentPresenter presenter = fragment.providePresenter();
        PaymentsSteps.Screen<SuccessPaymentView> screen = PaymentsSteps.screen(SuccessPaymentView.class);
        presenter.attachView(screen.getView());
        // The presenter is stored against its screen, so a test holding only the screen can reach
        // the presenter later.
        screens.put(screen, presenter);
        return screen;
    }

    /**
     * Identity keys mean a lookup succeeds only with the very screen object open returned.
     */
    private static final java.util.Map<Object, SuccessPaymentPresenter> screens = new java.util.IdentityHashMap<>();

    @Test
    public void j035_paidPayment_isShown_andAddedToFavourites() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        // "95" plus eight digits from nanoTime modulo 100 000 000: for example, 123456789012 gives
        // 56789012, so the phone is "9556789012". The phone varies from run to run on the shared
        // backend.
        String phone = "95" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Account account = bank.addAccount(bank.addCompany(client, "ООО Ромашка", "7701234567"), "RUR",
                new BigDecimal("100000.00"), "CheckingAccount");
        TransactionRoutes.Operation paid = TransactionRoutes.addOperation(bank, account, "Credit", new BigDecimal("1500.00"),
                "Executed", "ООО Поставщик", "Оплата по договору 7. Без НДС");
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        PaymentsSteps.Screen<SuccessPaymentView> screen = open(paid.id);
        // The wait ends on either outcome, so a closed screen shows up as a failed assertion below
        // rather than as a timeout.
        AppHarness.INSTANCE.until(20_000, 100, () -> !screen.said("fillLayer").isEmpty() || !screen.said("closeLayer").isEmpty());
        assertEquals(1, screen.said("fillLayer").size());
        // said lists each call's arguments, so this reads as one showInFavorites call, with false.
        assertEquals(Collections.singletonList(Collections.singletonList(false)), screen.said("showInFavorites"));

        // After the toggle, a second showInFavorites call is awaited. Its argument must be true,
        // and the backend's operation must now be marked as a favourite.
        screens.get(screen).onFavoriteToggle();
        AppHarness.INSTANCE.until(20_000, 100, () -> screen.said("showInFavorites").size() > 1);
        assertEquals(Collections.singletonList(true), screen.said("showInFavorites").get(1));
        assertTrue(TransactionRoutes.operation(bank, paid.id).inFavorites);
    }

    @Test
    public void j035_paymentThatCantBeLoaded_closesTheScreen() {
        // No operation has this id, so the screen must close once and never be filled.
        PaymentsSteps.Screen<SuccessPaymentView> screen = open("no-such-payment");
        AppHarness.INSTANCE.until(20_000, 100, () -> !screen.said("closeLayer").isEmpty());
        assertEquals(1, screen.said("closeLayer").size());
        assertTrue(screen.said("fillLayer").isEmpty());
    }
}
