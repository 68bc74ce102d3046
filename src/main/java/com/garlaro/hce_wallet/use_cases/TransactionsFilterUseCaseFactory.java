/*
 * Creates TransactionsFilterUseCase instances with the shared date format injected. get() and both
 * newInstance methods end in the static one, which resolves the format provider once per call.
 */
package com.garlaro.hce_wallet.use_cases;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TransactionsFilterUseCaseFactory implements Factory<TransactionsFilterUseCase> {
  private final Provider<SimpleDateFormat> dateFormatProvider;
  @Override
  public TransactionsFilterUseCase get() {
    return newInstance();
  }
  public TransactionsFilterUseCaseFactory(Provider<SimpleDateFormat> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }
  public TransactionsFilterUseCase newInstance() {
    return newInstance(dateFormatProvider);
  }
  /**
   * Filters and history are not set here; the caller supplies them with setInputs before running
   * the use case.
   */
  public static TransactionsFilterUseCase newInstance(Provider<SimpleDateFormat> dateFormatProvider) {
    TransactionsFilterUseCase instance = new TransactionsFilterUseCase();
    TransactionsFilterInjector.setDateFormat(instance, dateFormatProvider.get());
    return instance;
  }
  public static TransactionsFilterUseCaseFactory create(Provider<SimpleDateFormat> dateFormatProvider) {
    return new TransactionsFilterUseCaseFactory(dateFormatProvider);
  }
}
