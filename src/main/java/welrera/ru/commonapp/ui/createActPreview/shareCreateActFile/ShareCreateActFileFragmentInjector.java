package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareCreateActFileFragmentInjector implements MembersInjector<ShareCreateActFileFragment> {
  /**
   * Assigns the field directly, so presenterProvider must not be private.
   */
  public static void injectPresenter(ShareCreateActFileFragment instance,
      Provider<ShareCreateActFilePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
