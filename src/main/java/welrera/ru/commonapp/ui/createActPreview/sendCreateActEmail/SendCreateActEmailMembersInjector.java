/*
 * Supplies a SendCreateActEmailFragment with its presenter source by writing the Provider, not a
 * presenter, into the fragment's presenterProvider field. The fragment gets an instance only by
 * calling get on that provider, so injectMembers must run before that call for the field to hold
 * this provider.
 */
package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendCreateActEmailMembersInjector implements
    MembersInjector<SendCreateActEmailFragment> {
    private final Provider<SendCreateActEmailPresenter> providerProvider;

    public SendCreateActEmailMembersInjector(Provider<SendCreateActEmailPresenter> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<SendCreateActEmailFragment> create(Provider<SendCreateActEmailPresenter> providerProvider) {
        return new SendCreateActEmailMembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(SendCreateActEmailFragment instance) {
        injectPresenter(instance, providerProvider);
    }


  public static void injectPresenter(SendCreateActEmailFragment instance,
      Provider<SendCreateActEmailPresenter> provider) {
    instance.presenterProvider = provider;
  }

}
