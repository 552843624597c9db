package auth

/**
 * A step of the sign-in flow that ends in authorisation (PinCalculationFragment: the PIN is set
 * and the session starts).
 */
interface AuthorizationScreen
