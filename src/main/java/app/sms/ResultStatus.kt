/*
 * Three possible result outcomes: OK, FAIL and ERROR.
 */
package app.sms

enum class ResultStatus {
    OK,
    FAIL,
    ERROR,
}
