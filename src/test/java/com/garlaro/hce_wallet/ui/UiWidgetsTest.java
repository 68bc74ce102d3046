package com.garlaro.hce_wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFilters;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;
import com.garlaro.hce_wallet.ui.shared.widgets.PINPadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;


import pl.sgb.wallet.R;

/** UI parts that run without the app graph: the PIN pad, the loading panel, the filter parcel. */
@RunWith(RobolectricTestRunner.class)
public class UiWidgetsTest {

    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private static void press(PINPadView pad, int... ids) {
        for (int id : ids) {
            click(pad.findViewById(id));
        }
    }

    /** ButterKnife drops a second click until the main looper has run once. */
    private static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static int filledBullets(PINPadView pad) {
        int n = 0;
        for (int id : new int[]{R.id.display1, R.id.display2, R.id.display3, R.id.display4, R.id.display5, R.id.display6}) {
            if (pad.findViewById(id).isActivated()) n++;
        }
        return n;
    }

    private static PINPadView pinPad(final List<String> entered) {
        // Attached to a window, so the posted re-enabling of ButterKnife's click debouncing runs.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        PINPadView pad = new PINPadView(host);
        host.setContentView(pad);
        pad.setPINPadListener(new PINPadView.PINPadListener() {
            @Override public void onPinEntered(String pin) { entered.add(pin); }
            @Override public void updateToolbar() { entered.add("reset"); }
        });
        return pad;
    }

    @Test
    public void pinPadHandsOnSixDigitsAndIgnoresMore() {
        List<String> entered = new ArrayList<>();
        PINPadView pad = pinPad(entered);
        press(pad, R.id.pinpad_1, R.id.pinpad_2, R.id.pinpad_3, R.id.pinpad_4, R.id.pinpad_5);
        assertEquals(5, filledBullets(pad));
        assertTrue(entered.isEmpty());
        press(pad, R.id.pinpad_0, R.id.pinpad_9);
        assertEquals("[123450]", entered.toString());
        assertEquals(6, filledBullets(pad));
        click(pad.findViewById(R.id.reset_pin_text));
        assertEquals("reset", entered.get(1));
    }

    @Test
    public void pinPadDeleteRemovesLastDigitAndLongDeleteClears() {
        List<String> entered = new ArrayList<>();
        PINPadView pad = pinPad(entered);
        press(pad, R.id.pinpad_7, R.id.pinpad_8, R.id.pinpad_9);
        click(pad.findViewById(R.id.pinpad_del));
        assertEquals(2, filledBullets(pad));
        press(pad, R.id.pinpad_1, R.id.pinpad_2, R.id.pinpad_3, R.id.pinpad_4);
        assertEquals("[781234]", entered.toString());
        pad.findViewById(R.id.pinpad_del).performLongClick();
        assertEquals(0, filledBullets(pad));
        assertFalse(pad.findViewById(R.id.pinpad_del).isEnabled());
    }

    @Test
    public void pinPadAcceptsShortPinOnlyWhenAllowed() {
        List<String> entered = new ArrayList<>();
        PINPadView pad = pinPad(entered);
        press(pad, R.id.pinpad_4, R.id.pinpad_3, R.id.pinpad_2, R.id.pinpad_1);
        assertFalse(pad.findViewById(R.id.pinpad_accept).isEnabled());
        click(pad.findViewById(R.id.pinpad_accept));
        assertTrue(entered.isEmpty());

        pad.setShortPinAllowed(true);
        press(pad, R.id.pinpad_3);
        click(pad.findViewById(R.id.pinpad_accept));
        assertEquals("[43213]", entered.toString());

        // Fewer than four digits never count, short PIN or not.
        pad.clear();
        press(pad, R.id.pinpad_1, R.id.pinpad_2, R.id.pinpad_3);
        click(pad.findViewById(R.id.pinpad_accept));
        assertEquals(1, entered.size());
    }

    @Test
    public void pinPadShowsOnlyEnteredBulletsWithoutEmptyBulletsAndClearsErrorOnReset() {
        PINPadView pad = pinPad(new ArrayList<String>());
        pad.setShowEmptyBullets(false);
        press(pad, R.id.pinpad_5, R.id.pinpad_6);
        assertEquals(View.VISIBLE, pad.findViewById(R.id.display2).getVisibility());
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.display3).getVisibility());
        pad.setErrorText("wrong");
        assertEquals(View.VISIBLE, pad.findViewById(R.id.error_text).getVisibility());
        pad.reset();
        assertEquals(0, filledBullets(pad));
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.error_text).getVisibility());
        // The cancel button shows only with a listener.
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.cancel_btn).getVisibility());
        pad.setOnCancelClickListener(v -> { });
        assertEquals(View.VISIBLE, pad.findViewById(R.id.cancel_btn).getVisibility());
    }

    private static List<String> shownTexts(ViewGroup group) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                shown.add(child instanceof TextView ? String.valueOf(((TextView) child).getText()) : child.getClass().getSimpleName());
            }
        }
        return shown;
    }

    @Test
    public void contentLoadingPanelModes() {
        final int[] retries = {0};
        ContentLoadingPanel panel = new ContentLoadingPanel(themed());
        panel.setOnContentLoadingRetryListener(() -> retries[0]++);
        assertTrue(shownTexts(panel).isEmpty());

        panel.setProgressMessage("loading");
        panel.setErrorMessage("failed");
        panel.setMode(1);
        assertEquals("[ProgressBar, loading]", shownTexts(panel).toString());

        panel.setMode(2);
        List<String> shown = shownTexts(panel);
        assertEquals(2, shown.size());
        assertEquals("failed", shown.get(0));
        panel.getChildAt(2).performClick();
        assertEquals(1, retries[0]);

        panel.setMode(0);
        assertTrue(shownTexts(panel).isEmpty());
    }

    @Test
    public void transactionsFiltersSurviveParcelling() {
        TransactionsFilters filters = new TransactionsFilters();
        filters.setFromDate("01.02.2020");
        filters.setToDate("03.04.2020");
        filters.setMinAmount("1,50");
        filters.setMerchantName("Shop");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(filters), 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(UiWidgetsTest.class.getClassLoader());
        TransactionsFilters back = Parcels.unwrap(read);
        assertEquals("01.02.2020", back.getFromDate());
        assertEquals("03.04.2020", back.getToDate());
        assertEquals("1,50", back.getMinAmount());
        assertNull(back.getMaxAmount());
        assertEquals("Shop", back.getMerchantName());
    }

}
