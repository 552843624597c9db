package seltevia.connection

import app.comet.OperationSource
import app.event.SettingsState
import javax.inject.Provider
import ru.welrera.core.di.CoreDependencies

/**
 * Компонент для подключения "Белого бизнеса"
 */
interface BelriTraComponent : BelriTraProvider {

    class Factory {
        companion object {

            @JvmStatic
            fun create(
                coreProvider: CoreDependencies,
                cometServiceProvider: Provider<OperationSource>,
                session: Provider<SettingsState>
            ): BelriTraProvider {

                // The module supplies the comet and session providers that Dagger cannot build by
                // itself.
                val module = BelriTraModule(cometServiceProvider, session)

                // Each call builds a new Dagger graph, so its singletons live per call and it is
                // returned only as BelriTraProvider.
                return DaggerAppComponent
                    .builder()
                    .featureModule(module)
                    .coreModule(coreProvider)
                    .build()
            }
        }
    }
}
