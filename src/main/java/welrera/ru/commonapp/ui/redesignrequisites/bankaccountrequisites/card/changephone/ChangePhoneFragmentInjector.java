/*
 * Injects ChangePhoneFragment for Dagger by writing the presenter Provider into its
 * presenterProvider field, so no presenter is created at injection time.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChangePhoneFragmentInjector implements MembersInjector<ChangePhoneFragment> {
    private final Provider<ChangePhonePresenter> presenterProviderProvider;

    public ChangePhoneFragmentInjector(Provider<ChangePhonePresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ChangePhoneFragment> create(Provider<ChangePhonePresenter> presenterProviderProvider) {
        return new ChangePhoneFragmentInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(ChangePhoneFragment instance) {
        // Passes the Provider itself rather than its get() result, so no presenter exists until
        // the fragment asks for one.
        injectPresenter(instance, presenterProviderProvider);
    }

    /**
     * Static, so a caller can set the field without building an injector; it only assigns and does
     * no null check.
     */
    public static void injectPresenter(ChangePhoneFragment chanePhoneFragment,
                                       Provider<ChangePhonePresenter> presenterProvider) {
        chanePhoneFragment.presenterProvider = presenterProvider;
    }
}
