package welrera.ru.commonapp.logic

/**
 * The state of the signed-in account under the name its users inject it by; the class itself is
 * AccountState (the component injects its AccountState provider into these fields).
 */
typealias AccountContext = AccountState
