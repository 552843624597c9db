/*
 * Drives the QR-payment report view model directly against the harness's bank backend, with no
 * screen on display. The test seeds a client, a company and a ruble account, and marks the
 * company's SBP connection as connected with its e-mail report active. It then builds the view
 * model through the factory that a connect fragment receives by injection. Emitted actions are
 * collected into a list and the state is kept observed. The test toggles the switch, saves, and
 * requests a PDF, checking the actions and the backend connection's fields after each step.
 */
package welrera.ru.commonapp.ui.sbp.reports;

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
import java.util.ArrayList;
import java.util.List;

import backend.Bank;
import backend.SbpRoutes;
import evdatia.ReportAction;
import formats.StatementFormat;
import support.AppHarness;
import support.SignIn;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment;

/**
 * J062: QR-payment reports: the e-mail report's switch starts as the bank keeps it, putting it back to that value
 * leaves nothing to save, turning it off is saved; a PDF report for the period is asked of the bank.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QrPayReportsTest {

    /**
     * Starts the shared backend once for the class, before any test seeds data or signs in.
     */
    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        // Clears Firebase app instances after each test so that those made during one test don't
        // carry into the next.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void j062_emailReportSwitchedOff_andAPdfReportAskedFor() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        // The number is "93" followed by the nanosecond clock's last eight digits, zero-padded:
        // 1234567 ns gives "9301234567", so repeated runs against the class-wide backend are
        // unlikely to reuse a client.
        String phone = "93" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Company company = bank.addCompany(client, "ООО Ромашка", "7701234567");
        bank.addAccount(company, "RUR", new BigDecimal("150000.00"), "CheckingAccount");
        SbpRoutes.Connection sbp = SbpRoutes.connection(AppHarness.INSTANCE.getBackend(), company);
        // These fields are what the bank will answer once the app loads SBP settings after
        // sign-in; reportActive true is why the switch is expected to start checked.
        sbp.connected = true;
        sbp.reportActive = true;
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        ConnectQRPayFragment fragment = new ConnectQRPayFragment();
        CommonApplication.getComponent().sbpComponent().inject(fragment);
        // The view model comes from the fragment's injected factory, so it gets the dependencies
        // the screen would; the fragment itself is never attached.
        SbpReportsViewModel reports = fragment.getViewModelFactory().create(SbpReportsViewModel.class);
        List<ReportAction> events = new ArrayList<>();
        // Every emitted ReportAction is appended in order; the first and second are checked after
        // the save and the download.
        reports.getEvents().observeForever(events::add);
        // An observer that does nothing keeps the state LiveData active, so its value is produced
        // even though no view reads it.
        reports.getStateLiveData().observeForever(state -> { });
        // Polls every 100 ms for up to 20 s until the loaded state enables the e-mail report
        // feature; only then does the switch hold the bank's value.
        AppHarness.INSTANCE.until(20_000, 100, () -> reports.getStateLiveData().getValue().isEmailReportFeatureEnabled());
        assertTrue(reports.getStateLiveData().getValue().isEmailReportSwitcherChecked());

        // Setting the switch to the value the bank already keeps leaves nothing to save, so the
        // button is disabled; setting it to false enables it.
        reports.setEmailReportSwitcherChecked(true);
        assertFalse(reports.getStateLiveData().getValue().isScheduledReportButtonEnabled());
        reports.setEmailReportSwitcherChecked(false);
        assertTrue(reports.getStateLiveData().getValue().isScheduledReportButtonEnabled());
        // Saving must emit the cancelled action first and turn reportActive off in the backend.
        reports.saveSbpSettings();
        AppHarness.INSTANCE.until(20_000, 100, () -> !events.isEmpty());
        assertEquals(ReportAction.ReportActionCancelled.INSTANCE, events.get(0));
        assertFalse(sbp.reportActive);

        // A PDF request with false and two nulls must emit the retry action second and leave one
        // report entry whose fourth element is the format name.
        reports.requestReportDownload(StatementFormat.Pdf, false, null, null);
        AppHarness.INSTANCE.until(20_000, 100, () -> events.size() > 1);
        assertEquals(ReportAction.ReportActionRetry.INSTANCE, events.get(1));
        assertEquals(1, sbp.reports.size());
        assertEquals("Pdf", sbp.reports.get(0)[3]);
    }
}
