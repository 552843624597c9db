package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile;

import u2.b_2;

public final class ShareCreateActFileFragmentInjector implements b_2<ShareCreateActFileFragment> {
  /**
   * Assigns the field directly, so presenterProvider must not be private.
   */
  public static void injectPresenter(ShareCreateActFileFragment instance,
      M2.a_2<ShareCreateActFilePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
