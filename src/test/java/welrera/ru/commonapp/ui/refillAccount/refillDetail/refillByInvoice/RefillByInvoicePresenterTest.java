package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import backend.Bank;
import support.AppHarness;
import support.PaymentsSteps;
import support.SignIn;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.ProductItem;

/**
 * J049: issuing an invoice to a customer to top the account up: the next number comes from the bank, an invoice
 * without products is refused, two products are summed with the VAT in the amount, then previewed and sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RefillByInvoicePresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private static ProductItem product(String name, double count, double price) {
        ProductItem item = new ProductItem();
        item.setName(name);
        item.setUnit("шт");
        item.setCount(count);
        item.setPrice(price);
        item.setSum(count * price);
        return item;
    }

    private static String digits(Object text) {
        return String.valueOf(text).replaceAll("[^0-9]", "");
    }

    private static void until(PaymentsSteps.Screen<?> screen, String... methods) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (String method : methods) if (!screen.said(method).isEmpty()) return;
            AppHarness.INSTANCE.idle(100);
        }
    }

    @Test
    public void j049_noProductsIsRefused_twoAreSummedWithVat_previewedAndSent() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        String phone = "95" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        bank.addAccount(bank.addCompany(client, "ООО Ромашка", "7701234567"), "RUR", new BigDecimal("100000.00"), "CheckingAccount");
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        RefillByInvoiceFragment fragment = new RefillByInvoiceFragment();
        CommonApplication.getComponent().refillByInvoiceInjector().accept(fragment);
        RefillByInvoicePresenter presenter = fragment.presenterProvider.get();
        PaymentsSteps.Screen<RefillByInvoiceView> screen = PaymentsSteps.screen(RefillByInvoiceView.class);
        presenter.attachView(screen.getView());
        until(screen, "fillNumber");
        until(screen, "fillBankAccount");
        assertEquals("1", screen.said("fillNumber").get(0).get(0));
        assertEquals(1, screen.said("fillBankAccount").size());

        presenter.createRefill("Петров", "Бухгалтер", "", "1", "buyer@example.com", "ООО Покупатель", "7702000001",
                "770201001", "Оплата поставки", false);
        assertEquals("Не добавлено ни одного продукта/услуги", screen.said("showError").get(0).get(0));

        presenter.addItem(product("Стол", 2, 1500));
        presenter.addItem(product("Стул", 1, 2000));
        List<Object> totals = screen.said("refreshSum").get(1);
        assertEquals("500000", digits(totals.get(0)));
        assertEquals("83333", digits(totals.get(1)));

        presenter.createRefill("Петров", "Бухгалтер", "", "1", "buyer@example.com", "ООО Покупатель", "7702000001",
                "770201001", "Оплата поставки", false);
        until(screen, "showInvoicePreview", "hideLoading");
        until(screen, "showInvoicePreview");
        File preview = (File) screen.said("showInvoicePreview").get(0).get(0);
        assertTrue(preview.length() > 0);

        presenter.submitRefill();
        until(screen, "onSuccessInvoiceSend");
        List<Object> sent = screen.said("onSuccessInvoiceSend").get(0);
        assertEquals("buyer@example.com", sent.get(0));
        assertTrue(String.valueOf(sent.get(1)).length() > 0);
    }
}
