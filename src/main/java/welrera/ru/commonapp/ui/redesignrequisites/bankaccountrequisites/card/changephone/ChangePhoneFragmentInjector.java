package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone;

import M2.a_2;

import u2.b_2;

/**
 * Writes straight into the fragment's presenterProvider field, so that field must stay non-private
 * and reachable from this package.
 */
public final class ChangePhoneFragmentInjector implements b_2<ChangePhoneFragment> {
    public static void injectPresenter(ChangePhoneFragment chanePhoneFragment,
                                       a_2<ChangePhonePresenter> presenterProvider) {
        // Stores the provider, not a presenter; the fragment decides when get() is called.
        chanePhoneFragment.presenterProvider = presenterProvider;
    }
}
