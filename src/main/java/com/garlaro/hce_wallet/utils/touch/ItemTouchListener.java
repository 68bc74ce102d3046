package com.garlaro.hce_wallet.utils.touch;

/**
 * Receives the moves and swipes of a drag-to-reorder list.
 */
public interface ItemTouchListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemSwipe(int position);
}
