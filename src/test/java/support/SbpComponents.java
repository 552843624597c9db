package support;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment;
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel;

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

}
