package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

/**
 * Injection helper for SignCurrencyDraftActionView. It holds no state and only writes into the
 * view it is given.
 */
public final class SignCurrencyDraftActionViewBinder implements u2.b_2<SignCurrencyDraftActionView> {
    /**
     * Overwrites any provider already on the view. presenterProvider stays unset until this runs.
     */
    public static void injectPresenter(SignCurrencyDraftActionView view, M2.a_2<SignCurrencyDraftActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
