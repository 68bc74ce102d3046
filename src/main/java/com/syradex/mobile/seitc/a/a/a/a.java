package com.syradex.mobile.seitc.a.a.a;

import android.content.Context;

import com.syradex.mobile.seitc.api.ActivationService;
import com.syradex.mobile.seitc.api.PaymentManager;
import com.syradex.mobile.seitc.api.SecurityService;
import com.syradex.mobile.seitc.api.SeitcKit;
import com.syradex.mobile.seitc.api.NotificationManager;
import com.syradex.mobile.seitc.api.SeitcService;
import com.syradex.mobile.seitc.api.exceptions.KeyNotFoundException;
import com.syradex.mobile.seitc.api.interceptor.RequestInterceptorProvider;
import com.syradex.mobile.seitc.api.interceptor.ResponseInterceptorProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import lookup.StringDecoder;

import app.codec.ReflectiveChecker;
import app.codec.NfcPaymentService;
import app.codec.ActivationServiceImpl;
import app.codec.Checks;
import app.codec.ServiceLocator;
import app.codec.Transliterator;
import app.codec.ServiceLocator2;
import app.codec.ServiceConfig;
import app.codec.ContactlessSession;

public class a implements SeitcKit {
    private ServiceLocator2 services;

    private SecurityService securityService;

    public static final String TAG = "";

    public a() {
        this(new ServiceLocator());
    }

    public a(ServiceLocator2 serviceLocator) {
        this.services = serviceLocator;
    }

    private NfcPaymentService getSeitcServiceInternal() {
        return new NfcPaymentService(this.services);
    }

    @Override
    public ActivationService getActivationService() {
        return new ActivationServiceImpl(this.services);
    }

    @Override
    public PaymentManager getPaymentManager() {
        return new ContactlessSession(this.services);
    }

    @Override
    public SecurityService getSecurityService() {
        return this.securityService;
    }

    @Override
    public NotificationManager getSeitcNotificationManager() {
        return this.services.getProperties();
    }

    @Override
    public SeitcService getSeitcService() {
        try {
            // resolved by name at run time
            Method serviceGetter = a.class
                    .getDeclaredMethod(StringDecoder.decode("", '\u000e', '\u00ed', '\u0003'));
            Object result;
            try {
                result = serviceGetter.invoke(this);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (NfcPaymentService) result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void init(final Context appContext, Properties properties) {
        try {
            final long t0;
            t0 = System.currentTimeMillis();
            try {

                Checks.checkNotNullWithMessage(appContext,
                        Transliterator.translate("", '$', '\0'));

                ServiceConfig.getInstance().init(appContext, properties);

                // resolved by name at run time
                Method serviceGetter = a.class
                        .getDeclaredMethod(StringDecoder.unscramble("", '\u0011', '\u0002'));
                Object result;
                try {
                    result = serviceGetter.invoke(this);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                NfcPaymentService seitcService = (NfcPaymentService) result;
                Method serviceMethod = NfcPaymentService.class
                        .getMethod(StringDecoder.decode("", '\u0018', '\u00b5', '\u0003'));
                try {
                    serviceMethod.invoke(seitcService);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                this.securityService = new ReflectiveChecker(appContext);
            } catch (KeyNotFoundException e) {
                getClass().getSimpleName();
                throw e;
            } catch (Exception e) {
                getClass().getSimpleName();
                throw new RuntimeException(e);
            } finally {
                long dt = System.currentTimeMillis() - t0;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setRequestInterceptorFactory(RequestInterceptorProvider factory) {
        this.services.setRequestInterceptorFactory(factory);
    }

    @Override
    public void setResponseInterceptorFactory(ResponseInterceptorProvider factory) {
        this.services.setResponseInterceptorFactory(factory);
    }

    /**
     * Rethrows any throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
