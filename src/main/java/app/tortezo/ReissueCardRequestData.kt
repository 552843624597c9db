/*
 * Holds the details of a card to reissue. Every field is nullable, so a request may carry only
 * some of them, and both validity values are java.util.Date.
 */
package app.tortezo

import java.util.Date

data class ReissueCardRequestData(val fullMask: String?,
                                  val lastNumbers: String?,
                                  val phone: String?,
                                  val receiverFIO: String?,
                                  val themeId: String?,
                                  val validThru: Date?,
                                  val newCardValidThru: Date?)
