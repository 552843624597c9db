/*
 * Fills three fields of a ShareSwiftActionView and reuses ShareActionPresenter from the
 * shareaction package as its presenter type. injectMembers sets the fields in a fixed order: first
 * the presenter Provider as given, then FileStorage and NavigationManager, each resolved once with
 * get() at injection time. What those Providers return after that point does not reach a view that
 * is already injected. The public static setters each assign one field and can be called on their
 * own.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction;

import download.storage.FileStorage;
import navigation.NavigationManager;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareSwiftActionViewInjector implements MembersInjector<ShareSwiftActionView>{
    /**
     * This is not resolved here: the view keeps the Provider and draws a presenter from it when it
     * needs one.
     */
    private final Provider<ShareActionPresenter> presenterProviderProvider;

    private final Provider<FileStorage> externalStorageProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public ShareSwiftActionViewInjector(Provider<ShareActionPresenter> presenterProviderProvider, Provider<FileStorage> externalStorageProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.externalStorageProvider = externalStorageProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<ShareSwiftActionView> create(Provider<ShareActionPresenter> presenterProviderProvider, Provider<FileStorage> externalStorageProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new ShareSwiftActionViewInjector(presenterProviderProvider, externalStorageProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(ShareSwiftActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
        injectShareSource(instance, externalStorageProvider.get());
        injectDependency(instance, navigationManagerProvider.get());
    }


  public static void injectPresenter(ShareSwiftActionView target, Provider<ShareActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

  /**
   * Despite the method name, the value lands in the view's externalStorage field.
   */
  public static void injectShareSource(ShareSwiftActionView target, FileStorage externalStorage){
    target.externalStorage = externalStorage;
  }

  public static void injectDependency(ShareSwiftActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
