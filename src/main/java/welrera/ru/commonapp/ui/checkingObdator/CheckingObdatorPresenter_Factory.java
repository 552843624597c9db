package welrera.ru.commonapp.ui.checkingObdator;

import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService;

import v2.d;
import v2.h_2;

public final class CheckingObdatorPresenter_Factory implements d<CheckingObdatorPresenter> {
  public static CheckingObdatorPresenter newInstance(
      CheckingObdatorPresenterFactory presenterFactory, JalsaLiaService jalsaLiaService) {
    // The presenter comes from presenterFactory, not a constructor, and its result goes through
    // h_2.e before being returned.
    return h_2.e(presenterFactory.createPresenter(jalsaLiaService));
  }
}
