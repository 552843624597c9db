package welrera.ru.commonapp.ui.pinCheck;

import welrera.ru.commonapp.core.TextHolder;

import dagger.MembersInjector;

public final class PinCheckPresenter_MembersInjector implements MembersInjector<PinCheckAuthorizer> {
  /**
   * This is set after construction, so tokenProvider is unset inside the constructor.
   */
  public static void injectTokenProvider(PinCheckAuthorizer instance, TextHolder tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
