package app.di2

/**
 * When a holder whose factory implements this becomes unused, the holder under holderKey is
 * released as well.
 */
interface HolderKeyProvider {
    /**
     * Тэг для холдера, в котором хранится компонента, наследующаяся от одного родителя.
     * Если мы удаляем холдер родителя, то удаляем и холдер всех зависимых
     * @return - ключь зависимой компоненты
     */
    val holderKey: String
}
