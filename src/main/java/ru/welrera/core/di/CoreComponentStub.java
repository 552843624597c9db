/*
 * An empty final class: no state, no methods beyond Object's.
 */
package ru.welrera.core.di;

public final class CoreComponentStub {
}
