package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetMireLixFragmentMembersInjector implements MembersInjector<SetMireLixFragment> {
    /**
     * Assigns presenterProvider straight onto the fragment and does nothing else.
     */
    public static void injectPresenter(SetMireLixFragment instance, Provider<SetMireLixPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
