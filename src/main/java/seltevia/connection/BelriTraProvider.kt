package seltevia.connection

/**
 * Предоставляет сервисы и кеш "Белого бизнеса"
 */
interface BelriTraProvider {

    val connectionService: BelriTraConnection

    val belriTraFacade: BelriTraFacade

    /**
     * This is the same cache that BelriTraModule injects into both services.
     */
    val belriTraCache: BelriTraCache

}
