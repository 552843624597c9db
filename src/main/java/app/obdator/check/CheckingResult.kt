/*
 * Sealed parent of the Comet and InProgress result DTOs, enabling exhaustive when.
 */
package app.obdator.check

sealed class CheckingResult
