package banks

/**
 * The bank chooser's name for a catalog bank; it is the same entry as bank3.BankInfo.
 */
typealias Banks = bank3.BankInfo
