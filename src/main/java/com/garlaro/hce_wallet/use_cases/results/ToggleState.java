/*
 * Mutable holder of three independent boolean switches, vibration, sound and light, each false
 * until its setter is called and none tied to the others.
 */
package com.garlaro.hce_wallet.use_cases.results;

public class ToggleState {

    private boolean vibration;
    private boolean sound;
    private boolean light;

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }
}
