package com.evtario.game;

import java.util.ArrayList;

/**
 * Untyped list of items; callers must cast the elements they read.
 */
public final class ItemList {
	public ArrayList items = new ArrayList();
}
