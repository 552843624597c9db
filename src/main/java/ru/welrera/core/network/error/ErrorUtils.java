/*
 * Empty final class with no fields or methods.
 */
package ru.welrera.core.network.error;

public final class ErrorUtils {
}
