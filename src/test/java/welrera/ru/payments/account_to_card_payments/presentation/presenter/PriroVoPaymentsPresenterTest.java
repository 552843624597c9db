package welrera.ru.payments.account_to_card_payments.presentation.presenter;

import static org.junit.Assert.assertEquals;

import app.payments3.PaymentCommissionView;
import app.prirovo.PriroVoFeature;
import com.google.firebase.FirebaseApp;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import quamelix.PriroVoPaymentComponent;
import support.AppHarness;
import support.PaymentsSteps;
import welrera.ru.payments.account_to_card_payments.ui.fragment.PriroVoPaymentFragment;

/**
 * J041: the account-to-card transfer's presenter, from the feature's component as PriroVoPaymentFragment gets it,
 * lets the transfer be sent only with an account, a purpose of ten signs, an amount and a valid card number.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PriroVoPaymentsPresenterTest {

    static final String CARD = "4276380012345679"; // passes the Luhn check

    @BeforeClass
    public static void backend() {
        AppHarness.INSTANCE.startBackend();
    }

    @After
    public void forgetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private static PriroVoPaymentsPresenter presenter() {
        PriroVoPaymentFragment fragment = new PriroVoPaymentFragment();
        Object factory = PriroVoFeature.INSTANCE.getComponent().getFactories().get(PriroVoPaymentComponent.class.getName());
        ((PriroVoPaymentComponent) PriroVoFeature.INSTANCE.getComponent().getComponent(
                (component.ComponentProvider) factory)).inject(fragment);
        return fragment.providePresenter();
    }

    @Test
    public void j041_sendButton_needsAccountPurposeAmountAndAValidCard() {
        PaymentsSteps.Screen<PaymentCommissionView> screen = PaymentsSteps.screen(PaymentCommissionView.class);
        PriroVoPaymentsPresenter presenter = presenter();
        presenter.attachView(screen.getView());
        screen.getCalls().clear();

        presenter.updateSendButtonState("acc-1", "Возврат займа", 1500.0, CARD, true, false);
        String wrongCheck = CARD.substring(0, 15) + "5";
        presenter.updateSendButtonState("acc-1", "Возврат займа", 1500.0, wrongCheck, true, false);
        presenter.updateSendButtonState("acc-1", "Займ", 1500.0, CARD, true, false);
        presenter.updateSendButtonState("acc-1", "Возврат займа", 0.0, CARD, true, false);
        assertEquals(Arrays.asList(Collections.singletonList(true), Collections.singletonList(false),
                Collections.singletonList(false), Collections.singletonList(false)), screen.said("setButtonEnabled"));

        // Pressed with a number that fails the check: the screen says so.
        presenter.updateSendButtonState("acc-1", "Возврат займа", 1500.0, wrongCheck, true, true);
        assertEquals(1, screen.said("showEmptyState").size());
        // A number of another payment system (not 2, 4 or 5 first) gets its own message.
        presenter.updateSendButtonState("acc-1", "Возврат займа", 1500.0, "3" + CARD.substring(1), true, true);
        assertEquals(1, screen.said("showEmptyCommissions").size());
    }
}
