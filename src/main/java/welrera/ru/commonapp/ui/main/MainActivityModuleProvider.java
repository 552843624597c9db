package welrera.ru.commonapp.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModuleProvider implements Factory<DeepLinkHandler> {

    public static DeepLinkHandler provideMainActivityPresenter(MainRouterFactory main) {
        // Fails at injection if createScreen returns null, rather than injecting null.
        return Preconditions.checkNotNull(main.createScreen());
    }

}
