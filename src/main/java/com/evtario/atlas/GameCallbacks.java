package com.evtario.atlas;

/**
 * Lifecycle and messaging hooks a game implements to be driven by the host.
 */
public interface GameCallbacks {

	public void onInit();

	public void onStart();

	public void onUpdate();

	public void onHide();

	public void onSave();

	public void onReset();

	public void onTag(String tag);

	public void onMessage(String message);

	public void onEvent(String event);

	public void setEnabled(boolean enabled);

	public void onFinish();

	public void onStop();

}
