package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Same injection shape as the card limits fragment: only presenterProvider is set on the bottom
 * sheet fragment.
 */
public final class SetLimitBottomSheetFragmentMembersInjector implements MembersInjector<SetLimitBottomSheetFragment> {
    public static void injectPresenter(SetLimitBottomSheetFragment instance, Provider<SetLimitBottomSheetPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
