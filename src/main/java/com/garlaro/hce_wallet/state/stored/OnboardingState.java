/*
 * Contract for the user's place in onboarding: login, registration and activation flags, the
 * transitions reset, logout, startActivation and finishAddingCard, and getCurrentStep, which
 * reports one OnboardingStep value.
 */
package com.garlaro.hce_wallet.state.stored;

public interface OnboardingState {

  void reset();

  void logout();

  boolean isLoggedIn();

  boolean isRegistered();

  boolean isActivated();

  boolean isPluginLoginRequired();

  boolean isPluginReactivationRequired();

  boolean isAddingFirstCard();

  void startActivation();

  void finishAddingCard();

  OnboardingStep getCurrentStep();

  enum OnboardingStep {
    Nothing,
    LoginWithTemporaryPin,
    RegisterAndChangePin,
    FinishAddingFirstPhysicalCard,
    StartActivation,
    LoginToReactivatePlugin
  }
}
