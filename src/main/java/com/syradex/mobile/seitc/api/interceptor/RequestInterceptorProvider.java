package com.syradex.mobile.seitc.api.interceptor;

/**
 * Supplies the request interceptor; by its contract the returned instance is optional.
 */
public interface RequestInterceptorProvider{
    /**
     * Provides optional {@link RequestInterceptor} instance to be used during the HTTP requests.
     *
     * @return optional {@link RequestInterceptor} instance
     */
    RequestInterceptor getRequestInterceptor();
}
