package welrera.ru.commonapp.ui.checkingObdator;

import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService;

import dagger.internal.Preconditions;

public final class CheckingObdatorPresenter_Factory {
  public static CheckingObdatorPresenter newInstance(
      CheckingObdatorPresenterFactory presenterFactory, JalsaLiaService jalsaLiaService) {
    // The presenter comes from presenterFactory, not a constructor, and its result goes through
    // Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(jalsaLiaService));
  }
}
