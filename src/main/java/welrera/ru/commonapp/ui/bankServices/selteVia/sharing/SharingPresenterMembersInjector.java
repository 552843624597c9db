package welrera.ru.commonapp.ui.bankServices.selteVia.sharing;

import u2.b_2;

/**
 * Sets sharingModel directly, so that field must stay visible to this package.
 */
public final class SharingPresenterMembersInjector implements b_2<SharingPresenter> {
  public static void injectSharingService(SharingPresenter instance,
      SharingModel sharingService) {
    instance.sharingModel = sharingService;
  }
}
