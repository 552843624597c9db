/*
 * Adapts ObdatorChooserPresenterFactory to the presenter's ObdatorChooserCreator interface,
 * forwarding the value and both flags in the same order.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class ObdatorChooserProvider implements ObdatorChooserPresenter.ObdatorChooserCreator {
    private final ObdatorChooserPresenterFactory factory;

    ObdatorChooserProvider(ObdatorChooserPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider<ObdatorChooserPresenter.ObdatorChooserCreator> create(ObdatorChooserPresenterFactory factory) {
        // The Provider returned here always yields this one adapter; a presenter is built only
        // when create is called on it.
        return InstanceFactory.create(new ObdatorChooserProvider(factory));
    }

    @Override
    public ObdatorChooserPresenter create(String value, boolean firstFlag, boolean secondFlag) {
        return this.factory.createPresenter(value, firstFlag, secondFlag);
    }
}
