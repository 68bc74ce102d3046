package app.codec;

import java.util.Map;

/**
 * Makes the application data of one kind of card profile from its records by id.
 */
public interface ProviderFactory {
    TlvContainer create(Map records);
}
