/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.obdator;

public final class TransactionType
{
}
