package app.card.di

/**
 * Tells the subscribers of the card accounts that a card's PIN was changed; it carries no data.
 */
class AccountEvent
