package welrera.ru.commonapp.ui.newPayment.chooser;

import M2.a_2;
import v2.e_2;

/**
 * Forwards value and both flags in the same order. Swapping firstFlag and secondFlag here would
 * still compile.
 */
public final class ObdatorChooserProvider implements ObdatorChooserPresenter.ObdatorChooserCreator {
    private final ObdatorChooserPresenterFactory factory;

    ObdatorChooserProvider(ObdatorChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static a_2<ObdatorChooserPresenter.ObdatorChooserCreator> create(ObdatorChooserPresenterFactory factory) {
        return e_2.a(new ObdatorChooserProvider(factory));
    }

    @Override
    public ObdatorChooserPresenter createPresenter(String value, boolean firstFlag, boolean secondFlag) {
        return this.factory.createPresenter(value, firstFlag, secondFlag);
    }
}
