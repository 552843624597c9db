package support;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment;
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel;
import welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusFragment;
import welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusPresenter;
import welrera.ru.commonapp.ui.sbp.landing.QRPayLandingFragment;
import welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel;

/**
 * Presenters of the SBP screens, taken from the app's DI component the way each fragment's onPreCreate and
 * @ProvidePresenter take them. Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class SbpComponents {

    private SbpComponents() {
    }

    /** The Tap&Go agent form's view model, from the factory the fragment's viewModels delegate uses. */
    public static AgentDetailsViewModel agentDetailsViewModel() {
        LorriRioAgentDetailsFragment fragment = new LorriRioAgentDetailsFragment();
        CommonApplication.getComponent().lorriRioComponent().inject(fragment);
        return fragment.getViewModelFactory().create(AgentDetailsViewModel.class);
    }

    /** The QR payments landing's view model, from the factory QRPayLandingFragment's viewModels delegate uses. */
    public static LandingViewModel landingViewModel() {
        QRPayLandingFragment fragment = new QRPayLandingFragment();
        CommonApplication.getComponent().qrPayComponent().inject(fragment);
        return fragment.getViewModelFactory().create(LandingViewModel.class);
    }

    /** The B2B invoice final status presenter, as InvoiceB2bFinalStatusFragment's @ProvidePresenter takes it. */
    public static InvoiceB2bFinalStatusPresenter invoiceB2bFinalStatusPresenter() {
        InvoiceB2bFinalStatusFragment fragment = new InvoiceB2bFinalStatusFragment();
        CommonApplication.getComponent().invoiceB2bComponent().inject(fragment);
        return fragment.getPresenterProvider().get();
    }

}
