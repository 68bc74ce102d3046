package app.codec;

/** A stored card a card key belongs to. */
public class CardEntry {
}
