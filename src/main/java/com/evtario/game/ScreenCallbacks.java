/*
 * Declares four hooks for show, hide, pause and resume events.
 */
package com.evtario.game;

public interface ScreenCallbacks {
	public void onShow();
	public void onHide();
	public void onPause();
	public void onResume();
}
