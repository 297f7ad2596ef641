/*
 * Declares callbacks with no behaviour of their own for start and finish hooks, ads, sharing,
 * rating, page and event tracking, an enabled switch and a more-games request.
 */
package com.evtario.atlas;

public interface GameCallbacks {

	public void onInit();

	public void startSession();

	public void showVideoAd();

	public void shareOnGooglePlus();

	public void showInterstitialAd();

	public void likeOnFacebook();

	public void rateApp(String tag);

	public void trackPageView(String message);

	public void trackEvent(String event);

	public void setEnabled(boolean enabled);

	public void onFinish();

	public void showMoreGames();

}
