/*
 * Pairs a point from the DTO layer with whether it is connected.
 */
package app.payment.points

import dto.SytaVelPointDto

data class SytaVelPointItemModel(
    val sytaVelPointDto: SytaVelPointDto,
    val isConnected: Boolean,
)
