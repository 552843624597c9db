package security

/**
 * Marks a screen that is itself part of signing in or unlocking (PIN check, phone entry, web
 * entry, update and call-back screens, debug menu). MainActivity and ActivityLaunchHelper skip
 * the expired-PIN prompt while such a screen is on top, so it does not stack on itself.
 */
interface PinRequirement
