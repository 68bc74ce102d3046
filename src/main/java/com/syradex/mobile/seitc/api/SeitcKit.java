package com.syradex.mobile.seitc.api;

import android.content.Context;

import com.syradex.mobile.seitc.api.exceptions.KeyNotFoundException;
import com.syradex.mobile.seitc.api.interceptor.RequestInterceptorProvider;
import com.syradex.mobile.seitc.api.interceptor.ResponseInterceptorProvider;

import java.util.Properties;

/**
 * Base interface of the SEITCKit component.
 *
 */
public interface SeitcKit {

    /**
     * Initialization method.
     *
     * @param context    the application context to be used in the component.
     * @param properties properties for configuration and integration settings of the implementation.
     */
    public void init(Context context, Properties properties) throws KeyNotFoundException;

    /**
     * returns an instance of the {@link SeitcService}.
     *
     * @return the {@link SeitcService} implementation
     */
    public SeitcService getSeitcService();


    /**
     * returns an instance of the {@link NotificationManager}
     *
     * @return the {@link NotificationManager} instance
     */
    public NotificationManager getSeitcNotificationManager();

    /**
     * returns an instance of the {@link PaymentManager}.
     *
     * @return the {@link PaymentManager} implementation
     */
    public PaymentManager getPaymentManager();

    /**
     * returns the instance of the {@link SecurityService}
     *
     * @return the instance of the {@link SecurityService}
     */
    public SecurityService getSecurityService();

    /**
     * returns the instance of the {@link ActivationService}
     *
     * @return the instance of the {@link ActivationService}
     */
    public ActivationService getActivationService();

    /**
     * This method can be used to register a provider of a custom communication interceptor.
     *
     * @param factory instance of the {@link RequestInterceptorProvider}
     */
    public void setRequestInterceptorFactory(RequestInterceptorProvider factory);


    /**
     * This method can be used to register a provider of a custom communication interceptor.
     *
     * @param factory instance of the {@link ResponseInterceptorProvider}
     */
    public void setResponseInterceptorFactory(ResponseInterceptorProvider factory);


}
