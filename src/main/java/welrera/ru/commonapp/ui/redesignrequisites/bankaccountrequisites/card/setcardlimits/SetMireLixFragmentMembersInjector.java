package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits;

public final class SetMireLixFragmentMembersInjector implements u2.b_2<SetMireLixFragment> {
    /**
     * Assigns presenterProvider straight onto the fragment and does nothing else.
     */
    public static void injectPresenter(SetMireLixFragment instance, M2.a_2<SetMireLixPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
