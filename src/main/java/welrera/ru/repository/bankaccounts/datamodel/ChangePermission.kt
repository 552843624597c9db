/*
 * Converts a nullable server string to a permission constant by exact, case-sensitive match on
 * value.
 */
package welrera.ru.repository.bankaccounts.datamodel

enum class ChangePermission(val value: String) {

  DISABLED("Disabled"), CAN_SET("CanSet"), CAN_CHANGE("CanChange"), CAN_NOT_CHANGE("CanNotChange");

  companion object {

    fun fromValue(value: String?): ChangePermission {
      ChangePermission.values().forEach {
        if (it.value == value) {
          return it
        }
      }
      // Null or unmatched input yields DISABLED.
      return DISABLED
    }
  }

}
