package welrera.ru.commonapp.ui.services;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ServicesFragmentInjector implements MembersInjector<ServicesFragment> {
  /**
   * Stores the holder, not a presenter; nothing is built at injection time.
   */
  public static void injectPresenterProvider(ServicesFragment instance,
      Provider<ServicesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
