package com.syradex.mobile.seitc.api.interceptor;

/**
 * Provides access to an HTTP header collection.
 */
public interface HeaderSink {

    /**
     * Adds a header name-value pair.
     *
     * @param name header field name
     * @param value header field value
     */
    void addHeader(String name, String value);
}
