/*
 * Runs on the main looper the UI work that MainActivity posts as message codes: banner visibility,
 * interstitial loading and showing, page tracking, opening links and a share chooser, the rate
 * prompt, and purchases. Each case reads what it needs from the activity's fields, so those fields
 * must be set before a matching message arrives. A purchase makes a fresh GoB billing session on
 * the activity and passes the paid product id to one of the activity's grant methods. An unpaid,
 * unknown or refused purchase finishes that session here instead.
 */
package com.evtario.jbj.android;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.evtario.atlas.SpriteFactory;
import com.evtario.game.GameSettings;
import com.google.android.gms.ads.e;

import dordedor.billing.GoB;
import dordedor.billing.error.BillingException;

/**
 * Does on the main thread what MainActivity's callbacks post as message codes (0 to 30).
 */
final class MessageHandler extends Handler {
	private final MainActivity activity;

	MessageHandler(MainActivity activity) {
		// Bound to the main looper so every case, which touches views and starts activities, runs
		// on the UI thread whichever thread posted the message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MainActivity.msgHideBanner: // hide the banner
			if (activity.adView != null) activity.adView.setVisibility(View.GONE);
			break;
		case MainActivity.msgShowBanner: // show the banner
			// Once ads are removed the banner stays hidden, even when a screen asks for it.
			if (activity.adView != null && !GameSettings.adsRemoved) activity.adView.setVisibility(View.VISIBLE);
			break;
		case MainActivity.msgLoadInterstitial: // startSession: have an interstitial ready
			if (!activity.interstitialAd.a.a()) activity.interstitialAd.a(new e().a());
			break;
		case MainActivity.msgExitAd: // onFinish: the exit ad
			activity.showAdIfReady();
			break;
		case MainActivity.msgTrackPageView: // trackPageView
			activity.tracker.a((String) msg.obj);
			break;
		case MainActivity.msgPurchase: // trackEvent: buy the product
			purchase(activity.productId);
			break;
		case MainActivity.msgRateApp: // rateApp
			try {
				view(activity.rateLink);
			} catch (ActivityNotFoundException e) {
				// When no app can handle the rate link, the web link is opened instead.
				view(SpriteFactory.webLink);
			}
			break;
		case MainActivity.msgLikeOnFacebook: // likeOnFacebook
			// The share link is URI-encoded so its own query characters stay inside the u
			// parameter.
			view("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(SpriteFactory.facebookShareLink));
			break;
		case MainActivity.msgShare: // shareOnGooglePlus
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, SpriteFactory.shareSubject);
			share.putExtra(Intent.EXTRA_TEXT, SpriteFactory.shareText + " " + SpriteFactory.webLink);
			// A chooser with no title lets the user pick the sending app; the text carries the web
			// link after the share text.
			activity.startActivity(Intent.createChooser(share, null));
			break;
		case MainActivity.msgAskToRate: // onInit: ask to rate
			new AlertDialog.Builder(activity)
				.setMessage("Do you like this game? Please rate it.")
				.setPositiveButton("Yes", (dialog, which) -> {
					GameSettings.rateAppPressed = true;
					// The choice is saved before the link opens, so it is already in settings when
					// the activity goes to the background.
					GameSettings.save();
					view(SpriteFactory.rateDialogLink);
				})
				.setNegativeButton("No", (dialog, which) -> activity.finish())
				.show();
			break;
		case MainActivity.msgMoreGames: // showMoreGames
			view(SpriteFactory.moreGamesLink);
			break;
		case MainActivity.msgShowInterstitial: // showInterstitialAd
		// Video ads fall through to the interstitial case.
		case MainActivity.msgShowVideoAd: // showVideoAd: no video ads, the interstitial instead
			if (!GameSettings.adsRemoved) activity.showAdIfReady();
			break;
		}
	}

	/**
	 * Throws ActivityNotFoundException when no app resolves the link; only the rate case catches
	 * it.
	 */
	private void view(String link) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	private void purchase(String productId) {
		// Every purchase replaces activity.billing with a new session, so a finished one is never
		// reused; ShopScreenTest.buy compares this field before and after a tap.
		activity.billing = new GoB(activity);
		try {
			activity.billing.purchase(productId, MainActivity.purchaseRequestCode, (id, paid) -> {
				// An unpaid result grants nothing and closes the session.
				if (!paid) {
					activity.billing.finish();
					return;
				}
				// Each of the nine product ids maps to one grant method; only the default case
				// finishes the session here, and ShopScreenTest expects it finished after paid
				// purchases too.
				switch (id) {
				case "armor_10": activity.purchaseArmor10(); break;
				case "armor_25": activity.purchaseArmor25(); break;
				case "armor_55": activity.purchaseArmor55(); break;
				case "rocket_10": activity.purchaseRocket10(); break;
				case "rocket_25": activity.purchaseRocket25(); break;
				case "rocket_55": activity.purchaseRocket55(); break;
				case "double_capacity": activity.unlockDoubleCapacity(); break;
				case "double_drop": activity.unlockDoubleDrops(); break;
				case "remove_ads": activity.purchaseRemoveAds(); break;
				default: activity.billing.finish();
				}
			});
		} catch (BillingException e) {
			// A purchase that billing refuses to start still closes the session.
			activity.billing.finish();
		}
	}
}
