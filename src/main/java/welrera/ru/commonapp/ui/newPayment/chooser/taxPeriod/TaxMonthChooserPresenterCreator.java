package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod;

import v2.e_2;

public final class TaxMonthChooserPresenterCreator implements TaxMonthChooserPresenter.Factory {
  private final TaxMonthChooserPresenterFactory factory;

  TaxMonthChooserPresenterCreator(TaxMonthChooserPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns this creator wrapped by e_2.a, typed as an M2.a_2 of the Factory interface.
   */
  public static M2.a_2<TaxMonthChooserPresenter.Factory> of(
      TaxMonthChooserPresenterFactory factory) {
    return e_2.a(new TaxMonthChooserPresenterCreator(factory));
  }

  /**
   * Delegates to the wrapped factory, so every call yields a new presenter for the given tax
   * period.
   */
  @Override
  public TaxMonthChooserPresenter create(String taxPeriod) {
    return factory.createPresenter(taxPeriod);
  }
}
