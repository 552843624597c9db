package ru.welrera.core.network.interceptors

/**
 * What NetworkIsNotAvailableRxOnErrorHandler found when it probed the network after a failed
 * request.
 */
internal enum class NetworkErrorType {
    /** Nothing recorded yet, or the cycle was reset. */
    NO_ERROR,

    /** The device looks online, so the cause is unknown. */
    UNKNOWN_ERROR,

    /** A VPN transport is active. */
    VPN_CONNECTION_ERROR,

    /** No transport, or internet not validated. */
    INTERNET_NOT_REACHABLE
}
