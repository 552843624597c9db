package obdator;

import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi;

import v2.d;
import v2.h_2;

public final class JalsaLiaFactory implements d<ObdatorRepository> {
    private final ObdatorModule module;

    private final M2.a_2<ICheckingObdatorApi> apiProvider;

    public JalsaLiaFactory(ObdatorModule module,
            M2.a_2<ICheckingObdatorApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ObdatorRepository get() {
        // Reads the API provider on each get(); no repository is kept between calls.
        return provideCheck(module, apiProvider.get());
    }

    public static JalsaLiaFactory create(ObdatorModule module,
            M2.a_2<ICheckingObdatorApi> apiProvider) {
        return new JalsaLiaFactory(module, apiProvider);
    }

    /**
     * Static, usable without a factory instance when the API is already at hand.
     */
    public static ObdatorRepository provideCheck(ObdatorModule module,
            ICheckingObdatorApi api) {
        return h_2.e(module.provideObdatorRepository(api));
    }
}
