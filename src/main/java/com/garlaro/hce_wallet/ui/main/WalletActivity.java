package com.garlaro.hce_wallet.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigator;
import com.garlaro.hce_wallet.ui.shared.widgets.PageChangeListener;
import com.garlaro.hce_wallet.use_cases.results.CardListResult;
import com.garlaro.hce_wallet.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import nucleus.factory.RequiresPresenter;
import pl.sgb.wallet.R;

/**
 * The main screen: a pager with one CardPagerCardFragment page per authorized card. Before showing
 * the cards it lets WalletNavigator open the onboarding step or login the wallet still needs.
 */
@RequiresPresenter(WalletPresenter.class)
public class WalletActivity extends BaseActivity<WalletPresenter> implements AuthorizedCallbacks {

	CardStore cardStore;
	WalletNavigator walletNavigator;
	WalletBroadcastHandler walletBroadcastHandler;
	Provider<NewCardNavigator> newCardNavigatorProvider;

	/** Set by the card-adding flow when it is abandoned, so the screen does not send the user back into it. */
	boolean skipNavigation;

	private ViewPager mViewPager;
	private View mEmptyView;
	private View mNfcWarning;
	private final List<Card> cards = new ArrayList<>();

	public static void start(Context context) {
		start(context, false, false);
	}

	/**
	 * clearTop closes the screens above an existing wallet screen; skipNavigation shows the cards
	 * without opening the pending onboarding step.
	 */
	public static void start(Context context, boolean clearTop, boolean skipNavigation) {
		Intent intent = Henson.with(context).gotoWalletActivity().skipNavigation(skipNavigation).build();
		if (clearTop) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		context.startActivity(intent);
	}

	@Override
	public void onCreateAuthorized(Bundle savedInstanceState) {
		setContentView(R.layout.activity_wallet);
		ButterKnife.bind(this);
		Dart.inject(this);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mEmptyView = findViewById(R.id.empty_view);
		mNfcWarning = findViewById(R.id.nfc_warning);
		mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return CardPagerCardFragment.newInstance(cards.get(position).getCardId());
			}

			@Override
			public int getCount() {
				return cards.size();
			}

			@Override
			public int getItemPosition(Object object) {
				// Pages are rebuilt whenever a new card list arrives.
				return PagerAdapter.POSITION_NONE;
			}
		});
		mViewPager.addOnPageChangeListener(new PageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				refreshPages();
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		findViewById(R.id.add_card_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				newCardNavigatorProvider.get().launch(WalletActivity.this);
			}
		});
		mNfcWarning.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeviceUtils.openNfcSettings(WalletActivity.this);
			}
		});
	}

	@Override
	public void onResumeAuthorized() {
		if (!skipNavigation && walletNavigator.navigate(this, newCardNavigatorProvider.get())) {
			finish();
			return;
		}
		skipNavigation = false;
		updateToolbar();
		walletBroadcastHandler.register(this, new Runnable() {
			@Override
			public void run() {
				getPresenter().reload();
			}
		});
		getPresenter().reload();
	}

	@Override
	protected void onPause() {
		walletBroadcastHandler.unregister(this);
		super.onPause();
	}

	void showCards(CardListResult result) {
		cards.clear();
		if (result.getCards() != null) {
			cards.addAll(result.getCards());
		}
		mViewPager.getAdapter().notifyDataSetChanged();
		mViewPager.setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
		mEmptyView.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
		updateToolbar();
		// The pages are added to the fragment manager on the next layout pass.
		mViewPager.post(new Runnable() {
			@Override
			public void run() {
				refreshPages();
			}
		});
	}

	void showError(Throwable error) {
		String message = getErrorMessage(error);
		Toast.makeText(this, message == null ? error.toString() : message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows the NFC warning while NFC is off, since no payment can start then.
	 */
	public void updateToolbar() {
		mNfcWarning.setVisibility(DeviceUtils.isNfcEnabled(this) ? View.GONE : View.VISIBLE);
	}

	private void refreshPages() {
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment instanceof CardPagerCardFragment) {
				((CardPagerCardFragment) fragment).refresh();
			}
		}
	}

	@Override
	protected boolean hasToolbar() {
		return true;
	}

	@Override
	protected boolean hasBackButton() {
		return false;
	}

	@Override
	protected boolean hasToolbarLogo() {
		return true;
	}

	@Override
	protected boolean hasSettingsButton() {
		return true;
	}
}
