/*
 * Writes the DeleteCardUseCase that DeleteCardPresenter configures with the card id and PIN. It
 * must be set before deleteCard is called.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import com.garlaro.hce_wallet.use_cases.DeleteCardUseCase;

public final class DeleteCardPresenterInjector {

  public static void setDeleteCardUseCase(DeleteCardPresenter instance,
                                          DeleteCardUseCase deleteCardUseCase) {
    instance.deleteCardUseCase = deleteCardUseCase;
  }
}
