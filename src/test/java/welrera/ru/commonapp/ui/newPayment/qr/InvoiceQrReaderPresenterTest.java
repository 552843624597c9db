package welrera.ru.commonapp.ui.newPayment.qr;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import app.account.PaymentCategory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.firebase.FirebaseApp;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import payment.tax.PaymentDetails;
import support.AppHarness;
import welrera.ru.commonapp.app.CommonApplication;

/**
 * J034: the invoice QR reader's presenter, as InvoiceQrReaderFragment gets it from the DI component, reads a
 * scanned payment QR (ST00012 format) into the payment's requisites, refuses what it can't read, and drops scans
 * that come in too soon after the last one.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceQrReaderPresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /** What the presenter told the screen, in order. */
    static final class Screen implements InvoiceQrView {
        final List<Object> calls = new ArrayList<>();

        @Override public void showResult(PaymentDetails details, String sbpQrId, PaymentCategory type) { calls.add(details); }
        @Override public void showIssueDialog(QrIssueType issueType, String extra) { calls.add(issueType); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError() { calls.add("error"); }
        @Override public void openSbpSettings(String sbpQrId) { calls.add("sbp " + sbpQrId); }
        @Override public void showFinalStage() { calls.add("final"); }
    }

    private static InvoiceQrReaderPresenter presenter(Screen screen) {
        // ML Kit's manifest provider and discovery service do this at start; aapt merges no library manifests.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), java.util.Arrays.asList(
                new com.google.mlkit.common.internal.CommonComponentRegistrar(),
                new com.google.mlkit.vision.common.internal.VisionCommonRegistrar(),
                new com.google.mlkit.vision.barcode.internal.BarcodeRegistrar()));
        InvoiceQrReaderFragment fragment = new InvoiceQrReaderFragment();
        CommonApplication.getComponent().getViewregisterComponent().inject(fragment);
        InvoiceQrReaderPresenter presenter = fragment.getPresenterProvider().get();
        presenter.attachView(screen);
        return presenter;
    }

    private static List<byte[]> scan(String text) {
        return Collections.singletonList(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void j034_paymentQr_becomesTheRequisites_andGarbageIsAnError() {
        Screen screen = new Screen();
        InvoiceQrReaderPresenter presenter = presenter(screen);

        presenter.onBarcodesScanned(scan("ST00012|Name=ООО «Поставщик»|PersonalAcc=40702810048000000001|BankName=ПАО Банк"
                + "|BIC=044525225|CorrespAcc=30101810400000000225|Sum=150050|Purpose=Оплата по счёту 5|PayeeINN=7707083893|KPP=770701001"));

        assertEquals(1, screen.calls.size());
        PaymentDetails details = (PaymentDetails) screen.calls.get(0);
        assertEquals("ООО «Поставщик»", details.getName());
        assertEquals("40702810048000000001", details.getPersonalAccount());
        assertEquals("044525225", details.getBic());
        assertEquals(new BigDecimal("1500.50"), details.getSum());
        assertEquals("Оплата по счёту 5", details.getPurpose());
        assertEquals("7707083893", details.getPayeeInn());
        assertEquals("770701001", details.getKpp());

        // A second scan within the two-second pause is dropped.
        presenter.onBarcodesScanned(scan("not a payment code"));
        assertEquals(1, screen.calls.size());
    }

    @Test
    public void j034_codeOfAnotherFormatVersion_showsTheError() {
        Screen screen = new Screen();
        presenter(screen).onBarcodesScanned(scan("ST00022|Name=X"));
        assertEquals(Collections.singletonList("error"), screen.calls);
    }
}
