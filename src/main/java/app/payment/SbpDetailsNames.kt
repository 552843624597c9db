package app.payment

/**
 * The transaction detail view models name the SBP detail holders of this package these ways.
 */
typealias SbpB2CCBRcvData = SbpPaymentDetails

typealias SbpB2CCBSndData = ChargeDetails

typealias NspkDetails = SbpC2bcbRfndRcvData

typealias C2cDetails = SbpC2bcbRfndData

typealias MainScreenCallbacks = SbpOperationInfo
