package banking

enum class ActivationStatus {
    /**
     * Also returned for null or unrecognized names.
     */
    None,
    /** Запрошен*/
    Request,
    /** Актив*/
    Active,
    /** Ошибка активации */
    ErrorInActivation ,
    /** Удален*/
    Deleted,
    /** Время активации просрочено */
    Timeout;
    companion object {
        /**
         * Unlike valueOf, this never throws; anything unmatched becomes None.
         */
        fun fromName(source: String?): ActivationStatus = values().firstOrNull { it.name == source } ?: None
    }
}
