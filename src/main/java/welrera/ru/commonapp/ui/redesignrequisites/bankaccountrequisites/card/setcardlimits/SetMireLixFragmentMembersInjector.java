/*
 * Dagger members injector for SetMireLixFragment. It holds a presenter Provider given at
 * construction and, when injectMembers runs, writes that Provider into the fragment's
 * presenterProvider field.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetMireLixFragmentMembersInjector implements MembersInjector<SetMireLixFragment> {
    private final Provider<SetMireLixPresenter> presenterProviderProvider;

    public SetMireLixFragmentMembersInjector(Provider<SetMireLixPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<SetMireLixFragment> create(Provider<SetMireLixPresenter> presenterProviderProvider) {
        return new SetMireLixFragmentMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(SetMireLixFragment instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

    /**
     * Static so the field can be injected directly with any Provider. It assigns the Provider
     * without calling get(), so no presenter is obtained during injection.
     */
    public static void injectPresenter(SetMireLixFragment instance, Provider<SetMireLixPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
