package banking

enum class StatementSource{
    /** Ошибка или не определено */
    None,
    /** Прямая выгрузка из банка */
    DirectBank,
    /** Выгрузка из файла */
    File,
    Cashoff;
    companion object {
        /**
         * Exact, case-sensitive name match; null or unknown names give None.
         */
        fun fromName(source: String?): StatementSource = values().firstOrNull { it.name == source } ?: None
    }
}
