package obdator

import app.network.RetrofitServiceFactory
import alsazo.ObdatorRepositoryImpl
import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi

/**
 * Builds the obdator check API with the shared Retrofit factory and wraps it in
 * ObdatorRepositoryImpl.
 */
class ObdatorModule {

    fun provideObdatorRepository(api: ICheckingObdatorApi): ObdatorRepository {
        return ObdatorRepositoryImpl(api)
    }

    fun provideObdatorApi(apiFactory: RetrofitServiceFactory): ICheckingObdatorApi {
        return apiFactory.create(ICheckingObdatorApi::class.java)
    }
}
