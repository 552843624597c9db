/*
 * Provides ObdatorRepository for injection: get() fetches an ICheckingObdatorApi from its provider
 * and passes it to ObdatorModule.provideObdatorRepository. The result is checked for null and is
 * not kept between calls.
 */
package obdator;

import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JalsaLiaFactory implements Factory<ObdatorRepository> {
    private final ObdatorModule module;

    private final Provider<ICheckingObdatorApi> apiProvider;

    public JalsaLiaFactory(ObdatorModule module,
            Provider<ICheckingObdatorApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ObdatorRepository get() {
        return provideCheck(module, apiProvider.get());
    }

    public static JalsaLiaFactory create(ObdatorModule module,
            Provider<ICheckingObdatorApi> apiProvider) {
        return new JalsaLiaFactory(module, apiProvider);
    }

    public static ObdatorRepository provideCheck(ObdatorModule module,
            ICheckingObdatorApi api) {
        // A null repository from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideObdatorRepository(api));
    }
}
