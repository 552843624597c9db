/*
 * Sets the single tokenProvider field of a PinCheckAuthorizer, resolving the TextHolder with get()
 * when injectMembers runs.
 */
package welrera.ru.commonapp.ui.pinCheck;

import welrera.ru.commonapp.core.TextHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinCheckPresenter_MembersInjector implements MembersInjector<PinCheckAuthorizer> {
    private final Provider<TextHolder> tokenProviderProvider;

    public PinCheckPresenter_MembersInjector(Provider<TextHolder> tokenProviderProvider) {
        this.tokenProviderProvider = tokenProviderProvider;
    }

    public static MembersInjector<PinCheckAuthorizer> create(Provider<TextHolder> tokenProviderProvider) {
        return new PinCheckPresenter_MembersInjector(tokenProviderProvider);
    }

    @Override
    public void injectMembers(PinCheckAuthorizer instance) {
        injectTokenProvider(instance, tokenProviderProvider.get());
    }

  /**
   * PinCheckPresenter_Factory calls this static setter right after construction, so a change here
   * also changes how that factory finishes each instance.
   */
  public static void injectTokenProvider(PinCheckAuthorizer instance, TextHolder tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
