/*
 * Singleton action meaning the warning offers nothing further to do.
 */
package welrera.ru.bl.transactions.dataModel

object NoAction : Action()
