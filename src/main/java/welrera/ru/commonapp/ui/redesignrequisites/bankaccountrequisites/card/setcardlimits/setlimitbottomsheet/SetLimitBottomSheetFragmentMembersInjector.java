package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet;

/**
 * Same injection shape as the card limits fragment: only presenterProvider is set on the bottom
 * sheet fragment.
 */
public final class SetLimitBottomSheetFragmentMembersInjector implements u2.b_2<SetLimitBottomSheetFragment> {
    public static void injectPresenter(SetLimitBottomSheetFragment instance, M2.a_2<SetLimitBottomSheetPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
