/*
 * Adapts TaxMonthChooserPresenterFactory to the TaxMonthChooserPresenter.Factory interface, so
 * callers that only know the interface can build a presenter from a tax period string.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TaxMonthChooserPresenterCreator implements TaxMonthChooserPresenter.Factory {
  private final TaxMonthChooserPresenterFactory factory;

  TaxMonthChooserPresenterCreator(TaxMonthChooserPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns this creator wrapped by InstanceFactory.create, typed as an Provider of the Factory interface.
   */
  public static Provider<TaxMonthChooserPresenter.Factory> of(
      TaxMonthChooserPresenterFactory factory) {
    return InstanceFactory.create(new TaxMonthChooserPresenterCreator(factory));
  }

  @Override
  public TaxMonthChooserPresenter create(String taxPeriod) {
    // Passes the tax period straight through, so each call yields a new presenter and a null or
    // empty period is not checked here.
    return factory.createPresenter(taxPeriod);
  }
}
