/*
 * Styles a card's status badge and image from a status code string. createStatus maps a code to a
 * label, badge background and text colour, or to null when no badge is wanted. apply then either
 * shows the badge and renders the card image greyscale at half opacity, or hides the badge and
 * resets the image.
 */
package com.garlaro.hce_wallet.ui.shared;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.sgb.wallet.R;

public class CardStatusStyler {

    /**
     * Holds a status's label text plus the badge background drawable id and the text colour
     * resource id; apply resolves the colour through the context.
     */
    private static class CardStatus {
        private String label;
        private int backgroundRes;
        private int colorRes;

        CardStatus(String label, int backgroundRes, int colorRes) {
            this.label = label;
            this.backgroundRes = backgroundRes;
            this.colorRes = colorRes;
        }
        String getLabel() {
            return label;
        }

        int getBackgroundRes() {
            return backgroundRes;
        }

        int getColorRes() {
            return colorRes;
        }
    }

    /**
     * Null, "1" and any unlisted code all return null, so apply treats them alike: "1" and "X"
     * both hide the badge. Matching is case-sensitive, so "c" does not match "C".
     */
    private static CardStatus createStatus(Context context, String status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case "1":
                return null;
            case "9":
                return new CardStatus(context.getString(R.string.card_status_9),
                                      R.drawable.bg_card_status_9,
                                      R.color.cardStatusFgColor9);
            case "C":
                return new CardStatus(context.getString(R.string.card_status_C),
                                      R.drawable.bg_card_status_c,
                                      R.color.cardStatusFgColorC);
            case "0":
                return new CardStatus(context.getString(R.string.card_status_0),
                                      R.drawable.bg_card_status_0,
                                      R.color.cardStatusFgColor0);
            case "3":
                return new CardStatus(context.getString(R.string.card_status_3),
                                      R.drawable.bg_card_status_3,
                                      R.color.cardStatusFgColor3);
            default:
                return null;
        }
    }

    public static void apply(Context context, String status, TextView textView, ImageView imageView) {
        CardStatus ourStatus;
        ourStatus = createStatus(context, status);
        // A known non-active status gets a badge and a greyed-out card image
        if (ourStatus != null) {
            textView.setBackgroundResource(ourStatus.getBackgroundRes());
            textView.setTextColor(ContextCompat.getColor(context,
                                                                ourStatus.getColorRes()));
            textView.setText(ourStatus.getLabel());
            textView.setVisibility(View.VISIBLE);
            // Saturation 0 turns the image greyscale through the colour filter, and an alpha of
            // 128 out of 255 draws it at about half opacity.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
            imageView.setImageAlpha(128);
        } else {
            // Both image settings are reset explicitly, so an ImageView styled earlier for a
            // non-active status returns to full colour and opacity.
            imageView.setColorFilter(null);
            imageView.setImageAlpha(255);
            // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
            textView.setVisibility(View.GONE);
        }
    }
}
