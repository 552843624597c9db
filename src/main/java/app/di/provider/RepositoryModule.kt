/*
 * Exposes a ResultProvider as an AccountInfoSource by wrapping it in CardsRepositoryAdapter,
 * creating a new wrapper on each call.
 */
package app.di.provider

import app.account.source.AccountInfoSource
import app.repository.CardsRepositoryAdapter
import app.sbp.source.ResultProvider

class RepositoryModule {

    fun createUseCase(repository: ResultProvider): AccountInfoSource {
        return CardsRepositoryAdapter(repository)
    }

}
