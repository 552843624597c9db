/*
 * Dagger members injector for RefillInvoiceRepeatActionPresenter. injectMembers takes a
 * RefillInvoiceRepeatActionInteractor from the stored provider and passes it to the static
 * injectInteractor, which assigns the presenter's interactor field.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillInvoiceRepeatActionPresenterMembersInjector implements MembersInjector<RefillInvoiceRepeatActionPresenter> {
    private final Provider<RefillInvoiceRepeatActionInteractor> interactorProvider;

    public RefillInvoiceRepeatActionPresenterMembersInjector(Provider<RefillInvoiceRepeatActionInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<RefillInvoiceRepeatActionPresenter> create(Provider<RefillInvoiceRepeatActionInteractor> interactorProvider) {
        return new RefillInvoiceRepeatActionPresenterMembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(RefillInvoiceRepeatActionPresenter instance) {
        // Queries the provider once per injected presenter.
        injectInteractor(instance, interactorProvider.get());
    }


    public static void injectInteractor(RefillInvoiceRepeatActionPresenter instance, RefillInvoiceRepeatActionInteractor interactor) {
        // Writes the package-private field directly, which is why this class shares the
        // presenter's package.
        instance.interactor = interactor;
    }
}
