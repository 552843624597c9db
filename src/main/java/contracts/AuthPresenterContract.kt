package contracts

/**
 * The host screen of the sign-in flow (AuthBaseFragment): it runs the root check and hands over
 * to the PIN check or the phone entry.
 */
interface AuthPresenterContract
