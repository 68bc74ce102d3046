package com.syradex.mobile.seitc.api.interceptor;

import java.io.IOException;

/**
 * Interface for providing HTTP response interceptors.
 */
public interface ResponseInterceptor {

    /**
     * Inspects a received response's code, message, headers and body; may throw IOException.
     */
    void process(Response2 response2) throws IOException;
}
