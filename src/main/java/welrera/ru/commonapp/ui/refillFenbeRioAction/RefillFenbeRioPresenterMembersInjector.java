package welrera.ru.commonapp.ui.refillFenbeRioAction;

import dagger.MembersInjector;

public final class RefillFenbeRioPresenterMembersInjector implements MembersInjector<RefillFenbeRioPresenter> {

    /**
     * The interactor is stored in the presenter's model field, which must stay visible to this
     * package.
     */
    public static void injectInteractor(RefillFenbeRioPresenter instance, RefillFenbeRioActionInteractor interactor) {
        instance.model = interactor;
    }
}
