/*
 * Dagger factory for LorreVoListPresenter: each get() takes an ICardService from its provider and
 * passes it to createPresenter on the LorreVoListPresenterFactory module, so createPresenter runs
 * once per request. There is no create method, so callers use the constructor directly, and a null
 * presenter throws NullPointerException.
 */
package app.lorrevo;

import javax.inject.Provider;
import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LorreVoListPresenterFactory2 implements Factory<LorreVoListPresenter> {
  private final LorreVoListPresenterFactory module;
  private final Provider<ICardService> serviceProvider;

  public LorreVoListPresenterFactory2(LorreVoListPresenterFactory module, Provider<ICardService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LorreVoListPresenter get() {
    return provideLorreVoListPresenter(module, serviceProvider.get());
  }


  public static LorreVoListPresenter provideLorreVoListPresenter(LorreVoListPresenterFactory module, ICardService service) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(service));
  }
}
