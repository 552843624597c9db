package seltevia.api

import app.network.RetrofitServiceFactory
import welrera.ru.repository.seltevia.IBelriTraApi
import app.seltevia.BelriTraRepositoryImpl

class BelriTraRepositoryFactory {

    /**
     * Each call returns a new repository over IBelriTraApi from the given factory.
     */
    fun create(myWelreraApiFactory: RetrofitServiceFactory): BelriTraRepository =
        BelriTraRepositoryImpl(
            myWelreraApiFactory.create(IBelriTraApi::class.java)
        )
}
