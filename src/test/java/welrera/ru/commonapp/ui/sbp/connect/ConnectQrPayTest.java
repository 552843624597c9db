package welrera.ru.commonapp.ui.sbp.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import app.evmeren.registration.EvmeRenRegistrationViewState;
import app.evmeren.registration.RegistrationResult;
import app.retail.EvmeRenRegistrationInfo;
import backend.Bank;
import backend.SytaVelRoutes;
import support.AppHarness;
import support.SignIn;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel;

/**
 * J058: connecting QR payments for a point of the company: with two accounts none is chosen for the user, so an
 * empty form is refused; with the account, the kind of business, the point and its turnover it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConnectQrPayTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void j058_emptyFormIsRefused_aCompleteOneIsSentForRegistration() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        String phone = "97" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Company company = bank.addCompany(client, "ООО Ромашка", "7701234567");
        bank.addAccount(company, "RUR", new BigDecimal("150000.00"), "CheckingAccount");
        bank.addAccount(company, "RUR", new BigDecimal("20000.00"), "CheckingAccount");
        SytaVelRoutes.addMerchantCategory(bank, "5812", "Рестораны", "Общепит");
        SytaVelRoutes.addRetailPoint(AppHarness.INSTANCE.getBackend(), company, "Кофейня на Тверской", "Москва, Тверская 1", false);
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        ConnectQRPayFragment fragment = new ConnectQRPayFragment();
        CommonApplication.getComponent().sbpComponent().inject(fragment);
        SbpEvmeRenViewModel form = fragment.getViewModelFactory().create(SbpEvmeRenViewModel.class);
        List<RegistrationResult> results = new ArrayList<>();
        form.getEvmeRenEvents().observeForever(results::add);
        AppHarness.INSTANCE.until(10_000, 100, () -> form.getFormState().getValue() != null && form.getFormState().getValue().getRegistrationInfo() != null);
        EvmeRenRegistrationInfo info = form.getFormState().getValue().getRegistrationInfo();
        assertEquals(2, info.getAvailableBankAccounts().size());
        assertNull(form.getFormState().getValue().getData().getBankAccount());

        form.submitRegistration();
        EvmeRenRegistrationViewState refused = form.getFormState().getValue();
        assertTrue(refused.getDataValidationState().getBankAccountNotSelected());
        assertTrue(refused.getDataValidationState().getPointNotSelected());
        assertEquals(RegistrationResult.Idle.INSTANCE, results.get(0));

        form.setSbpBankAccount(info.getAvailableBankAccounts().get(1));
        form.setMerchantCategoryCode(info.getMerchantCategoryCodes().get(0).getSubCategories().get(0));
        form.setEvmeRen(info.getRetailPoints().get(0));
        form.setTurnover("300000");
        form.submitRegistration();
        AppHarness.INSTANCE.until(10_000, 100, () -> results.size() > 1);
        RegistrationResult sent = results.get(1);
        assertTrue(String.valueOf(sent), sent instanceof RegistrationResult.RegistrationSucceeded);
        assertEquals("Кофейня на Тверской", ((RegistrationResult.RegistrationSucceeded) sent).getPoint().getName());
    }
}
