/*
 * Links an ItemList with a start index; the constructor sets count to 1.
 */
package com.evtario.game;

final class ItemGroup {
	int startIndex = 0;
	int count = 0;
	ItemList list;

	public ItemGroup(ItemList itemList, int startIndex) {
		this.list = itemList;
		this.startIndex = startIndex;
		this.count = 1;
	}
}
