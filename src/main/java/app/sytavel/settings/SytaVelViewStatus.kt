/*
 * Closed set of four screen states: Loading, Content, Error and Empty.
 */
package app.sytavel.settings

sealed class SytaVelViewStatus {
    object Loading : SytaVelViewStatus()
    object Content : SytaVelViewStatus()
    object Error : SytaVelViewStatus()
    object Empty : SytaVelViewStatus()
}
