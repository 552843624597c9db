package app.data

import welrera.ru.repository.bd.LocalDatabase
import welrera.ru.repository.paymentNds.impl.PaymentNdsRepositoryImpl

class NdsRepositoryProvider {

    /**
     * Builds a new repository over the local database on every call; nothing is cached here.
     */
    fun provideRepository(localDatabase: LocalDatabase): NdsRepository =
        PaymentNdsRepositoryImpl(localDatabase)
}
