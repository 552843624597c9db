package sbp.favourite

/**
 * Хранилище, в котором сохраняем данные о "любимом" банке
 * */
interface FavouriteBankStorage {
    fun saveFavouriteBank(favouriteBankInfo: String)
    /**
     * The shown implementation returns an empty string when nothing has been saved.
     */
    fun getFavouriteBank(): String
}
