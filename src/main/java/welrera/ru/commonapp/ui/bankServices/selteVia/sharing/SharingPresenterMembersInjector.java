/*
 * Sets the sharingModel field of a SharingPresenter. injectMembers takes one SharingModel from the
 * provider per call and stores it through the static injectSharingService, which a caller may also
 * use directly with a value it already holds.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharingPresenterMembersInjector implements MembersInjector<SharingPresenter> {
    private final Provider<SharingModel> sharingServiceProvider;

    public SharingPresenterMembersInjector(Provider<SharingModel> sharingServiceProvider) {
        this.sharingServiceProvider = sharingServiceProvider;
    }

    public static MembersInjector<SharingPresenter> create(Provider<SharingModel> sharingServiceProvider) {
        return new SharingPresenterMembersInjector(sharingServiceProvider);
    }

    @Override
    public void injectMembers(SharingPresenter instance) {
        injectSharingService(instance, sharingServiceProvider.get());
    }

  public static void injectSharingService(SharingPresenter instance,
      SharingModel sharingService) {
    instance.sharingModel = sharingService;
  }
}
