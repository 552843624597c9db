package welrera.ru.commonapp.ui.invoicePayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import java.util.Collections;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import support.AppHarness;
import support.PaymentsSteps;

/**
 * J036: paying an invoice, with the presenter InvoicePaymentFragment creates (it injects itself from the DI
 * component): before an invoice has loaded there is nothing to share or pay, and the screen is told so.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoicePaymentPresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void j036_beforeTheInvoiceLoads_sharingSaysSo_andPayingWaits() {
        InvoicePaymentPresenter presenter = new InvoicePaymentPresenter();
        PaymentsSteps.Screen<InvoicePaymentView> screen = PaymentsSteps.screen(InvoicePaymentView.class);
        presenter.attachView(screen.getView());

        presenter.shareInvoice();
        presenter.requestPayment();
        AppHarness.INSTANCE.idle(0);

        assertEquals(Collections.singletonList(Collections.singletonList("Изображение ещё не загружено")), screen.said("onError"));
        assertTrue(screen.said("showLoading").isEmpty());
        assertTrue(screen.said("showPaymentActivity").isEmpty());
    }
}
