package welrera.ru.commonapp.ui.pinCheck;

import welrera.ru.commonapp.core.TextHolder;

import u2.b_2;

public final class PinCheckPresenter_MembersInjector implements b_2<PinCheckAuthorizer> {
  /**
   * This is set after construction, so tokenProvider is unset inside the constructor.
   */
  public static void injectTokenProvider(PinCheckAuthorizer instance, TextHolder tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
