/*
 * Drives PaymentHostViewModel without the UI. A bare FirstPaymentStepFragment is injected from the
 * app's DI component, its private viewModelFactory is read by reflection, and the view model is
 * created from that factory. Each test records every MainState posted on getStateLiveData3,
 * submits a PaymentTransaction built by order, and polls for a given state type. The success case
 * then reads the stored order back from the backend through PaymentRoutes. The refusal case
 * submits without any sign-in and expects the backend's message as a ShowError state.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import backend.Bank;
import backend.PaymentRoutes;
import java.math.BigDecimal;
import java.util.Map;
import support.SignIn;
import app.payment.firststep.FirstPaymentStepPresenterFactory;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import support.AppHarness;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragment;

/**
 * J031: the payment form's host view model (from the view-model factory the DI component gives the form's
 * fragments) sends the filled-in order to the backend and moves on to signing, or shows the backend's refusal.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentSubmitTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The fragment is never attached or shown; it only receives injection. The factory's create is
     * called directly, not through a ViewModelProvider, so every call returns a new view model
     * held by no ViewModelStore.
     */
    private static PaymentHostViewModel hostViewModel() throws Exception {
        FirstPaymentStepFragment fragment = new FirstPaymentStepFragment();
        CommonApplication.getComponent().firstPaymentStepComponent(new FirstPaymentStepPresenterFactory(null, null)).inject(fragment);
        java.lang.reflect.Field field = FirstPaymentStepFragment.class.getDeclaredField("viewModelFactory");
        field.setAccessible(true);
        return ((ViewModelProvider.Factory) field.get(fragment)).create(PaymentHostViewModel.class);
    }

    /**
     * Builds a counterparty payment of the given amount from the given account, with fixed payee
     * requisites and purpose. The success test checks the recipient name and purpose against what
     * the backend stored.
     */
    static PaymentTransaction order(String fromAccountId, double amount) {
        PaymentTransaction transaction = new PaymentTransaction();
        transaction.setCategory("Credit");
        transaction.setNds("WithoutNds");
        transaction.setPaymentType("PaymentToObdator");
        transaction.setBankAccountId(fromAccountId);
        transaction.setAmount(amount);
        transaction.setObdatorName("ООО Поставщик");
        transaction.setObdatorInn("7707083893");
        transaction.setObdatorKpp("770701001");
        transaction.setObdatorBankBic("044525225");
        transaction.setObdatorBankName("Банк получателя");
        transaction.setObdatorBankAccountNumber("40702810048000000001");
        transaction.setPaymentPurpose("Оплата по договору 7. Без НДС");
        return transaction;
    }

    /** A client with a password, a company and a rouble account holding 100,000, signed in through the app. */
    static Bank.Account signedInClient() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        // Prefixes "97" to the last eight digits of nanoTime, zero-padded, to make a ten-digit
        // phone that differs between calls on the shared backend. For example, nanoTime
        // 123456789012 gives 56789012, so the phone is "9756789012".
        String phone = "97" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        Bank.Company company = bank.addCompany(client, "ООО Ромашка", "7701234567");
        Bank.Account account = bank.addAccount(company, "RUR", new BigDecimal("100000.00"), "CheckingAccount");
        // Signs in through the app with the same password, so the view model's request carries
        // this client's session.
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);
        return account;
    }

    /**
     * Idles the app in 100 ms steps until some recorded state is an instance of the given type, or
     * until 20 s of wall-clock time pass. On timeout it returns quietly and leaves the failure to
     * the assertions that follow.
     */
    private static void until(List<MainState> states, Class<?> type) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && states.stream().noneMatch(type::isInstance)) AppHarness.INSTANCE.idle(100);
    }

    @Test
    public void j031_submittedOrder_isCreatedOnTheBackend_andOpensSigning() throws Exception {
        Bank.Account account = signedInClient();
        PaymentHostViewModel viewModel = hostViewModel();
        List<MainState> states = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every posted state is appended in order for
        // the whole test.
        viewModel.getStateLiveData3().observeForever(states::add);
        PaymentTransaction order = order(account.id, 1500.0);

        viewModel.submitTransaction(order);
        until(states, MainState.NavigateToThirdStep.class);

        // Takes the first NavigateToThirdStep, or null if none came. The assertion then reports
        // the full list of states.
        MainState last = states.stream().filter(MainState.NavigateToThirdStep.class::isInstance).findFirst().orElse(null);
        assertTrue(states.toString(), last != null);
        assertEquals(order, ((MainState.NavigateToThirdStep) last).getTransactionInfo());
        // Looks the order up by the id the submitted object carries afterwards, so the test
        // expects submission to set that id on the same object.
        Map<String, String> saved = PaymentRoutes.order(AppHarness.INSTANCE.getBackend().bank(), order.getId());
        // The amount 1500.0 is expected to be stored as "1500".
        assertEquals("1500", saved.get("Amount"));
        assertEquals(account.id, saved.get("FromAccount"));
        assertEquals("ООО Поставщик", saved.get("Recipient"));
        assertEquals("Оплата по договору 7. Без НДС", saved.get("Purpose"));
        // "Created" means the order exists on the backend but is not yet signed; signing is the
        // next step.
        assertEquals("Created", saved.get("Status"));
    }

    /** Sent without a session, the order is refused by the backend, whose message the form shows. */
    @Test
    public void j031_orderTheBackendRefuses_showsItsMessage() throws Exception {
        // No client is signed in here, so the request carries no session, and the unknown account
        // id is never checked against an account.
        PaymentHostViewModel viewModel = hostViewModel();
        List<MainState> states = new ArrayList<>();
        viewModel.getStateLiveData3().observeForever(states::add);

        viewModel.submitTransaction(order("no-such-account", 1500.0));
        until(states, MainState.ShowError.class);

        // The check matches by value, so it relies on ShowError's equality comparing its message.
        assertTrue(states.toString(), states.contains(new MainState.ShowError("Sign in again.")));
        assertTrue(states.stream().noneMatch(MainState.NavigateToThirdStep.class::isInstance));
    }
}
