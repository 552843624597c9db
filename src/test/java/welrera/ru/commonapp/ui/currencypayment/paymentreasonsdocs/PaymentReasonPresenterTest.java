package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs;

import static org.junit.Assert.assertEquals;

import app.payment.PaymentReasonsDocV2;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import support.AppHarness;
import support.PaymentsSteps;
import welrera.ru.commonapp.app.CommonApplication;

/**
 * J037: the currency payment's reason documents, with the presenter PaymentReasonFragment gets from the DI
 * component: the list is shown, and a document not yet on the device is downloaded from the backend's file address
 * of that payment.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentReasonPresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void j037_reasonDocuments_areListed_andOpenedFromTheBackend() {
        List<PaymentReasonsDocV2> docs = Arrays.asList(new Gson().fromJson(
                "[{\"Id\":\"f9\",\"Name\":\"Контракт.pdf\"},{\"Id\":\"f10\",\"Name\":\"Инвойс.pdf\"}]", PaymentReasonsDocV2[].class));
        PaymentReasonFragment fragment = new PaymentReasonFragment();
        CommonApplication.getComponent().providePresenter(new PaymentReasonPresenterFactory("t1", docs, "03.02.2025")).inject(fragment);
        PaymentReasonPresenter presenter = fragment.providePresenter();
        PaymentsSteps.Screen<PaymentReasonView> screen = PaymentsSteps.screen(PaymentReasonView.class);

        presenter.attachView(screen.getView());
        assertEquals(Arrays.asList(Arrays.asList(docs, "03.02.2025")), screen.said("fillList"));

        presenter.openPaymentReasonDoc(docs.get(1));
        AppHarness.INSTANCE.idle(0);
        assertEquals(Arrays.asList(Arrays.asList(AppHarness.INSTANCE.getBackend().url() + "api/transactions/t1/files/f10", false, "Инвойс.pdf")),
                screen.said("startService"));
    }
}
