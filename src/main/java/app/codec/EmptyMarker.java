/*
 * Declares a class with no fields or methods, usable only as a type.
 */
package app.codec;

public class EmptyMarker {
}
