/*
 * Dagger members injector for ShareCreateActFileFragment: injectMembers hands the fragment the
 * Provider of ShareCreateActFilePresenter itself rather than a presenter instance, so the fragment
 * decides when, and how often, to call get().
 */
package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareCreateActFileFragmentInjector implements MembersInjector<ShareCreateActFileFragment> {
    private final Provider<ShareCreateActFilePresenter> presenterProviderProvider;

    public ShareCreateActFileFragmentInjector(Provider<ShareCreateActFilePresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ShareCreateActFileFragment> create(Provider<ShareCreateActFilePresenter> presenterProviderProvider) {
        return new ShareCreateActFileFragmentInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(ShareCreateActFileFragment instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(ShareCreateActFileFragment instance,
      Provider<ShareCreateActFilePresenter> presenterProvider) {
    // Stores the Provider object, not a resolved presenter, so no get() happens during injection.
    instance.presenterProvider = presenterProvider;
  }
}
