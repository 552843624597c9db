package app.card.di

import app.card2.LorreVo

/**
 * Wraps an LorreVo in its own type; the reference cannot be reassigned.
 */
class LorreVoHolder(val lorreVo: LorreVo)
