package welrera.ru.commonapp.ui.sbpayIntegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider;
import backend.Bank;
import backend.SbpRoutes;
import support.AppHarness;
import support.SignIn;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment;

/**
 * J057: the SBPay app's link: a link without its token is refused; with one, the individual's card account is
 * offered and connecting it returns to SBPay with the bank's challenge and success.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SbpayIntegrationTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) AppHarness.INSTANCE.idle(100);
    }

    @Test
    public void j057_linkWithoutTokenRefused_cardAccountConnectedForSbpay() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        String phone = "92" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Company company = bank.addCompany(client, "ИП Петров", "770123456789");
        bank.addAccount(company, "RUR", new BigDecimal("150000.00"), "CheckingAccount");
        Bank.Account card = bank.addAccount(company, "RUR", new BigDecimal("3000.00"), "CheckingAccount");
        card.rkoType = "RKO_FL_CARD";
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        ConnectQRPayFragment fragment = new ConnectQRPayFragment();
        CommonApplication.getComponent().sbpComponent().inject(fragment);
        ViewModelProvider.Factory factory = fragment.getViewModelFactory();

        SbpayViewModel broken = factory.create(SbpayViewModel.class);
        List<SbpayIntegrationEvent> brokenEvents = new ArrayList<>();
        broken.getViewEvents().observeForever(brokenEvents::add);
        broken.onParamsReceived(new SbpayIntegrationParams("sbpay://tokenIntent"));
        assertEquals(new SbpayIntegrationEvent.ShowNotification(R.string.invalidLinkError, true), brokenEvents.get(0));

        SbpayViewModel sbpay = factory.create(SbpayViewModel.class);
        List<SbpayIntegrationEvent> events = new ArrayList<>();
        sbpay.getViewEvents().observeForever(events::add);
        sbpay.onParamsReceived(new SbpayIntegrationParams("sbpay://tokenIntent/TK-42"));
        until(() -> sbpay.getStateLiveData().getValue() instanceof SbpayViewState.Ready);
        assertEquals(card.id, ((SbpayViewState.Ready) sbpay.getStateLiveData().getValue()).getSelectedBankAccount().getId());

        sbpay.connectAccount();
        until(() -> !events.isEmpty());
        String challenge = SbpRoutes.connection(AppHarness.INSTANCE.getBackend(), company).sbpayAccounts.get(0)[2];
        assertEquals(new SbpayIntegrationEvent.NavigateToSbpApp("sbpay://tokenIntent/" + challenge + "/success"), events.get(0));
        assertTrue(events.size() == 1);
    }
}
