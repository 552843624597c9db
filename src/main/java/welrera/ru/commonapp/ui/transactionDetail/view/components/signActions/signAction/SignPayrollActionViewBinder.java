package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

/**
 * Injection helper for SignPayrollActionView. It holds no state and only writes into the view it
 * is given.
 */
public final class SignPayrollActionViewBinder implements u2.b_2<SignPayrollActionView> {
    /**
     * Overwrites any provider already on the view. presenterProvider stays unset until this runs.
     */
    public static void injectPresenter(SignPayrollActionView view, M2.a_2<SignPayrollActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
