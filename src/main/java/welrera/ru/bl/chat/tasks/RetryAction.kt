/*
 * Fixed set of singleton actions that an ErrorState can carry for recovery.
 */
package welrera.ru.bl.chat.tasks

sealed class RetryAction {
    object RefreshTasks : RetryAction()
    object LoadNextPage : RetryAction()
    object RetryLoad : RetryAction()
    object DismissError : RetryAction()
}
