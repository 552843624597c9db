/*
 * Wires a ShareActionView. The presenter Provider is stored unresolved, while FileStorage and
 * NavigationManager are fetched with get() on every injectMembers call. Calling injectMembers
 * twice on one view therefore asks the storage and navigation Providers again and overwrites both
 * fields.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction;

import download.storage.FileStorage;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareActionViewInjector implements MembersInjector<ShareActionView>{
    private final Provider<ShareActionPresenter> presenterProviderProvider;

    private final Provider<FileStorage> externalStorageProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public ShareActionViewInjector(Provider<ShareActionPresenter> presenterProviderProvider, Provider<FileStorage> externalStorageProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.externalStorageProvider = externalStorageProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<ShareActionView> create(Provider<ShareActionPresenter> presenterProviderProvider, Provider<FileStorage> externalStorageProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new ShareActionViewInjector(presenterProviderProvider, externalStorageProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(ShareActionView instance) {
        // The steps run presenter, storage, navigation. Each one touches a different field, so the
        // order only decides which Provider's get() runs first.
        injectPresenter(instance, presenterProviderProvider);
        injectShareSource(instance, externalStorageProvider.get());
        injectDependency(instance, navigationManagerProvider.get());
    }


  public static void injectPresenter(ShareActionView target, Provider<ShareActionPresenter> presenterProvider){
    // On this view the target field is named providerPresenter, not presenterProvider as on the
    // other action views.
    target.providerPresenter = presenterProvider;
  }

  public static void injectShareSource(ShareActionView target, FileStorage externalStorage){
    target.externalStorage = externalStorage;
  }

  public static void injectDependency(ShareActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
