package com.syradex.mobile.seitc.api.interceptor;

/**
 * Supplies the response interceptor; by its contract the returned instance is optional.
 */
public interface ResponseInterceptorProvider{
    /**
     * Provides optional {@link ResponseInterceptor} instance to be used during the HTTP requests.
     *
     * @return optional {@link ResponseInterceptor} instance
     */
    ResponseInterceptor getResponseInterceptor();
}
