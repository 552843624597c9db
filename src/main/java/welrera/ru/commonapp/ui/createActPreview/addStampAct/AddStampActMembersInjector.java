/*
 * Gives an AddStampActFragment its presenter source by storing the Provider itself in the
 * fragment's presenterProvider field. The fragment obtains a presenter only when it calls get on
 * that provider.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddStampActMembersInjector implements MembersInjector<AddStampActFragment> {
    private final Provider<AddStampActPresenter> providerProvider;

    public AddStampActMembersInjector(Provider<AddStampActPresenter> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<AddStampActFragment> create(Provider<AddStampActPresenter> providerProvider) {
        return new AddStampActMembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(AddStampActFragment instance) {
        injectPresenter(instance, providerProvider);
    }


  /**
   * Being static, it can set the field without an injector instance. presenterProvider cannot be
   * private, since this class assigns it directly.
   */
  public static void injectPresenter(AddStampActFragment instance,
      Provider<AddStampActPresenter> provider) {
    instance.presenterProvider = provider;
  }

}
