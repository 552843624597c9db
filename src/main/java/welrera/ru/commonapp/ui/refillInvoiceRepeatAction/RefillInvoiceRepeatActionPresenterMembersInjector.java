package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

public final class RefillInvoiceRepeatActionPresenterMembersInjector implements u2.b_2<RefillInvoiceRepeatActionPresenter> {

    /**
     * This writes the field directly, so interactor must stay visible to this package.
     */
    public static void injectInteractor(RefillInvoiceRepeatActionPresenter instance, RefillInvoiceRepeatActionInteractor interactor) {
        instance.interactor = interactor;
    }
}
