/*
 * Declares a final class with no fields or methods of its own.
 */
package ru.welrera.core.di;

public final class CoreComponentHolder {
}
