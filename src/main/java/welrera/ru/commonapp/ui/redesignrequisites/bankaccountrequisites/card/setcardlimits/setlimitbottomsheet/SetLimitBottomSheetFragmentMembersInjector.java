/*
 * Dagger members injector for SetLimitBottomSheetFragment, built through create or the constructor
 * with a presenter Provider and applied through injectMembers, which delegates to the static
 * injectPresenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetLimitBottomSheetFragmentMembersInjector implements MembersInjector<SetLimitBottomSheetFragment> {
    private final Provider<SetLimitBottomSheetPresenter> presenterProviderProvider;

    public SetLimitBottomSheetFragmentMembersInjector(Provider<SetLimitBottomSheetPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<SetLimitBottomSheetFragment> create(Provider<SetLimitBottomSheetPresenter> presenterProviderProvider) {
        return new SetLimitBottomSheetFragmentMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(SetLimitBottomSheetFragment instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

    /**
     * Writes the Provider itself into the fragment's presenterProvider field, which must therefore
     * be visible within this package; get() is not called here, so obtaining the presenter is left
     * to the fragment.
     */
    public static void injectPresenter(SetLimitBottomSheetFragment instance, Provider<SetLimitBottomSheetPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
