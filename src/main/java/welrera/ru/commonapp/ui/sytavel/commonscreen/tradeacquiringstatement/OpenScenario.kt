/*
 * Chooses how the statement view model starts: wait for a push, or load agreements.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement

enum class OpenScenario {
    WaitForPush,
    LoadAgreements
}
