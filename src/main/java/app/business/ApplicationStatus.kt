package app.business

/**
 * Статус заявки.
 */
enum class ApplicationStatus(val serverName: String) {
  NONE("None"),
  /**
   * Заявка не подавалась.
   */
  CAN_CONNECT("CanConnect"),
  /**
   * Проверяется.
   */
  CHECKING("Checking"),
  /**
   * Проверена и подключена.
   */
  COMPLETE("Complete"),
  /**
   * Отклонена один раз.
   */
  SOFT_REJECTED("SoftRejected"),
  /**
   * Отклонена повторно.
   */
  REJECTED("Rejected");

  /**
   * An exact, case-sensitive match on serverName. Null or unknown values fall back to NONE instead
   * of throwing.
   */
  companion object {
    fun fromServerName(value: String?): ApplicationStatus {
      ApplicationStatus.values().forEach {
        if (it.serverName == value) {
          return it
        }
      }
      return NONE
    }
  }
}
