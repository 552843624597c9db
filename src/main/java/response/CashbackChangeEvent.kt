package response

/**
 * Posted when the company's cashback offers change, so whatever shows them reloads.
 */
class CashbackChangeEvent
