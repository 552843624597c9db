/*
 * Tests the agent-details view model with no fragment around it. Each test signs in a fresh seeded
 * client, adds a retail point on the backend and takes the view model from SbpComponents. Every
 * action the view model emits is recorded in the events list. lastEvent then picks the newest
 * action of a given type, and LorriRioRoutes.agents reads what the backend stored. One test
 * follows generation and creation, and the other feeds invalid fields and then a valid e-mail.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.LorriRioRoutes;
import backend.SytaVelRoutes;
import lorririo.Agent;
import support.AccountsSteps;
import support.AppHarness;
import support.SbpComponents;
import support.SbpSteps;

/**
 * J068: the company adds a Tap&Go agent (cashier) to a retail point, with a password and secret key the bank
 * generates, and the form refuses fields that break its rules. Written in Java: the view model is internal to the
 * app's Kotlin module.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AgentDetailsViewModelTest {

    @BeforeClass
    public static void backend() throws Exception {
        // AppHarness and AccountsSteps are Kotlin objects, so Java reaches them through INSTANCE.
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void endApp() {
        AccountsSteps.INSTANCE.endApp();
    }

    /**
     * JUnit 4 makes a new test instance per test method, so this list starts empty in each test.
     */
    private final List<AgentDetailsAction> events = new ArrayList<>();
    /**
     * Set by openAgentForm, so init can only be called after openAgentForm.
     */
    private SytaVelRoutes.RetailPoint point;

    private AgentDetailsViewModel openAgentForm() {
        AccountsSteps.Seeded seeded = AccountsSteps.INSTANCE.client("Иван", "ООО Ромашка", "150000.00");
        SbpSteps.INSTANCE.signIn(seeded);
        point = SytaVelRoutes.addRetailPoint(AppHarness.INSTANCE.getBackend(), seeded.getCompany(), "Кофейня", "Москва", true);
        AgentDetailsViewModel viewModel = SbpComponents.agentDetailsViewModel();
        // The method reference appends each emitted action in the order it arrives.
        viewModel.getEvents().observeForever(events::add);
        return viewModel;
    }

    /**
     * Scans from the newest action backwards and returns null if none matches. For example, with
     * [PasswordGenerated p1, NameInvalid, PasswordGenerated p2], asking for PasswordGenerated
     * returns p2.
     */
    private <T> T lastEvent(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        }
        return null;
    }

    @Test
    public void newAgentGetsGeneratedPasswordAndSecretKey_andIsCreatedOnThePoint() {
        AgentDetailsViewModel viewModel = openAgentForm();
        // Passing null as the agent starts a new agent with nothing filled in. Password and key
        // generation finish asynchronously, so the test waits for both actions.
        viewModel.init(point.id, null);
        AppHarness.INSTANCE.until(20_000, () -> lastEvent(AgentDetailsAction.PasswordGenerated.class) != null
                && lastEvent(AgentDetailsAction.SecretKeyGenerated.class) != null);
        String password = lastEvent(AgentDetailsAction.PasswordGenerated.class).getPassword();
        String secretKey = lastEvent(AgentDetailsAction.SecretKeyGenerated.class).getSecretKey();
        // The generated secret key must be exactly eight digits.
        assertTrue(secretKey, secretKey.matches("[0-9]{8}"));

        // The generated values are set back on the form, so the stored record can be compared with
        // what the bank generated.
        viewModel.setPassword(password);
        viewModel.setSecretKey(secretKey);
        viewModel.setName("Анна Кассирова");
        viewModel.setPhone("+7 999 123-45-67");
        viewModel.setEmail("anna@example.com");
        viewModel.createAgent();
        // AgentChanged marks that creation finished. Only then is the backend checked for exactly
        // one agent on the point.
        AppHarness.INSTANCE.until(20_000, () -> lastEvent(AgentDetailsAction.AgentChanged.class) != null);

        List<LorriRioRoutes.AgentRecord> agents = LorriRioRoutes.agents(AppHarness.INSTANCE.getBackend(), point.id);
        assertEquals(1, agents.size());
        assertEquals("Анна Кассирова", agents.get(0).name);
        assertEquals(password, agents.get(0).password);
        assertEquals(secretKey, agents.get(0).secretKey);
    }

    @Test
    public void fieldsBreakingTheRulesAreEachReported_andNoAgentIsCreated() {
        AgentDetailsViewModel viewModel = openAgentForm();
        // Starts from an empty Agent, and the name is never set, so the name is reported as Blank.
        viewModel.init(point.id, Agent.Companion.empty());
        viewModel.setEmail("anna@example");
        viewModel.setPhone("+7 999 123");
        viewModel.setPassword("abcdefg1");
        viewModel.setSecretKey("1234567a");
        viewModel.createAgent();

        // The checks run right after createAgent with no idling, so validation actions are emitted
        // synchronously. The expected errors are: an e-mail domain without a dot gives Unknown,
        // the short phone gives TooShort with 15, the eight-character password gives Unknown, and
        // an eight-character key containing a letter gives Unknown.
        assertEquals(new AgentDetailsAction.NameInvalid(InputError.Blank.INSTANCE), lastEvent(AgentDetailsAction.NameInvalid.class));
        assertEquals(new AgentDetailsAction.EmailInvalid(InputError.Unknown.INSTANCE), lastEvent(AgentDetailsAction.EmailInvalid.class));
        assertEquals(new AgentDetailsAction.PhoneInvalid(new InputError.TooShort(15)), lastEvent(AgentDetailsAction.PhoneInvalid.class));
        assertEquals(new AgentDetailsAction.PasswordInvalid(InputError.Unknown.INSTANCE), lastEvent(AgentDetailsAction.PasswordInvalid.class));
        assertEquals(new AgentDetailsAction.SecretKeyInvalid(InputError.Unknown.INSTANCE), lastEvent(AgentDetailsAction.SecretKeyInvalid.class));
        // Pending work runs before the check, so any creation request would already have reached
        // the backend.
        AppHarness.INSTANCE.idle(0);
        assertTrue(LorriRioRoutes.agents(AppHarness.INSTANCE.getBackend(), point.id).isEmpty());

        // An address on a subdomain is valid.
        events.clear();
        viewModel.setEmail("anna@mail.example.com");
        viewModel.createAgent();
        assertNull(lastEvent(AgentDetailsAction.EmailInvalid.class));
    }
}
