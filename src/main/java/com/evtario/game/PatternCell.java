package com.evtario.game;

/**
 * One cell of a PieceLayouts group: its column (1 to 11), its height in the layout, its kind (0
 * closes the group, 1 to 8 are drops, 9 to 15 platforms), whether the kind may be re-rolled and
 * whether a drop may turn into a pickup.
 */
final class PatternCell {
	/**
	 * All five values are fixed at construction, and nothing in the class changes them afterwards.
	 */
	final int column, heightOffset, kind;
	final boolean randomKind, special;

	PatternCell(int column, int heightOffset, int kind, boolean randomKind, boolean special) {
		this.column = column;
		this.heightOffset = heightOffset;
		this.kind = kind;
		this.randomKind = randomKind;
		this.special = special;
	}
}
