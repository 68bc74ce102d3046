package com.syradex.mobile.seitc.api.interceptor;

import java.io.IOException;

/**
 * Interface for providing HTTP request interceptors.
 */
public interface RequestInterceptor {

    /**
     * Adds headers to an outgoing request through the given sink; may throw IOException.
     */
    void process(HeaderSink requestFacade) throws IOException;
}
