/*
 * Dagger factory that produces a DeepLinkHandler by delegating to
 * MainRouterFactory.createScreen().
 */
package welrera.ru.commonapp.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModuleProvider implements Factory<DeepLinkHandler> {
    private final MainRouterFactory main;

    public MainActivityModuleProvider(MainRouterFactory main) {
        this.main = main;
    }

    @Override
    public DeepLinkHandler get() {
        return provideMainActivityPresenter(main);
    }


    public static DeepLinkHandler provideMainActivityPresenter(MainRouterFactory main) {
        // Preconditions.checkNotNull makes a null result from createScreen fail here, before it
        // reaches an injection site.
        return Preconditions.checkNotNull(main.createScreen());
    }

}
