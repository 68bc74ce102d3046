/*
 * Subclass of TransactionRecord that adds no members; all behaviour is inherited.
 */
package app.codec;

public class ConverterBase extends TransactionRecord {
}
