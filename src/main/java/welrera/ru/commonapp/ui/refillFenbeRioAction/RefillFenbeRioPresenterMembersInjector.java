/*
 * Dagger members injector for RefillFenbeRioPresenter. injectMembers takes a
 * RefillFenbeRioActionInteractor from the stored provider, and injectInteractor assigns it to the
 * presenter's model field.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillFenbeRioPresenterMembersInjector implements MembersInjector<RefillFenbeRioPresenter> {
    private final Provider<RefillFenbeRioActionInteractor> interactorProvider;

    public RefillFenbeRioPresenterMembersInjector(Provider<RefillFenbeRioActionInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<RefillFenbeRioPresenter> create(Provider<RefillFenbeRioActionInteractor> interactorProvider) {
        return new RefillFenbeRioPresenterMembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(RefillFenbeRioPresenter instance) {
        // One provider call per injected presenter.
        injectInteractor(instance, interactorProvider.get());
    }


    public static void injectInteractor(RefillFenbeRioPresenter instance, RefillFenbeRioActionInteractor interactor) {
        // The interactor lands in the field named model, so presenter code reaches the api calls
        // through model.
        instance.model = interactor;
    }
}
