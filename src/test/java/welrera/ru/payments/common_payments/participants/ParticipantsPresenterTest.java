package welrera.ru.payments.common_payments.participants;

import static org.junit.Assert.assertEquals;

import app.di2.ComponentRegistry;
import app.obbeno.BankParticipant;
import backend.Bank;
import backend.PaymentRoutes;
import com.google.firebase.FirebaseApp;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import participants.navigation.ParticipantsNavigator;
import payment.PaymentKind;
import support.AppHarness;
import support.PaymentsSteps;
import support.SignIn;

/**
 * J040: choosing the recipient's bank among the fast payments system's members, with the presenter
 * ParticipantsFragment gets from its component: the members of the payment's direction come from the backend, and
 * typing filters them by name.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ParticipantsPresenterTest {

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(List<Object> call) {
        return ((List<BankParticipant>) call.get(0)).stream().map(BankParticipant::getNameRu).collect(Collectors.toList());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void j040_membersOfTheDirection_areListed_andFilteredByName() {
        Bank bank = AppHarness.INSTANCE.getBackend().bank();
        PaymentRoutes.addParticipant(bank, "Банк Северный", "North Bank", "044525001", "c2c", "b2c");
        PaymentRoutes.addParticipant(bank, "Банк Южный", "South Bank", "046015002", "c2c");
        PaymentRoutes.addParticipant(bank, "Сбор-банк", "Collect Bank", "044525003", "b2c");
        String phone = "96" + String.format("%08d", System.nanoTime() % 100_000_000L);
        Bank.Client client = bank.addClient(phone, "Secret-123", "Иван", "Петров");
        bank.addAccount(bank.addCompany(client, "ООО Ромашка", "7701234567"), "RUR", new BigDecimal("1000.00"), "CheckingAccount");
        SignIn.INSTANCE.signIn(phone, "Secret-123", SignIn.PIN);

        ParticipantsFragment fragment = new ParticipantsFragment();
        ComponentRegistry registry = ParticipantsNavigator.INSTANCE.getComponent();
        ((app.participants.di.FragmentInjector) registry.createComponent((component.ComponentProvider) registry.getFactories()
                .get(app.participants.di.FragmentInjector.class.getName()))).injectParticipants(fragment);
        ParticipantsPresenter presenter = fragment.getPresenterProvider().get();
        presenter.setPaymentType(PaymentKind.PAYMENT_C2C);
        PaymentsSteps.Screen<ParticipantsView> screen = PaymentsSteps.screen(ParticipantsView.class);
        presenter.attachView(screen.getView());
        long end = System.currentTimeMillis() + 10_000;
        while (screen.said("showParticipants").isEmpty() && screen.said("showEmptyState").isEmpty() && System.currentTimeMillis() < end) {
            AppHarness.INSTANCE.idle(100);
        }

        assertEquals(java.util.Arrays.asList("Банк Северный", "Банк Южный"), names(screen.said("showParticipants").get(0)));
        presenter.filterParticipants("южн");
        assertEquals(java.util.Collections.singletonList("Банк Южный"), names(screen.said("showSearchResults").get(0)));
    }
}
