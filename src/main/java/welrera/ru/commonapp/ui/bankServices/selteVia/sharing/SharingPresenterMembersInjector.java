package welrera.ru.commonapp.ui.bankServices.selteVia.sharing;

import dagger.MembersInjector;

/**
 * Sets sharingModel directly, so that field must stay visible to this package.
 */
public final class SharingPresenterMembersInjector implements MembersInjector<SharingPresenter> {
  public static void injectSharingService(SharingPresenter instance,
      SharingModel sharingService) {
    instance.sharingModel = sharingService;
  }
}
