package app.lorrevo;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter;

import v2.d;
import v2.h_2;

public final class LorreVoListPresenterFactory2 implements d<LorreVoListPresenter> {

  /**
   * This is static so a presenter can be built from a module and a card service without a factory
   * instance.
   */
  public static LorreVoListPresenter provideLorreVoListPresenter(LorreVoListPresenterFactory module, ICardService service) {
    return h_2.e(module.createPresenter(service));
  }
}
