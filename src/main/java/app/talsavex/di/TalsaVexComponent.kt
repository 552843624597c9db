package app.talsavex.di

/**
 * The incoming B2B payments component that DaggerTalsaVexComponent builds; callers reach it
 * through TalsaVexComponent2.
 */
interface TalsaVexComponent : TalsaVexComponent2
