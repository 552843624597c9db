package welrera.ru.commonapp.ui.sbp.settings.linkingAccount;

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

import backend.Bank;
import backend.SbpRoutes;
import support.AppHarness;
import support.PaymentsSteps;
import support.SignIn;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsHostFragment;
import welrera.ru.commonapp.ui.sbp.settings.SbpSettingsPresenter;
import welrera.ru.commonapp.ui.sbp.settings.SbpSettingsView;

/**
 * J056: a merchant's subscription offered by a QR code: an unknown code shows the load error; a known one opens the
 * linking screen with the merchant, as a new subscription to add.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class C2bSubscriptionLinkingTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }


    private static PaymentsSteps.Screen<SbpSettingsView> openSettings(String qrId) {
        GeneralSbpSettingsHostFragment host = new GeneralSbpSettingsHostFragment();
        CommonApplication.getComponent().inject(host);
        SbpSettingsPresenter presenter = host.presenterProvider.get();
        presenter.setSearchQuery(qrId);
        presenter.setHasActiveSubscription(true);
        PaymentsSteps.Screen<SbpSettingsView> screen = PaymentsSteps.screen(SbpSettingsView.class);
        presenter.attachView(screen.getView());
        AppHarness.INSTANCE.until(10_000, 100, () -> !screen.said("showLinkingAccount").isEmpty() || !screen.said("showSettings").isEmpty()
                || !screen.said("showLoadError").isEmpty());
        return screen;
    }

    @Test
    public void j056_unknownCodeShowsAnError_knownOneIsLinkedToTheAccount() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        String phone = "91" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Company company = bank.addCompany(client, "ООО Ромашка", "7701234567");
        bank.addAccount(company, "RUR", new BigDecimal("150000.00"), "CheckingAccount");
        SbpRoutes.connection(AppHarness.INSTANCE.getBackend(), company).connected = true;
        SbpRoutes.addSubscriptionOffer(bank, "QRSUB0001", "ООО Кофейня", "Кофе Хаус", "Кофе по подписке", "100000000222", "Кофе каждый день");
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        assertEquals(1, openSettings("QRSUB9999").said("showLoadError").size());

        PaymentsSteps.Screen<SbpSettingsView> offer = openSettings("QRSUB0001");
        LinkingAccountParams params = (LinkingAccountParams) offer.said("showLinkingAccount").get(0).get(0);
        assertEquals("Кофе Хаус", params.getBrandName());
        assertEquals(Boolean.TRUE, params.isAddSubscription());
        assertTrue(params.getSubscriptionCheckId() != null && !params.getSubscriptionCheckId().isEmpty());
    }
}
