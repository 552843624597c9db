/*
 * Converts a nullable server string to a process status by exact match on value.
 */
package welrera.ru.repository.bankaccounts.datamodel

enum class ProcessStatus(val value: String) {

  EXISTS("Exists"), ACCEPTED("Accepted"), COMPLETE("Complete"), UNKNOWN("Unknown");

  companion object {

    fun fromValue(value: String?): ProcessStatus {
      ProcessStatus.values().forEach {
        if (it.value == value) {
          return it
        }
      }
      // Null or unmatched strings, such as "complete" in lower case, yield UNKNOWN.
      return UNKNOWN
    }
  }

}
