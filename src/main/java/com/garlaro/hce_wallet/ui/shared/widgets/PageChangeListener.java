package com.garlaro.hce_wallet.ui.shared.widgets;

import android.support.v4.view.ViewPager;

/**
 * Declares no members of its own; it only extends ViewPager.OnPageChangeListener.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

}
