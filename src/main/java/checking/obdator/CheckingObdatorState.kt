/*
 * Sealed base that the in-progress and finished check states extend.
 */
package checking.obdator

sealed class CheckingObdatorState
