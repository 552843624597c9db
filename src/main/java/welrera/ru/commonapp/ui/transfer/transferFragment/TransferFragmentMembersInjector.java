/*
 * Dagger members injector that fills three fields of a TransferFragment. injectMembers takes a
 * NavigationManager and a ChainFactory from their providers each time it runs. It hands over the
 * presenter Provider itself rather than a presenter, so the fragment decides when to obtain one.
 * The static inject methods write the fields directly and can be used without an injector
 * instance.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment;

import javax.inject.Provider;
import messaging.ChainFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class TransferFragmentMembersInjector implements MembersInjector<TransferFragment> {
    private final Provider<NavigationManager> androidInjectorProvider;

    private final Provider<TransferFragmentPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> navigatorProvider;

    public TransferFragmentMembersInjector(Provider<NavigationManager> androidInjectorProvider, Provider<TransferFragmentPresenter> presenterProviderProvider, Provider<ChainFactory> navigatorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<TransferFragment> create(Provider<NavigationManager> androidInjectorProvider, Provider<TransferFragmentPresenter> presenterProviderProvider, Provider<ChainFactory> navigatorProvider) {
        return new TransferFragmentMembersInjector(androidInjectorProvider, presenterProviderProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(TransferFragment instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        // The provider is stored, not resolved here, so no presenter exists until the fragment
        // calls get() on it.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectNavigator(instance, navigatorProvider.get());
    }

  public static void injectAndroidInjector(TransferFragment instance,
      NavigationManager androidInjector) {
    // The parameter named androidInjector is stored in the fragment's navigationManager field.
    instance.navigationManager = androidInjector;
  }

  public static void injectPresenterProvider(TransferFragment instance,
      Provider<TransferFragmentPresenter> presenterProvider) {
    instance.transferPresenterProvider = presenterProvider;
  }

  public static void injectNavigator(TransferFragment instance, ChainFactory navigator) {
    // The ChainFactory passed as navigator lands in the field uiExceptionResolverBuilderFactory.
    instance.uiExceptionResolverBuilderFactory = navigator;
  }
}
