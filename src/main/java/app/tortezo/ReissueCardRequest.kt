/*
 * Carries a card reissue request; its data and address parts may each be null.
 */
package app.tortezo

data class ReissueCardRequest(val id: String,
                              val isExists: Boolean,
                              val data: ReissueCardRequestData?,
                              val address: ReissueCardAddress?)
