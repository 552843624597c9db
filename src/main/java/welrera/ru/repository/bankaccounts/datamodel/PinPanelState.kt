package welrera.ru.repository.bankaccounts.datamodel

/**
 * Whether a card's PIN has been set yet, as the card's "PinStatus" reports it.
 */
enum class PinPanelState(val code: String) {

  NOT_SET("NotSet"), SET("Set"), UNKNOWN("Unknown");

  companion object {

    /**
     * Null or unrecognised codes fall back to UNKNOWN; matching is case-sensitive.
     */
    fun fromCode(code: String?): PinPanelState {
      values().forEach {
        if (it.code == code) {
          return it
        }
      }
      return UNKNOWN
    }
  }
}
