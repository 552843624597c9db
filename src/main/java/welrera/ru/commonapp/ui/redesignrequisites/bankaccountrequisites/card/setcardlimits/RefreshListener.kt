package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

/**
 * Notified when the list of card limits should be reloaded.
 */
interface RefreshListener {
    /**
     * SetMireLixFragment answers by loading the limits from the service again.
     */
    fun onRefresh()
}
