/*
 * Its a() calls Assets.loadSounds, and SplashScreen builds one into its startup chain.
 */
package com.evtario.game;

final class InitAssetsAction implements a.a.m {
	final SplashScreen screen;

	InitAssetsAction(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	@Override
	public void a() {
		Assets.loadSounds();
	}
}
