package support;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragment;
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel;
import welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment;
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel;
import welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankFragment;
import welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankPresenter;
import welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragment;
import welrera.ru.commonapp.ui.sbp.qr.ShowQRCodePresenter;
import welrera.ru.commonapp.ui.sbp.refund.QRPayRefundFragment;
import welrera.ru.commonapp.ui.sbp.refund.QrPayRefundFragmentParams;
import welrera.ru.commonapp.ui.sbp.refund.QrPayRefundModule;
import welrera.ru.commonapp.ui.sbp.refund.QrPayRefundPresenter;
import welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsFragment;
import welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsPresenter;
import welrera.ru.commonapp.ui.sbp.settings.SbpOtherBankPaymentFragment;
import welrera.ru.commonapp.ui.sbp.settings.SbpOtherBankPaymentPresenter;

/**
 * Presenters of the SBP screens, taken from the app's DI component the way each fragment's onPreCreate and
 * @ProvidePresenter take them. Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class SbpComponents {

    private SbpComponents() {
    }

    public static QrPayRefundPresenter refundPresenter(String transactionId) {
        QRPayRefundFragment fragment = new QRPayRefundFragment();
        CommonApplication.getComponent().qrPayRefundModule(new QrPayRefundModule(new QrPayRefundFragmentParams(transactionId)))
                .inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    public static GeneralSbpSettingsPresenter generalSettingsPresenter() {
        GeneralSbpSettingsFragment fragment = new GeneralSbpSettingsFragment();
        CommonApplication.getComponent().inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    public static SbpOtherBankPaymentPresenter otherBankPaymentPresenter() {
        SbpOtherBankPaymentFragment fragment = new SbpOtherBankPaymentFragment();
        CommonApplication.getComponent().inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    public static ShowQRCodePresenter showQrCodePresenter() {
        ShowQRCodeFragment fragment = new ShowQRCodeFragment();
        CommonApplication.getComponent().fragmentInjector().inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    /** The Tap&Go agent form's view model, from the factory the fragment's viewModels delegate uses. */
    public static AgentDetailsViewModel agentDetailsViewModel() {
        LorriRioAgentDetailsFragment fragment = new LorriRioAgentDetailsFragment();
        CommonApplication.getComponent().lorriRioComponent().inject(fragment);
        return fragment.getViewModelFactory().create(AgentDetailsViewModel.class);
    }

    /** The chats list's view model, scoped to the activity as ChatsFragment takes it. */
    public static TasksViewModel tasksViewModel(FragmentActivity activity) {
        ChatsFragment fragment = new ChatsFragment();
        CommonApplication.getComponent().chatsComponentBuilder().create(activity).injectChatsFragment(fragment);
        return new ViewModelProvider(activity, fragment.getViewModelFactory()).get(TasksViewModel.class);
    }

    public static RefillAccountAnotherBankPresenter refillAnotherBankPresenter() {
        RefillAccountAnotherBankFragment fragment = new RefillAccountAnotherBankFragment();
        CommonApplication.getComponent().inject(fragment);
        return fragment.getPresenterProvider().get();
    }
}
