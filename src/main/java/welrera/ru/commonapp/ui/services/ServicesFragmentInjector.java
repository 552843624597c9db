package welrera.ru.commonapp.ui.services;

import M2.a_2;

public final class ServicesFragmentInjector implements u2.b_2<ServicesFragment> {
  /**
   * Stores the holder, not a presenter; nothing is built at injection time.
   */
  public static void injectPresenterProvider(ServicesFragment instance,
      a_2<ServicesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
