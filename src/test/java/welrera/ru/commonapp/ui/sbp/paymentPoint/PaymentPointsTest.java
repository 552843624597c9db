package welrera.ru.commonapp.ui.sbp.paymentPoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import androidx.lifecycle.ViewModelProvider;
import app.evmeren.registration.RetailPointsViewState;
import app.retail.DeviceStatus;
import app.retail.RegisteredEvmeRen;
import backend.Bank;
import backend.SytaVelRoutes;
import model.RetailPointsViewEvent;
import support.AppHarness;
import support.SignIn;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment;
import welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel;
import welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel;

/**
 * J059: the company's QR-payment points are listed from the bank; asking to register again a point that was not
 * rejected is refused; binding a cash desk to a point has the bank issue the desk's code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentPointsTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void j059_pointsListed_retryOfARegisteredPointRefused_bindingIssuesADeskCode() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        String phone = "98" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Company company = bank.addCompany(client, "ООО Ромашка", "7701234567");
        bank.addAccount(company, "RUR", new BigDecimal("150000.00"), "CheckingAccount");
        SytaVelRoutes.RetailPoint cafe = SytaVelRoutes.addRetailPoint(AppHarness.INSTANCE.getBackend(), company, "Кофейня", "Москва, Тверская 1", true);
        SytaVelRoutes.addRetailPoint(AppHarness.INSTANCE.getBackend(), company, "Пекарня", "Москва, Арбат 5", true);
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        ConnectQRPayFragment fragment = new ConnectQRPayFragment();
        CommonApplication.getComponent().sbpComponent().inject(fragment);
        ViewModelProvider.Factory factory = fragment.getViewModelFactory();
        RetailPointsViewModel points = factory.create(RetailPointsViewModel.class);
        List<RetailPointsViewEvent> events = new ArrayList<>();
        points.getEvents().observeForever(events::add);
        points.getPoints().observeForever(state -> { });
        AppHarness.INSTANCE.until(10_000, 100, () -> points.getPoints().getValue() != null && points.getPoints().getValue().getData() != null);
        List<RegisteredEvmeRen> listed = points.getPoints().getValue().getData();
        assertEquals(2, listed.size());
        assertEquals("Кофейня", listed.get(0).getName());
        assertEquals("Пекарня", listed.get(1).getName());

        points.retryRegisterPoint(listed.get(0).getId());
        AppHarness.INSTANCE.until(10_000, 100, () -> !events.isEmpty());
        assertTrue(String.valueOf(events), events.get(0) instanceof RetailPointsViewEvent.RegistrationFailed);

        BindPointViewModel bind = factory.create(BindPointViewModel.class);
        bind.attachPoint(listed.get(0));
        assertEquals("Кофейня", bind.getState().getValue().getName());
        assertEquals(DeviceStatus.IN_PROGRESS, bind.getState().getValue().getStatus());
        AppHarness.INSTANCE.until(10_000, 100, () -> cafe.deviceCode != null);
        assertNotNull(cafe.deviceCode);

        points.loadRetailPoints();
        AppHarness.INSTANCE.until(10_000, 100, () -> cafe.deviceCode.equals(points.getPoints().getValue().getData().get(0).getDevice().getCode()));
        assertEquals(cafe.deviceCode, points.getPoints().getValue().getData().get(0).getDevice().getCode());
    }
}
