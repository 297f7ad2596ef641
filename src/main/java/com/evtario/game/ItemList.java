package com.evtario.game;

import java.util.ArrayList;

/**
 * The PatternCell items of one layout group.
 */
public final class ItemList {
	public ArrayList<PatternCell> items = new ArrayList<PatternCell>();
}
