package welrera.ru.commonapp.ui.refillFenbeRioAction;

public final class RefillFenbeRioPresenterMembersInjector implements u2.b_2<RefillFenbeRioPresenter> {

    /**
     * The interactor is stored in the presenter's model field, which must stay visible to this
     * package.
     */
    public static void injectInteractor(RefillFenbeRioPresenter instance, RefillFenbeRioActionInteractor interactor) {
        instance.model = interactor;
    }
}
