package com.syradex.mobile.seitc.api.interceptor;

import java.util.List;
import java.util.Map;

/**
 * Represents incoming HTTP response
 */
public interface Response2 {

    /**
     * Returns response data.
     */
    byte[] getBody();

    /**
     * Returns response message.
     */
    String getMessage();
    /**
     * Returns response code.
     */
    int getCode();

    /**
     * Returns response headers.
     */
    Map<String, List<String>> getHeaders();
}
