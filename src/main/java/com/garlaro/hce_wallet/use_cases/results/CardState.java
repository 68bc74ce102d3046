/*
 * Mutable bean that groups a Card with a File, an active flag, a last-used Date, a confirmed flag
 * and an attempts count, each read and written through plain getters and setters that do no
 * checks.
 */
package com.garlaro.hce_wallet.use_cases.results;

import com.garlaro.hce_wallet.state.stored.model.Card;

import java.io.File;
import java.util.Date;

public class CardState {

    private Card card;
    private File file;
    private boolean active;
    /**
     * Null until setLastUsed is called.
     */
    private Date lastUsed;
    private boolean confirmed;
    /**
     * Starts at zero and accepts any int, negatives included, since the setter does no validation.
     */
    private int attempts;

    public Card getCard() {
        return card;
    }

    public File getFile() {
        return file;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(Date lastUsed) {
        this.lastUsed = lastUsed;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
