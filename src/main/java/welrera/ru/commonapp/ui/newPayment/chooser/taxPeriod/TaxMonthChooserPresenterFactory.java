/*
 * Builds TaxMonthChooserPresenter instances for a given tax period; each call, static or instance,
 * constructs a new presenter.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod;

public final class TaxMonthChooserPresenterFactory {
  public static TaxMonthChooserPresenterFactory create() {
    return new TaxMonthChooserPresenterFactory();
  }

  public static TaxMonthChooserPresenter newPresenter(String taxPeriod) {
    return new TaxMonthChooserPresenter(taxPeriod);
  }

  public TaxMonthChooserPresenter createPresenter(String taxPeriod) {
    return newPresenter(taxPeriod);
  }
}
