/*
 * Builds the app-level cashback repository and store, both wrapping the same type of offers-layer
 * cashback repository.
 */
package cashback

class CashbackModule {

    fun provideCashbackRepository(offersRepository: offers.cashback.CashbackRepository): CashbackRepository {
        return CashbackRepositoryImpl(offersRepository)
    }

    fun provideCashbackStore(offersRepository: offers.cashback.CashbackRepository): CashbackStore {
        return CashbackStoreImpl(offersRepository)
    }
}
