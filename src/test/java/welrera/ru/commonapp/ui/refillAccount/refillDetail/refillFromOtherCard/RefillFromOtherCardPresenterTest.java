package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import app.analytics3.RefillFromOtherCardComponentProvider;
import app.di2.ComponentRegistry;
import backend.Bank;
import backend.RefillRoutes;
import support.AppHarness;
import support.PaymentsSteps;
import support.SignIn;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

/**
 * J050: a top-up by a card of another bank: the fee follows the amount, an amount under 10 is refused, a valid one
 * is sent to the payer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RefillFromOtherCardPresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void j050_feeFollowsTheAmount_tooSmallIsRefused_validIsSent() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        String phone = "96" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Account account = bank.addAccount(bank.addCompany(client, "ООО Ромашка", "7701234567"), "RUR",
                new BigDecimal("100000.00"), "CheckingAccount");
        RefillRoutes.cardRefillFee(bank, 1.5);
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        RefillFromOtherCardPresenter presenter = ComponentRegistry.getInstance()
                .get(new RefillFromOtherCardComponentProvider()).getPresenter();
        PaymentsSteps.Screen<RefillFromOtherCardView> screen = PaymentsSteps.screen(RefillFromOtherCardView.class);
        presenter.attachView(screen.getView());
        AppHarness.INSTANCE.until(10_000, 100, () -> !screen.said("showBankAccount").isEmpty());
        assertEquals(account.id, ((BankAccount) screen.said("showBankAccount").get(0).get(0)).getId());
        presenter.updatePurpose("Оплата по договору 12", "Other");

        presenter.onAmountChanged(5.0);
        AppHarness.INSTANCE.until(10_000, 100, () -> !screen.said("showCommission").isEmpty());
        assertFalse(presenter.validateRefillForm("payer@example.com", null));
        assertEquals("Сумма должна быть в диапазоне от 10 до 75000 ₽", screen.said("showError").get(0).get(0));

        presenter.onAmountChanged(2500.0);
        AppHarness.INSTANCE.until(10_000, 100, () -> screen.said("showCommission").size() > 1);
        assertEquals(37.5, (Double) screen.said("showCommission").get(1).get(0), 0.0);
        assertTrue(presenter.validateRefillForm("payer@example.com", null));
        presenter.submitRefill("payer@example.com", null);
        AppHarness.INSTANCE.until(10_000, 100, () -> !screen.said("showRefillSuccess").isEmpty() || screen.said("showError").size() > 1);
        assertEquals(1, screen.said("showRefillSuccess").size());
    }
}
