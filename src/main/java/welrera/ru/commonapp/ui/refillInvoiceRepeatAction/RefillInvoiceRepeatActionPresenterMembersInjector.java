package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import dagger.MembersInjector;

public final class RefillInvoiceRepeatActionPresenterMembersInjector implements MembersInjector<RefillInvoiceRepeatActionPresenter> {

    /**
     * This writes the field directly, so interactor must stay visible to this package.
     */
    public static void injectInteractor(RefillInvoiceRepeatActionPresenter instance, RefillInvoiceRepeatActionInteractor interactor) {
        instance.interactor = interactor;
    }
}
