/*
 * Builds request containers by wrapping a parameter map in a new AttributeRecord; create delegates
 * to createRequest.
 */
package app.codec;

import java.util.Map;

public class RequestParamsFactory implements ProviderFactory {

    public final MapSource source;

    public RequestParamsFactory(MapSource source) {
        this.source = source;
    }

    @Override
    public TlvContainer create(Map entries) {
        // Unchecked conversion from the raw Map.
        return createRequest(entries);
    }

    public AttributeRecord createRequest(Map<BytePair2, SecureRecord2> params) {
        return new AttributeRecord(params);
    }
}
