/*
 * Builds a fixed table of 22 rows by 5 columns of ItemGroup objects. Each group wraps an ItemList
 * of PatternCell entries, and each entry is two coordinates, a small integer and two flags. The
 * constructor allocates the table and then calls five builders. Each builder fills one column for
 * all 22 rows, so no slot is left null once construction returns. Every group ends with a cell
 * whose third argument is 0, and rows 19, 20 and 21 hold the same cells in every column.
 */
package com.evtario.game;

/**
 * The class is final, and its only state is the package-visible layouts table, so other code in
 * com.evtario.game reads groups directly as layouts[row][column]. The field is not final, so its
 * array or slots can be replaced after construction. Nothing in this class reads the table back,
 * so the meaning of a row or column index comes from whatever code indexes it.
 */
public final class PieceLayouts {

// 22 layout rows, each with 5 column variants.
ItemGroup[][] layouts;

/**
 * All work happens eagerly in the constructor. Each builder writes only its own column, so the
 * five calls touch disjoint slots and their order does not change the result. All five must run,
 * though: the new array starts full of nulls and each builder is the only writer of its column.
 */
public PieceLayouts() {
    // These sizes must match the builders, which write row indices 0 to 21 and column indices 0 to
    // 4. A smaller first dimension would make the write to row 21 throw
    // ArrayIndexOutOfBoundsException.
    layouts = new ItemGroup[22][5];
    // The PieceLayouts.this qualifier names the instance under construction, so this is an
    // ordinary call to the private builder for column 0.
    PieceLayouts.this.buildVariant0();
    PieceLayouts.this.buildVariant1();
    PieceLayouts.this.buildVariant2();
    PieceLayouts.this.buildVariant3();
    PieceLayouts.this.buildVariant4();
}

// Fills column 0 of every layout row.
private void buildVariant0() {
    // One local serves all 22 groups. Each group block first reassigns it to a new ItemList, so
    // every ItemGroup is built from its own list and cells meant for one row never land in another
    // row's list.
    ItemList items;

    items = new ItemList();
    // Both loops step by two, so x takes 2 and 4 and y takes 2, 4 and 6. This gives a 2-by-3 grid
    // of six cells with third argument 1 and a gap of one between neighbours.
    for (int x = 2; x < 6; x += 2) {
        for (int y = 2; y < 7; y += 2) {
            items.items.add(new PatternCell(x, y, 1, false, false));
        }
    }
    // Two more cells go below the grid on y 8, at x 2 and 4, with third argument 2 and the first
    // flag set. That makes eight cells before the terminal one.
    for (int x = 2; x < 6; x += 2) {
        items.items.add(new PatternCell(x, 8, 2, true, false));
    }

    // The terminal cell of this group sits at y 12, four rows below the deepest other cell at y 8.
    items.items.add(new PatternCell(1, 12, 0, false, false));
    // Every group built in this method passes 1 as the second ItemGroup argument.
    layouts[0][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Four cells run along y 1 for x 2 to 5. Next comes a single cell (3,2) with third argument 3,
    // then a 4-by-3 block from the nested loop over x 2 to 5 and y 3 to 5. That is 17 cells before
    // the terminal one.
    for (int x = 2; x < 6; x++) {
        items.items.add(new PatternCell(x, 1, 1, false, false));
    }
    items.items.add(new PatternCell(3, 2, 3, false, false));
    for (int x = 2; x < 6; x++) {
        for (int y = 3; y < 6; y++) {
            items.items.add(new PatternCell(x, y, 1, false, false));
        }
    }
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[1][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two first-flag cells stack at x 6 on y 2 and 4. Then three rows of three cells cover x 3 to
    // 5 on the odd rows y 1, 3 and 5, leaving the even rows between them empty.
    items.items.add(new PatternCell(6, 2, 2, true, false));
    items.items.add(new PatternCell(6, 4, 2, true, false));
    for (int x = 3; x < 6; x++) {
        items.items.add(new PatternCell(x, 1, 1, false, false));
    }
    for (int x = 3; x < 6; x++) {
        items.items.add(new PatternCell(x, 3, 1, false, false));
    }
    for (int x = 3; x < 6; x++) {
        items.items.add(new PatternCell(x, 5, 1, false, false));
    }
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[2][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Three isolated cells with third argument 2 sit at scattered positions. The terminal cell at
    // y 15 lies five rows below the deepest of them at y 10.
    items.items.add(new PatternCell(2, 6, 2, false, false));
    items.items.add(new PatternCell(4, 1, 2, false, false));
    items.items.add(new PatternCell(6, 10, 2, false, false));

    items.items.add(new PatternCell(1, 15, 0, false, false));
    layouts[3][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // x steps through 2, 4 and 6, so three cells with third argument 3 share row y 1 with one
    // empty column between each pair.
    for (int x = 2; x < 7; x += 2) {
        items.items.add(new PatternCell(x, 1, 3, false, false));
    }
    items.items.add(new PatternCell(1, 10, 0, false, false));
    layouts[4][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // An explicit 3-by-3 block covers x 2 to 4 and y 1 to 3. Only the centre (3,2) differs from
    // its eight neighbours: it takes third argument 3 and both flags.
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(3, 1, 1, false, false));
    items.items.add(new PatternCell(4, 1, 1, false, false));
    items.items.add(new PatternCell(2, 2, 1, false, false));
    items.items.add(new PatternCell(3, 2, 3, true, true));
    items.items.add(new PatternCell(4, 2, 1, false, false));
    items.items.add(new PatternCell(2, 3, 1, false, false));
    items.items.add(new PatternCell(3, 3, 1, false, false));
    items.items.add(new PatternCell(4, 3, 1, false, false));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[5][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two rows of four cells: x 2 to 5 on y 1, then the same span on y 2, eight plain cells in
    // all.
    for (int x = 2; x < 6; x++) {
        items.items.add(new PatternCell(x, 1, 1, false, false));
    }
    for (int x = 2; x < 6; x++) {
        items.items.add(new PatternCell(x, 2, 1, false, false));
    }
    items.items.add(new PatternCell(1, 5, 0, false, false));
    layouts[6][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Three cells on y 1 and three on y 2 sit at x 3 to 5, all with third argument 2; only the y 2
    // row sets the second flag. The same shape, including the (6,3) cell with third argument 3 and
    // the first flag, reappears with other spans in row 1 of columns 1 to 4.
    for (int x = 3; x < 6; x++) {
        items.items.add(new PatternCell(x, 1, 2, false, false));
    }
    for (int x = 3; x < 6; x++) {
        items.items.add(new PatternCell(x, 2, 2, false, true));
    }
    items.items.add(new PatternCell(6, 3, 3, true, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[7][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Rows 8 to 12 of this column switch to sparse cells with larger third arguments, 9 and 11,
    // most with the second flag set, instead of the dense blocks of third argument 1 used above.
    items.items.add(new PatternCell(3, 1, 9, false, true));
    items.items.add(new PatternCell(8, 3, 11, false, true));
    items.items.add(new PatternCell(1, 4, 0, false, false));
    layouts[8][0] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(4, 1, 9, false, true));
    items.items.add(new PatternCell(7, 3, 11, false, true));
    items.items.add(new PatternCell(1, 5, 9, false, true));
    items.items.add(new PatternCell(1, 7, 0, false, false));
    layouts[9][0] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(3, 4, 11, false, true));
    // In this group only (7,1) sets both flags; the two cells on y 4 set just the second flag.
    items.items.add(new PatternCell(7, 1, 11, true, true));
    items.items.add(new PatternCell(9, 4, 11, false, true));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[10][0] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(2, 4, 9, true, true));
    items.items.add(new PatternCell(9, 1, 9, true, true));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[11][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Eight cells, all with third argument 9 and both flags, step down in y through 1, 4, 7, 9,
    // 11, 13, 16 and 19. Meanwhile x swings out from 2 to 10 and back to 2. The terminal cell here
    // is at (8,21) rather than at x 1.
    items.items.add(new PatternCell(2, 1, 9, true, true));
    items.items.add(new PatternCell(6, 4, 9, true, true));
    items.items.add(new PatternCell(9, 7, 9, true, true));
    items.items.add(new PatternCell(10, 9, 9, true, true));
    items.items.add(new PatternCell(8, 11, 9, true, true));
    items.items.add(new PatternCell(7, 13, 9, true, true));
    items.items.add(new PatternCell(5, 16, 9, true, true));
    items.items.add(new PatternCell(2, 19, 9, true, true));
    items.items.add(new PatternCell(8, 21, 0, false, false));
    layouts[12][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Six like clusters follow. Each is four corner cells with third argument 1 around a centre
    // with third argument 2 and both flags, the corners at the centre's x plus or minus 1 and y
    // plus or minus 1. The centres step 6 in y: (3,2), (6,8), (9,14), (3,20), (9,26), (3,32). For
    // example, centre (3,2) gives corners (2,1), (4,1), (2,3) and (4,3).
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(4, 1, 1, false, false));
    items.items.add(new PatternCell(2, 3, 1, false, false));
    items.items.add(new PatternCell(4, 3, 1, false, false));
    items.items.add(new PatternCell(3, 2, 2, true, true));

    items.items.add(new PatternCell(5, 7, 1, false, false));
    items.items.add(new PatternCell(7, 7, 1, false, false));
    items.items.add(new PatternCell(5, 9, 1, false, false));
    items.items.add(new PatternCell(7, 9, 1, false, false));
    items.items.add(new PatternCell(6, 8, 2, true, true));

    items.items.add(new PatternCell(8, 13, 1, false, false));
    items.items.add(new PatternCell(10, 13, 1, false, false));
    items.items.add(new PatternCell(8, 15, 1, false, false));
    items.items.add(new PatternCell(10, 15, 1, false, false));
    items.items.add(new PatternCell(9, 14, 2, true, true));

    items.items.add(new PatternCell(2, 19, 1, false, false));
    items.items.add(new PatternCell(4, 19, 1, false, false));
    items.items.add(new PatternCell(2, 21, 1, false, false));
    items.items.add(new PatternCell(4, 21, 1, false, false));
    items.items.add(new PatternCell(3, 20, 2, true, true));

    items.items.add(new PatternCell(8, 25, 1, false, false));
    items.items.add(new PatternCell(10, 25, 1, false, false));
    items.items.add(new PatternCell(8, 27, 1, false, false));
    items.items.add(new PatternCell(10, 27, 1, false, false));
    items.items.add(new PatternCell(9, 26, 2, true, true));

    items.items.add(new PatternCell(2, 31, 1, false, false));
    items.items.add(new PatternCell(4, 31, 1, false, false));
    items.items.add(new PatternCell(2, 33, 1, false, false));
    items.items.add(new PatternCell(4, 33, 1, false, false));
    items.items.add(new PatternCell(3, 32, 2, true, true));

    // The terminal sits at y 35, two rows below the last cluster's lower corners at y 33.
    items.items.add(new PatternCell(1, 35, 0, false, false));
    layouts[13][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Sixteen cells are listed in order around a ring. They start at (6,1), pass through (10,4),
    // (7,7) and (4,4), and end at (5,2). The ring's centre (7,4) is added separately afterwards,
    // with third argument 2 and both flags.
    items.items.add(new PatternCell(6, 1, 1, false, false));
    items.items.add(new PatternCell(7, 1, 1, false, false));
    items.items.add(new PatternCell(8, 1, 1, false, false));
    items.items.add(new PatternCell(9, 2, 1, false, false));
    items.items.add(new PatternCell(10, 3, 1, false, false));
    items.items.add(new PatternCell(10, 4, 1, false, false));
    items.items.add(new PatternCell(10, 5, 1, false, false));
    items.items.add(new PatternCell(9, 6, 1, false, false));
    items.items.add(new PatternCell(8, 7, 1, false, false));
    items.items.add(new PatternCell(7, 7, 1, false, false));
    items.items.add(new PatternCell(6, 7, 1, false, false));
    items.items.add(new PatternCell(5, 6, 1, false, false));
    items.items.add(new PatternCell(4, 5, 1, false, false));
    items.items.add(new PatternCell(4, 4, 1, false, false));
    items.items.add(new PatternCell(4, 3, 1, false, false));
    items.items.add(new PatternCell(5, 2, 1, false, false));

    items.items.add(new PatternCell(7, 4, 2, true, true));
    items.items.add(new PatternCell(1, 10, 0, false, false));
    layouts[14][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // This is an X of four diagonal arms, three cells each, meeting at (5,4). The arms end at
    // (2,1), (8,1), (2,7) and (8,7). The centre cell goes into the list fourth, right after the
    // first arm, with third argument 2 and both flags, not at the end.
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(3, 2, 1, false, false));
    items.items.add(new PatternCell(4, 3, 1, false, false));
    items.items.add(new PatternCell(5, 4, 2, true, true));
    items.items.add(new PatternCell(6, 3, 1, false, false));
    items.items.add(new PatternCell(7, 2, 1, false, false));
    items.items.add(new PatternCell(8, 1, 1, false, false));
    items.items.add(new PatternCell(4, 5, 1, false, false));
    items.items.add(new PatternCell(3, 6, 1, false, false));
    items.items.add(new PatternCell(2, 7, 1, false, false));
    items.items.add(new PatternCell(6, 5, 1, false, false));
    items.items.add(new PatternCell(7, 6, 1, false, false));
    items.items.add(new PatternCell(8, 7, 1, false, false));

    items.items.add(new PatternCell(1, 10, 0, false, false));
    layouts[15][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Three cells with third argument 11 and four with 9, all with both flags, are scattered over
    // y 1 to 12 before the terminal at y 14.
    items.items.add(new PatternCell(2, 1, 11, true, true));
    items.items.add(new PatternCell(4, 4, 11, true, true));
    items.items.add(new PatternCell(2, 7, 11, true, true));
    items.items.add(new PatternCell(9, 3, 9, true, true));
    items.items.add(new PatternCell(10, 6, 9, true, true));
    items.items.add(new PatternCell(11, 9, 9, true, true));
    items.items.add(new PatternCell(5, 12, 9, true, true));
    items.items.add(new PatternCell(1, 14, 0, false, false));
    layouts[16][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // A vertical line at x 3 runs from y 1 to y 11, with y 6 listed before y 5. At y 7 the line
    // widens to (2,7) and (4,7). The line's own cell there, (3,7), carries third argument 3 and
    // both flags, so no plain third-argument-1 cell exists at (3,7). The flagged (10,12) stands
    // apart to the right.
    items.items.add(new PatternCell(3, 1, 1, false, false));
    items.items.add(new PatternCell(3, 2, 1, false, false));
    items.items.add(new PatternCell(3, 3, 1, false, false));
    items.items.add(new PatternCell(3, 4, 1, false, false));
    items.items.add(new PatternCell(3, 6, 1, false, false));
    items.items.add(new PatternCell(3, 5, 1, false, false));
    items.items.add(new PatternCell(2, 7, 1, false, false));
    items.items.add(new PatternCell(4, 7, 1, false, false));
    items.items.add(new PatternCell(3, 7, 3, true, true));
    items.items.add(new PatternCell(3, 8, 1, false, false));
    items.items.add(new PatternCell(3, 9, 1, false, false));
    items.items.add(new PatternCell(3, 10, 1, false, false));
    items.items.add(new PatternCell(3, 11, 1, false, false));
    items.items.add(new PatternCell(10, 12, 1, true, true));
    items.items.add(new PatternCell(1, 14, 0, false, false));
    layouts[17][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Four clusters follow. Each has two three-cell columns with third argument 1 flanking a
    // centre with third argument 3 and both flags. The centres alternate sides: (3,2), (11,8),
    // (3,15), (11,22). For example, centre (3,2) has columns at x 2 and x 4 covering y 1 to 3.
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(2, 2, 1, false, false));
    items.items.add(new PatternCell(2, 3, 1, false, false));
    items.items.add(new PatternCell(3, 2, 3, true, true));
    items.items.add(new PatternCell(4, 1, 1, false, false));
    items.items.add(new PatternCell(4, 2, 1, false, false));
    items.items.add(new PatternCell(4, 3, 1, false, false));

    items.items.add(new PatternCell(10, 7, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(10, 9, 1, false, false));
    items.items.add(new PatternCell(11, 8, 3, true, true));
    items.items.add(new PatternCell(12, 7, 1, false, false));
    items.items.add(new PatternCell(12, 8, 1, false, false));
    items.items.add(new PatternCell(12, 9, 1, false, false));

    items.items.add(new PatternCell(2, 14, 1, false, false));
    items.items.add(new PatternCell(2, 15, 1, false, false));
    items.items.add(new PatternCell(2, 16, 1, false, false));
    items.items.add(new PatternCell(3, 15, 3, true, true));
    items.items.add(new PatternCell(4, 14, 1, false, false));
    items.items.add(new PatternCell(4, 15, 1, false, false));
    items.items.add(new PatternCell(4, 16, 1, false, false));

    items.items.add(new PatternCell(10, 21, 1, false, false));
    items.items.add(new PatternCell(10, 22, 1, false, false));
    items.items.add(new PatternCell(10, 23, 1, false, false));
    items.items.add(new PatternCell(11, 22, 3, true, true));
    items.items.add(new PatternCell(12, 21, 1, false, false));
    items.items.add(new PatternCell(12, 22, 1, false, false));
    items.items.add(new PatternCell(12, 23, 1, false, false));

    items.items.add(new PatternCell(1, 25, 0, false, false));
    layouts[18][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Rows 19, 20 and 21 are identical in all five builders: the same four third-argument-1 cells
    // and the same terminal cell. Editing one of these rows in a single builder makes that column
    // differ from the other four.
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(10, 4, 1, false, false));
    items.items.add(new PatternCell(7, 7, 1, false, false));
    items.items.add(new PatternCell(2, 10, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[19][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Row 20 places its four cells at (9,1), (3,5), (10,8) and (2,11), alternating right and left,
    // with the terminal at y 14.
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(3, 5, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 14, 0, false, false));
    layouts[20][0] = new ItemGroup(items, 1);

    items = new ItemList();
    // Row 21 is row 20 with the middle two cells moved to (2,4) and (10,7) and the terminal raised
    // to y 13.
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(2, 4, 1, false, false));
    items.items.add(new PatternCell(10, 7, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[21][0] = new ItemGroup(items, 1);
}

// Fills column 1 of every layout row.
private void buildVariant1() {
    // Groups are assembled here in the same fresh-list-per-group way as in the column-0 builder.
    // Unlike any other builder, rows 0 to 18 here pass 2 as the second ItemGroup argument.
    ItemList items;

    items = new ItemList();
    // x runs over 2 and 3 on y 1 and again on y 2, giving a 2-by-2 block of four cells.
    for (int x = 2; x < 4; x++) {
        items.items.add(new PatternCell(x, 1, 1, false, false));
    }
    for (int x = 2; x < 4; x++) {
        items.items.add(new PatternCell(x, 2, 1, false, false));
    }
    items.items.add(new PatternCell(1, 5, 0, false, false));
    layouts[0][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Twelve cells: x 2 to 7 on y 1 with third argument 2, then the same span on y 2 with the
    // second flag set. Row 7 of column 0 and row 1 of columns 2 to 4 use the same layout with
    // narrower spans, followed by the same (6,3) cell.
    for (int x = 2; x < 8; x++) {
        items.items.add(new PatternCell(x, 1, 2, false, false));
    }
    for (int x = 2; x < 8; x++) {
        items.items.add(new PatternCell(x, 2, 2, false, true));
    }
    items.items.add(new PatternCell(6, 3, 3, true, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[1][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // The two loops mirror each other. The first puts cells at (x,x) for x 2 and 4, giving (2,2)
    // and (4,4). The second uses (12 - x, 6 - x), giving (10,4) for x 2 and (8,2) for x 4. The
    // cell (6,1) with third argument 6 sits between the two pairs.
    for (int x = 2; x < 6; x = x + 2) {
        items.items.add(new PatternCell(x, x, 1, false, false));
    }
    for (int x = 2; x < 6; x = x + 2) {
        items.items.add(new PatternCell(12 - x, 6 - x, 1, false, false));
    }
    items.items.add(new PatternCell(6, 1, 6, true, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));

    layouts[2][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // The second coordinate x - (6 - x) equals 2x - 6. So x 2, 3, 4 and 5 give y values -2, 0, 2
    // and 4: each cell moves one column right and two rows down, and the first lands at a negative
    // y.
    for (int x = 2; x < 6; x++) {
        items.items.add(new PatternCell(x, x - (6 - x), 1, false, false));
    }
    items.items.add(new PatternCell(6, 1, 2, true, false));
    items.items.add(new PatternCell(6, 6, 7, true, false));
    // Several terminal cells in this builder set the first flag, in rows 3 and 9 to 14. The
    // terminal cells of the other four builders leave it clear.
    items.items.add(new PatternCell(1, 9, 0, true, false));
    layouts[3][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // A zigzag runs down y 1 to 5 with x alternating 3, 2, 3, 2, 3, all first-flag cells. Two
    // cells with third argument 3 follow on y 3 at x 4 and 8. The terminal here starts at x 2
    // rather than 1.
    items.items.add(new PatternCell(3, 1, 1, true, false));
    items.items.add(new PatternCell(2, 2, 1, true, false));
    items.items.add(new PatternCell(3, 3, 1, true, false));
    items.items.add(new PatternCell(2, 4, 1, true, false));
    items.items.add(new PatternCell(3, 5, 1, true, false));
    items.items.add(new PatternCell(4, 3, 3, true, false));
    items.items.add(new PatternCell(8, 3, 3, true, false));
    items.items.add(new PatternCell(2, 10, 0, false, false));
    layouts[4][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Two mirrored zigzags cover y 1 to 5, the left one at x 2 and 3 and the right one at x 10 and
    // 9. Between them, four cells with third argument 2 at (6,1), (6,5), (5,3) and (7,3) surround
    // the empty point (6,3).
    items.items.add(new PatternCell(2, 1, 1, true, false));
    items.items.add(new PatternCell(3, 2, 1, true, false));
    items.items.add(new PatternCell(2, 3, 1, true, false));
    items.items.add(new PatternCell(3, 4, 1, true, false));
    items.items.add(new PatternCell(2, 5, 1, true, false));
    items.items.add(new PatternCell(10, 1, 1, true, false));
    items.items.add(new PatternCell(9, 2, 1, true, false));
    items.items.add(new PatternCell(10, 3, 1, true, false));
    items.items.add(new PatternCell(9, 4, 1, true, false));
    items.items.add(new PatternCell(10, 5, 1, true, false));
    items.items.add(new PatternCell(6, 1, 2, true, false));
    items.items.add(new PatternCell(6, 5, 2, true, false));
    items.items.add(new PatternCell(5, 3, 2, true, false));
    items.items.add(new PatternCell(7, 3, 2, true, false));
    items.items.add(new PatternCell(1, 7, 0, false, false));

    layouts[5][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Three cells with third argument 2 sit on y 1 at x 2, 3 and 6, and three with third argument
    // 4 sit on y 2 at x 5 to 7. All six set the first flag.
    items.items.add(new PatternCell(2, 1, 2, true, false));
    items.items.add(new PatternCell(3, 1, 2, true, false));
    items.items.add(new PatternCell(6, 1, 2, true, false));

    items.items.add(new PatternCell(5, 2, 4, true, false));
    items.items.add(new PatternCell(6, 2, 4, true, false));
    items.items.add(new PatternCell(7, 2, 4, true, false));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[6][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Three cells with third arguments 11, 12 and 10, each with the first flag, step down and to
    // the right across y 1, 3 and 5.
    items.items.add(new PatternCell(2, 1, 11, true, false));
    items.items.add(new PatternCell(6, 3, 12, true, false));
    items.items.add(new PatternCell(7, 5, 10, true, false));
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[7][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // These are the four corners of a 3-by-3 square, at x and y of 1 and 3, with the centre (2,2)
    // given third argument 2. All five set the first flag.
    items.items.add(new PatternCell(1, 1, 1, true, false));
    items.items.add(new PatternCell(1, 3, 1, true, false));
    items.items.add(new PatternCell(3, 1, 1, true, false));
    items.items.add(new PatternCell(3, 3, 1, true, false));
    items.items.add(new PatternCell(2, 2, 2, true, false));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[8][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // The third arguments are 13, 14 and 13 along y 1; only (2,1) sets both flags.
    items.items.add(new PatternCell(2, 1, 13, true, true));
    items.items.add(new PatternCell(6, 1, 14, true, false));
    items.items.add(new PatternCell(8, 1, 13, true, false));
    items.items.add(new PatternCell(1, 6, 0, true, false));
    layouts[9][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // The units at y 1 to 2 and y 5 to 6 each have an argument-1 cell at x 5, an argument-8 cell
    // at x 7, and a flagged argument-1 cell one row down at x 6. The middle unit keeps only its
    // argument-8 cell (3,3) and the flagged (2,4).
    items.items.add(new PatternCell(5, 1, 1, false, false));
    items.items.add(new PatternCell(7, 1, 8, false, false));
    items.items.add(new PatternCell(6, 2, 1, true, false));
    items.items.add(new PatternCell(3, 3, 8, false, false));
    items.items.add(new PatternCell(2, 4, 1, true, false));
    items.items.add(new PatternCell(5, 5, 1, false, false));
    items.items.add(new PatternCell(7, 5, 8, false, false));
    items.items.add(new PatternCell(6, 6, 1, true, false));
    items.items.add(new PatternCell(1, 10, 0, true, false));
    layouts[10][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Two chevrons of three plain cells: (2,2), (3,1), (4,2), and the same shape two rows lower,
    // (2,4), (3,3), (4,4).
    items.items.add(new PatternCell(2, 2, 1, false, false));
    items.items.add(new PatternCell(3, 1, 1, false, false));
    items.items.add(new PatternCell(4, 2, 1, false, false));

    items.items.add(new PatternCell(2, 4, 1, false, false));
    items.items.add(new PatternCell(3, 3, 1, false, false));
    items.items.add(new PatternCell(4, 4, 1, false, false));
    items.items.add(new PatternCell(1, 6, 0, true, false));
    layouts[11][1] = new ItemGroup(items, 2);

    items = new ItemList();

    // Two diagonals step two right and two down: (1,1), (3,3), (5,5) and (7,1), (9,3), (11,5).
    // Only the last cell of each diagonal sets the first flag.
    items.items.add(new PatternCell(1, 1, 1, false, false));
    items.items.add(new PatternCell(3, 3, 1, false, false));
    items.items.add(new PatternCell(5, 5, 1, true, false));

    items.items.add(new PatternCell(7, 1, 1, false, false));
    items.items.add(new PatternCell(9, 3, 1, false, false));
    items.items.add(new PatternCell(11, 5, 1, true, false));
    items.items.add(new PatternCell(1, 8, 0, true, false));

    layouts[12][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Three scattered cells with third argument 1 and the second flag, listed out of y order: y 8,
    // then 1, then 5.
    items.items.add(new PatternCell(2, 8, 1, false, true));
    items.items.add(new PatternCell(4, 1, 1, false, true));
    items.items.add(new PatternCell(8, 5, 1, false, true));
    items.items.add(new PatternCell(1, 10, 0, true, false));
    layouts[13][1] = new ItemGroup(items, 2);

    items = new ItemList();

    // Five cells with third argument 11 and both flags sit at scattered points between y 1 and 8.
    items.items.add(new PatternCell(2, 1, 11, true, true));
    items.items.add(new PatternCell(5, 3, 11, true, true));
    items.items.add(new PatternCell(3, 6, 11, true, true));
    items.items.add(new PatternCell(6, 8, 11, true, true));
    items.items.add(new PatternCell(8, 5, 11, true, true));

    items.items.add(new PatternCell(1, 10, 0, true, false));

    layouts[14][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Three plus-shaped clusters follow, with arms two cells long, all third argument 1 and second
    // flag set. In this first cluster the arms surround (4,3): (4,1), (4,2), (4,4) and (4,5)
    // vertically, and (2,3), (3,3), (5,3) and (6,3) horizontally.
    items.items.add(new PatternCell(4, 1, 1, false, true));
    items.items.add(new PatternCell(4, 2, 1, false, true));
    items.items.add(new PatternCell(3, 3, 1, false, true));
    items.items.add(new PatternCell(2, 3, 1, false, true));
    items.items.add(new PatternCell(5, 3, 1, false, true));
    items.items.add(new PatternCell(6, 3, 1, false, true));
    items.items.add(new PatternCell(4, 4, 1, false, true));
    items.items.add(new PatternCell(4, 5, 1, false, true));

    // The cross's centre gets its own cell here, followed by one more cell at (10,3) off to the
    // right. Both have third argument 2 and both flags.
    items.items.add(new PatternCell(4, 3, 2, true, true));
    items.items.add(new PatternCell(10, 3, 2, true, true));

    // The second cluster is centred on (9,12), and its extra flagged cell sits on the left at
    // (2,12), mirroring the first cluster's layout.
    items.items.add(new PatternCell(9, 10, 1, false, true));
    items.items.add(new PatternCell(9, 11, 1, false, true));
    items.items.add(new PatternCell(8, 12, 1, false, true));
    items.items.add(new PatternCell(7, 12, 1, false, true));
    items.items.add(new PatternCell(10, 12, 1, false, true));
    items.items.add(new PatternCell(11, 12, 1, false, true));
    items.items.add(new PatternCell(9, 13, 1, false, true));
    items.items.add(new PatternCell(9, 14, 1, false, true));

    items.items.add(new PatternCell(9, 12, 2, true, true));
    items.items.add(new PatternCell(2, 12, 2, true, true));

    // The third cluster repeats the first exactly, 18 rows lower: centre (4,21) with its extra
    // cell at (10,21).
    items.items.add(new PatternCell(4, 19, 1, false, true));
    items.items.add(new PatternCell(4, 20, 1, false, true));
    items.items.add(new PatternCell(3, 21, 1, false, true));
    items.items.add(new PatternCell(2, 21, 1, false, true));
    items.items.add(new PatternCell(5, 21, 1, false, true));
    items.items.add(new PatternCell(6, 21, 1, false, true));
    items.items.add(new PatternCell(4, 22, 1, false, true));
    items.items.add(new PatternCell(4, 23, 1, false, true));

    items.items.add(new PatternCell(4, 21, 2, true, true));
    items.items.add(new PatternCell(10, 21, 2, true, true));

    items.items.add(new PatternCell(1, 26, 0, false, false));

    layouts[15][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Six diamonds follow, each four third-argument-1 cells around a third-argument-2 centre, at
    // the centre's x plus or minus 1 or y plus or minus 1. The centres are (3,2), (10,7), (5,11),
    // (10,16), (5,21) and (10,27). Only the centre at (10,7) sets both flags; the others leave
    // them clear.
    items.items.add(new PatternCell(3, 1, 1, false, false));
    items.items.add(new PatternCell(3, 3, 1, false, false));
    items.items.add(new PatternCell(2, 2, 1, false, false));
    items.items.add(new PatternCell(4, 2, 1, false, false));
    items.items.add(new PatternCell(3, 2, 2, false, false));
    items.items.add(new PatternCell(10, 6, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(9, 7, 1, false, false));
    items.items.add(new PatternCell(11, 7, 1, false, false));
    items.items.add(new PatternCell(10, 7, 2, true, true));

    items.items.add(new PatternCell(5, 10, 1, false, false));
    items.items.add(new PatternCell(5, 12, 1, false, false));
    items.items.add(new PatternCell(4, 11, 1, false, false));
    items.items.add(new PatternCell(6, 11, 1, false, false));
    items.items.add(new PatternCell(5, 11, 2, false, false));

    items.items.add(new PatternCell(10, 15, 1, false, false));
    items.items.add(new PatternCell(10, 17, 1, false, false));
    items.items.add(new PatternCell(9, 16, 1, false, false));
    items.items.add(new PatternCell(11, 16, 1, false, false));
    items.items.add(new PatternCell(10, 16, 2, false, false));

    items.items.add(new PatternCell(5, 20, 1, false, false));
    items.items.add(new PatternCell(5, 22, 1, false, false));
    items.items.add(new PatternCell(4, 21, 1, false, false));
    items.items.add(new PatternCell(6, 21, 1, false, false));
    items.items.add(new PatternCell(5, 21, 2, false, false));

    items.items.add(new PatternCell(10, 26, 1, false, false));
    items.items.add(new PatternCell(10, 28, 1, false, false));
    items.items.add(new PatternCell(9, 27, 1, false, false));
    items.items.add(new PatternCell(11, 27, 1, false, false));
    items.items.add(new PatternCell(10, 27, 2, false, false));
    items.items.add(new PatternCell(1, 29, 0, false, false));

    layouts[16][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // Here x only counts passes. The cell is placed at (3, 1 + x), so the loop adds a column of 11
    // cells from y 1 to y 11.
    for (int x = 0; x < 11; x++) {
        items.items.add(new PatternCell(3, 1 + x, 1, false, false));
    }
    // Below the column sits a plus centred on (3,13): four neighbours with third argument 2, then
    // the centre with third argument 3 and both flags.
    items.items.add(new PatternCell(3, 12, 2, false, false));
    items.items.add(new PatternCell(3, 14, 2, false, false));
    items.items.add(new PatternCell(2, 13, 2, false, false));
    items.items.add(new PatternCell(4, 13, 2, false, false));
    items.items.add(new PatternCell(3, 13, 3, true, true));
    items.items.add(new PatternCell(1, 18, 0, false, false));

    layouts[17][1] = new ItemGroup(items, 2);

    items = new ItemList();
    // A vertical line at x 4 runs from y 1 to y 9 with two crosses on it. At y 2 the side cells
    // are (3,2) and (5,2); at y 8 they are (3,8) and (5,8). Both crossing points use third
    // argument 2 and both flags.
    items.items.add(new PatternCell(4, 1, 1, false, false));
    items.items.add(new PatternCell(3, 2, 1, false, false));
    items.items.add(new PatternCell(5, 2, 1, false, false));
    items.items.add(new PatternCell(4, 2, 2, true, true));
    items.items.add(new PatternCell(4, 3, 1, false, false));
    items.items.add(new PatternCell(4, 4, 1, false, false));
    items.items.add(new PatternCell(4, 5, 1, false, false));
    items.items.add(new PatternCell(4, 6, 1, false, false));
    items.items.add(new PatternCell(4, 7, 1, false, false));
    items.items.add(new PatternCell(4, 8, 2, true, true));
    items.items.add(new PatternCell(4, 9, 1, false, false));
    items.items.add(new PatternCell(3, 8, 1, false, false));
    items.items.add(new PatternCell(5, 8, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));

    layouts[18][1] = new ItemGroup(items, 2);

    items = new ItemList();
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(10, 4, 1, false, false));
    items.items.add(new PatternCell(7, 7, 1, false, false));
    items.items.add(new PatternCell(2, 10, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    // This row passes 1 as the second argument, unlike rows 0 to 18 of this builder, so rows 19 to
    // 21 match the other columns in that value as well as in their cells.
    layouts[19][1] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(3, 5, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 14, 0, false, false));
    layouts[20][1] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(2, 4, 1, false, false));
    items.items.add(new PatternCell(10, 7, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[21][1] = new ItemGroup(items, 1);
}

// Fills column 2 of every layout row.
private void buildVariant2() {
    // Every group built in this method passes 1 as the second ItemGroup argument. It also uses a
    // second local, a counter needed only by row 6.
    ItemList items;

    items = new ItemList();
    // x runs 3 to 5 on y 1: three plain cells in a row.
    for (int x = 3; x < 6; x++) {
        items.items.add(new PatternCell(x, 1, 1, false, false));
    }
    items.items.add(new PatternCell(1, 4, 0, false, false));
    layouts[0][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Eight cells: x 2 to 5 on y 1, then the same span on y 2 with the second flag set.
    for (int x = 2; x < 6; x++) {
        items.items.add(new PatternCell(x, 1, 2, false, false));
    }
    for (int x = 2; x < 6; x++) {
        items.items.add(new PatternCell(x, 2, 2, false, true));
    }
    items.items.add(new PatternCell(6, 3, 3, true, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[1][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Here y starts at 0, one row above the y 1 most groups begin at. Each pass adds three cells
    // at x 6, 7 and 8, building a 3-by-3 block over y 0 to 2. The cell (10,4), with third argument
    // 5 and both flags, sits below and to the right of it.
    for (int y = 0; y < 3; y++) {
        items.items.add(new PatternCell(6, y, 1, false, false));
        items.items.add(new PatternCell(7, y, 1, false, false));
        items.items.add(new PatternCell(8, y, 1, false, false));
    }
    items.items.add(new PatternCell(10, 4, 5, true, true));
    items.items.add(new PatternCell(1, 7, 0, false, false));
    layouts[2][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // (6,2) sits above, with the first flag, and (5,4) and (7,4) sit side by side below it, all
    // with third argument 2. Further out on y 4 are the third-argument-3 cells (3,4), with both
    // flags, and (9,4), with only the first flag.
    items.items.add(new PatternCell(6, 2, 2, true, false));
    items.items.add(new PatternCell(5, 4, 2, false, false));
    items.items.add(new PatternCell(7, 4, 2, false, false));
    items.items.add(new PatternCell(3, 4, 3, true, true));
    items.items.add(new PatternCell(9, 4, 3, true, false));
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[3][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two third-argument-6 cells on y 2 at x 2 and 5, plus single cells around them, all with the
    // second flag.
    items.items.add(new PatternCell(1, 1, 1, false, true));
    items.items.add(new PatternCell(2, 2, 6, false, true));
    items.items.add(new PatternCell(5, 2, 6, false, true));
    items.items.add(new PatternCell(1, 3, 2, true, true));
    items.items.add(new PatternCell(6, 3, 2, true, true));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[4][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(6, 1, 2, true, true));
    items.items.add(new PatternCell(1, 2, 6, true, true));
    items.items.add(new PatternCell(4, 2, 6, true, true));

    items.items.add(new PatternCell(1, 10, 0, false, false));
    layouts[5][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // n counts loop passes from 1 to 5, and its parity picks the flags of the second cell added on
    // each pass.
    int n = 0;
    // i takes 2, 4, 6, 8 and 10, and each pass adds two cells. The first is the diagonal cell
    // (i,i). The second has y equal to i + 21 - 2i, which is 21 - i, so i 2 gives (2,19), i 4
    // gives (4,17) and i 10 gives (10,11). The result is ten cells: a diagonal and its reflection
    // about y 10.5, with the flagged reflected cells at (4,17) and (8,13).
    for (int i = 2; i < 12; i += 2) {
        n++;
        items.items.add(new PatternCell(i, i, 1, true, true));
        if (i < 11) {
            // Every second mirrored cell gets both flags set.
            items.items.add(new PatternCell(i, i + 21 - (i * 2), 1, (n % 2) == 0, (n % 2) == 0));
        }
    }
    // The terminal cell is at y 23, four rows below the deepest reflected cell (2,19).
    items.items.add(new PatternCell(1, 23, 0, false, false));
    layouts[6][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(4, 1, 3, false, false));
    items.items.add(new PatternCell(6, 1, 3, false, false));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[7][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // The third-argument-3 cells (3,1) and (9,1) frame the flagged (6,1), which takes third
    // argument 2.
    items.items.add(new PatternCell(3, 1, 3, false, false));
    items.items.add(new PatternCell(9, 1, 3, false, false));
    items.items.add(new PatternCell(6, 1, 2, true, true));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[8][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Rows 9 to 11 each pair two third-argument-13 cells with the second flag and one other cell
    // whose third argument is 2, 10 or 15, in that row order.
    items.items.add(new PatternCell(3, 1, 13, false, true));
    items.items.add(new PatternCell(7, 3, 13, false, true));
    items.items.add(new PatternCell(6, 6, 2, true, true));
    items.items.add(new PatternCell(1, 10, 0, false, false));
    layouts[9][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(3, 1, 13, false, true));
    items.items.add(new PatternCell(5, 6, 10, false, true));
    items.items.add(new PatternCell(8, 3, 13, false, true));
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[10][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(3, 1, 13, false, true));
    items.items.add(new PatternCell(5, 4, 15, false, true));
    items.items.add(new PatternCell(8, 8, 13, false, true));
    items.items.add(new PatternCell(1, 12, 0, false, false));
    layouts[11][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Three cells with both flags and third arguments 7, 3 and 8, listed out of y order.
    items.items.add(new PatternCell(6, 6, 7, true, true));
    items.items.add(new PatternCell(6, 1, 3, true, true));
    items.items.add(new PatternCell(9, 4, 8, true, true));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[12][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Eight cells trace a V on its side. It runs from (2,1) and (2,3) down a diagonal through
    // (5,5) and (8,8) to (11,11), then back through (8,14) and (5,17) to (2,20), in steps of
    // three. All eight set the second flag, and (5,5), (11,11) and (5,17) also set the first.
    items.items.add(new PatternCell(2, 1, 1, false, true));
    items.items.add(new PatternCell(2, 3, 1, false, true));
    items.items.add(new PatternCell(5, 5, 1, true, true));
    items.items.add(new PatternCell(8, 8, 1, false, true));
    items.items.add(new PatternCell(11, 11, 1, true, true));
    items.items.add(new PatternCell(8, 14, 1, false, true));
    items.items.add(new PatternCell(5, 17, 1, true, true));
    items.items.add(new PatternCell(2, 20, 1, false, true));

    // The terminal here is at x 11, the same column as the V's far point (11,11).
    items.items.add(new PatternCell(11, 23, 0, false, false));
    layouts[13][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Rows 14 to 16 of this column use only third argument 11 with the second flag set, at
    // scattered positions.
    items.items.add(new PatternCell(2, 3, 11, false, true));
    items.items.add(new PatternCell(4, 8, 11, false, true));
    items.items.add(new PatternCell(5, 1, 11, false, true));
    items.items.add(new PatternCell(7, 6, 11, false, true));
    items.items.add(new PatternCell(9, 5, 11, false, true));
    items.items.add(new PatternCell(1, 10, 0, false, false));
    layouts[14][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(2, 1, 11, false, true));
    items.items.add(new PatternCell(7, 2, 11, false, true));
    items.items.add(new PatternCell(6, 3, 11, false, true));
    items.items.add(new PatternCell(5, 8, 11, false, true));
    items.items.add(new PatternCell(8, 6, 11, false, true));
    items.items.add(new PatternCell(1, 10, 0, false, false));
    layouts[15][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(2, 1, 11, false, true));
    items.items.add(new PatternCell(7, 4, 11, false, true));
    items.items.add(new PatternCell(9, 2, 11, false, true));
    // This terminal sets the second flag; no other terminal cell in the class does.
    items.items.add(new PatternCell(1, 6, 0, false, true));
    layouts[16][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two plus shapes with a lengthened lower arm. The first has (3,1) above, (2,2) and (4,2)
    // beside, the centre (3,2) with third argument 2 and the second flag, and (3,3) and (3,4)
    // below. The second repeats it 7 columns right and 5 rows down, with its centre at (10,7).
    items.items.add(new PatternCell(3, 1, 1, false, false));

    items.items.add(new PatternCell(2, 2, 1, false, false));
    items.items.add(new PatternCell(4, 2, 1, false, false));

    items.items.add(new PatternCell(3, 2, 2, false, true));

    items.items.add(new PatternCell(3, 3, 1, false, false));
    items.items.add(new PatternCell(3, 4, 1, false, false));

    items.items.add(new PatternCell(10, 6, 1, false, false));

    items.items.add(new PatternCell(9, 7, 1, false, false));
    items.items.add(new PatternCell(11, 7, 1, false, false));

    items.items.add(new PatternCell(10, 7, 2, false, true));

    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(10, 9, 1, false, false));

    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[17][2] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two third-argument-11 cells, (4,1) and (10,2), come first. They are followed by a cluster of
    // third-argument-1 cells at (8,4), (7,5), (8,5) and (8,6), next to (6,5) with third argument
    // 3.
    items.items.add(new PatternCell(4, 1, 11, false, true));
    items.items.add(new PatternCell(10, 2, 11, false, true));
    items.items.add(new PatternCell(8, 4, 1, false, false));
    items.items.add(new PatternCell(7, 5, 1, false, false));
    items.items.add(new PatternCell(6, 5, 3, false, false));
    items.items.add(new PatternCell(8, 5, 1, false, false));
    items.items.add(new PatternCell(8, 6, 1, false, false));

    items.items.add(new PatternCell(1, 11, 0, false, false));
    layouts[18][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(10, 4, 1, false, false));
    items.items.add(new PatternCell(7, 7, 1, false, false));
    items.items.add(new PatternCell(2, 10, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[19][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(3, 5, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 14, 0, false, false));
    layouts[20][2] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(2, 4, 1, false, false));
    items.items.add(new PatternCell(10, 7, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[21][2] = new ItemGroup(items, 1);
}

// Fills column 3 of every layout row.
private void buildVariant3() {
    // Every group built in this method passes 1 as the second ItemGroup argument, and the groups
    // are short, at most nine cells before the terminal one.
    ItemList items;

    items = new ItemList();
    // x runs 3 and 4 on y 1 and again on y 4: four cells, with two empty rows between the pairs.
    for (int x = 3; x < 5; x++) {
        items.items.add(new PatternCell(x, 1, 1, false, false));
    }
    for (int x = 3; x < 5; x++) {
        items.items.add(new PatternCell(x, 4, 1, false, false));
    }
    items.items.add(new PatternCell(1, 7, 0, false, false));
    layouts[0][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // x runs 1 and 2 on y 1, then on y 3 with the second flag. The (6,3) cell shared with row 1 of
    // columns 1, 2 and 4 follows.
    for (int x = 1; x < 3; x++) {
        items.items.add(new PatternCell(x, 1, 2, false, false));
    }
    for (int x = 1; x < 3; x++) {
        items.items.add(new PatternCell(x, 3, 2, false, true));
    }
    items.items.add(new PatternCell(6, 3, 3, true, false));
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[1][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two third-argument-3 cells on y 1 sit far apart, at x 2 and x 10.
    items.items.add(new PatternCell(2, 1, 3, false, false));
    items.items.add(new PatternCell(10, 1, 3, false, false));
    items.items.add(new PatternCell(1, 7, 0, false, false));
    layouts[2][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two cells with both flags, one step apart on a diagonal from (2,1) to (4,3).
    items.items.add(new PatternCell(2, 1, 1, true, true));
    items.items.add(new PatternCell(4, 3, 1, true, true));
    items.items.add(new PatternCell(1, 5, 0, false, false));
    layouts[3][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // (7,1) stands alone. Two diagonal pairs with both flags follow: (5,4) to (6,5) going right,
    // and (9,4) to (8,5) going left, so the pairs converge toward x 7.
    items.items.add(new PatternCell(7, 1, 1, false, false));
    items.items.add(new PatternCell(5, 4, 1, true, true));
    items.items.add(new PatternCell(6, 5, 1, true, true));
    items.items.add(new PatternCell(9, 4, 1, true, true));
    items.items.add(new PatternCell(8, 5, 1, true, true));
    items.items.add(new PatternCell(1, 7, 0, false, false));
    layouts[4][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // A third-argument-14 cell at (3,1) with the second flag, and two cells with both flags
    // stacked at x 6 on y 1 and 3.
    items.items.add(new PatternCell(3, 1, 14, false, true));
    items.items.add(new PatternCell(6, 1, 1, true, true));
    items.items.add(new PatternCell(6, 3, 1, true, true));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[5][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Third arguments 13 and 14 on y 1, both with the second flag.
    items.items.add(new PatternCell(3, 1, 13, false, true));
    items.items.add(new PatternCell(7, 1, 14, false, true));
    items.items.add(new PatternCell(1, 4, 0, false, false));
    layouts[6][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // A third-argument-14 cell with the second flag sits between two plain cells at (2,1) and
    // (11,6). The terminal here starts at x 2.
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(4, 3, 14, false, true));
    items.items.add(new PatternCell(11, 6, 1, false, false));
    items.items.add(new PatternCell(2, 7, 0, false, false));
    layouts[7][3] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(2, 1, 2, false, true));
    items.items.add(new PatternCell(8, 3, 9, false, true));
    items.items.add(new PatternCell(1, 5, 0, false, false));
    layouts[8][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Third-argument-2 cells step down and right, (3,1), (4,5) and (5,10), and are followed by
    // (3,11) with third argument 9, all with the second flag.
    items.items.add(new PatternCell(3, 1, 2, false, true));
    items.items.add(new PatternCell(4, 5, 2, false, true));
    items.items.add(new PatternCell(5, 10, 2, false, true));
    items.items.add(new PatternCell(3, 11, 9, false, true));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[9][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Four single cells with both flags sit at the far left and right of y 1 and lower down at
    // (3,4) and (9,6).
    items.items.add(new PatternCell(2, 1, 1, true, true));
    items.items.add(new PatternCell(11, 1, 1, true, true));
    items.items.add(new PatternCell(3, 4, 1, true, true));
    items.items.add(new PatternCell(9, 6, 1, true, true));
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[10][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // A 2-by-2 block at x 4 to 5 and y 1 to 2, every cell with both flags.
    items.items.add(new PatternCell(4, 1, 1, true, true));
    items.items.add(new PatternCell(5, 1, 1, true, true));
    items.items.add(new PatternCell(4, 2, 1, true, true));
    items.items.add(new PatternCell(5, 2, 1, true, true));
    items.items.add(new PatternCell(1, 5, 0, false, false));
    layouts[11][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // The terminal here is at (7,4), two rows below the flagged (7,2).
    items.items.add(new PatternCell(3, 1, 1, true, true));
    items.items.add(new PatternCell(7, 2, 11, true, true));
    items.items.add(new PatternCell(7, 4, 0, false, false));
    layouts[12][3] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(2, 1, 11, true, true));
    items.items.add(new PatternCell(5, 2, 11, true, true));
    items.items.add(new PatternCell(1, 4, 0, false, false));
    layouts[13][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two 2-by-2 blocks of plain cells, one at x 3 to 4 and y 1 to 2, the other at x 2 to 3 and y
    // 7 to 8.
    items.items.add(new PatternCell(3, 1, 1, false, false));
    items.items.add(new PatternCell(4, 1, 1, false, false));
    items.items.add(new PatternCell(3, 2, 1, false, false));
    items.items.add(new PatternCell(4, 2, 1, false, false));

    items.items.add(new PatternCell(2, 7, 1, false, false));
    items.items.add(new PatternCell(3, 7, 1, false, false));
    items.items.add(new PatternCell(2, 8, 1, false, false));
    items.items.add(new PatternCell(3, 8, 1, false, false));
    items.items.add(new PatternCell(1, 11, 0, false, false));
    layouts[14][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // (2,1), with third argument 11 and both flags, comes first. An eight-cell ring around the
    // empty point (9,5) follows: rows y 4 and 6 across x 8 to 10, plus (8,5) and (10,5). Only
    // (10,5) sets both flags.
    items.items.add(new PatternCell(2, 1, 11, true, true));
    items.items.add(new PatternCell(8, 4, 1, false, false));
    items.items.add(new PatternCell(9, 4, 1, false, false));
    items.items.add(new PatternCell(10, 4, 1, false, false));
    items.items.add(new PatternCell(8, 6, 1, false, false));
    items.items.add(new PatternCell(9, 6, 1, false, false));
    items.items.add(new PatternCell(10, 6, 1, false, false));
    items.items.add(new PatternCell(8, 5, 1, false, false));
    items.items.add(new PatternCell(10, 5, 1, true, true));
    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[15][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two 2-by-2 blocks on opposite sides, each paired with a flagged single cell on the far side.
    // The block at x 2 to 3 and y 1 to 2 pairs with (10,2); the block at x 9 to 10 and y 7 to 8
    // pairs with (2,8).
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(3, 1, 1, false, false));
    items.items.add(new PatternCell(2, 2, 1, false, false));
    items.items.add(new PatternCell(3, 2, 1, false, false));
    items.items.add(new PatternCell(10, 2, 1, true, true));

    items.items.add(new PatternCell(9, 7, 1, false, false));
    items.items.add(new PatternCell(10, 7, 1, false, false));
    items.items.add(new PatternCell(9, 8, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(2, 8, 1, true, true));

    items.items.add(new PatternCell(1, 11, 0, false, false));
    layouts[16][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Four third-argument-11 cells with the second flag zigzag between left and right as y goes 1,
    // 5, 9, 13.
    items.items.add(new PatternCell(4, 1, 11, false, true));
    items.items.add(new PatternCell(2, 5, 11, false, true));
    items.items.add(new PatternCell(10, 9, 11, false, true));
    items.items.add(new PatternCell(3, 13, 11, false, true));
    items.items.add(new PatternCell(1, 15, 0, false, false));
    layouts[17][3] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two third-argument-11 cells, then two third-argument-1 cells, all with the second flag,
    // stepping down to y 14.
    items.items.add(new PatternCell(3, 1, 11, false, true));
    items.items.add(new PatternCell(7, 6, 11, false, true));
    items.items.add(new PatternCell(9, 10, 1, false, true));
    items.items.add(new PatternCell(2, 14, 1, false, true));
    items.items.add(new PatternCell(1, 17, 0, false, false));
    layouts[18][3] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(10, 4, 1, false, false));
    items.items.add(new PatternCell(7, 7, 1, false, false));
    items.items.add(new PatternCell(2, 10, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[19][3] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(3, 5, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 14, 0, false, false));
    layouts[20][3] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(2, 4, 1, false, false));
    items.items.add(new PatternCell(10, 7, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[21][3] = new ItemGroup(items, 1);
}

// Fills column 4 of every layout row.
private void buildVariant4() {
    // Every group built in this method passes 1 as the second ItemGroup argument. Many groups lay
    // out runs of third-argument-4 cells in columns, rows or blocks.
    ItemList items;

    items = new ItemList();
    // Each loop runs exactly once, since x takes only its start value, and the cell uses literal
    // coordinates. So the two loops add just (2,1) and (3,4).
    for (int x = 2; x < 3; x++) {
        items.items.add(new PatternCell(2, 1, 1, false, false));
    }
    for (int x = 3; x < 4; x++) {
        items.items.add(new PatternCell(3, 4, 1, false, false));
    }
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[0][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // The same single-pass loops add (2,1) with third argument 2 and (2,4) with the second flag.
    // The (6,3) cell shared with row 1 of columns 1 to 3 follows.
    for (int x = 2; x < 3; x++) {
        items.items.add(new PatternCell(2, 1, 2, false, false));
    }
    for (int x = 2; x < 3; x++) {
        items.items.add(new PatternCell(2, 4, 2, false, true));
    }
    items.items.add(new PatternCell(6, 3, 3, true, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[1][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two cells with third arguments 2 and 3, at (4,1) and (8,6).
    items.items.add(new PatternCell(4, 1, 2, false, false));
    items.items.add(new PatternCell(8, 6, 3, false, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[2][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // (3,1) has third argument 13 and the first flag. The loop then runs y from 1 to 8 at x 6,
    // adding a column of eight third-argument-4 cells.
    items.items.add(new PatternCell(3, 1, 13, true, false));
    for (int y = 1; y < 9; y++) {
        items.items.add(new PatternCell(6, y, 4, false, false));
    }

    items.items.add(new PatternCell(1, 12, 0, false, false));
    layouts[3][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // x 5 to 7 by y 3 to 5 gives nine third-argument-4 cells in a 3-by-3 block. Four flagged cells
    // at (3,1), (9,1), (1,6) and (11,6) follow outside it.
    for (int x = 5; x < 8; x++) {
        for (int y = 3; y < 6; y++) {
            items.items.add(new PatternCell(x, y, 4, false, false));
        }
    }
    items.items.add(new PatternCell(3, 1, 1, true, true));
    items.items.add(new PatternCell(9, 1, 1, true, true));
    items.items.add(new PatternCell(1, 6, 1, true, true));
    items.items.add(new PatternCell(11, 6, 1, true, true));

    items.items.add(new PatternCell(1, 8, 0, false, false));
    layouts[4][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // A single cell with third argument 9 and both flags comes before the terminal.
    items.items.add(new PatternCell(8, 1, 9, true, true));

    items.items.add(new PatternCell(1, 4, 0, false, false));
    layouts[5][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two third-argument-9 cells with both flags come first, then a column of six third-argument-4
    // cells at x 6 from y 1 to y 6. The terminal at (1,6) shares y 6 with the column's last cell
    // rather than lying below it.
    items.items.add(new PatternCell(3, 4, 9, true, true));
    items.items.add(new PatternCell(8, 1, 9, true, true));

    items.items.add(new PatternCell(6, 1, 4, false, false));
    items.items.add(new PatternCell(6, 2, 4, false, false));
    items.items.add(new PatternCell(6, 3, 4, false, false));
    items.items.add(new PatternCell(6, 4, 4, false, false));
    items.items.add(new PatternCell(6, 5, 4, false, false));
    items.items.add(new PatternCell(6, 6, 4, false, false));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[6][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two plain cells at (3,4) and (9,1).
    items.items.add(new PatternCell(3, 4, 1, false, false));
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(1, 6, 0, false, false));
    layouts[7][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // A column of four third-argument-4 cells at x 6, y 1 to 4, with third-argument-3 cells on
    // either side at (2,1) and (10,2).
    items.items.add(new PatternCell(6, 1, 4, false, false));
    items.items.add(new PatternCell(6, 2, 4, false, false));
    items.items.add(new PatternCell(6, 3, 4, false, false));
    items.items.add(new PatternCell(6, 4, 4, false, false));

    items.items.add(new PatternCell(2, 1, 3, false, false));
    items.items.add(new PatternCell(10, 2, 3, false, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[8][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Each outer loop runs once, at x 2 and then at x 4, and the inner loops cover y 2 to 5.
    // Together they add two parallel columns of four third-argument-4 cells.
    for (int x = 2; x < 3; x++) {
        for (int y = 2; y < 6; y++) {
            items.items.add(new PatternCell(x, y, 4, false, false));
        }
    }
    for (int x = 4; x < 5; x++) {
        for (int y = 2; y < 6; y++) {
            items.items.add(new PatternCell(x, y, 4, false, false));
        }
    }

    // Two flagged cells follow the columns: (6,1) with third argument 10 and (8,3) with third
    // argument 2.
    items.items.add(new PatternCell(6, 1, 10, true, true));
    items.items.add(new PatternCell(8, 3, 2, true, true));
    items.items.add(new PatternCell(1, 7, 0, false, false));
    layouts[9][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // x runs 6 to 8 on y 3, giving three third-argument-4 cells in a row, next to (3,1) with third
    // argument 10.
    for (int x = 6; x < 9; x++) {
        items.items.add(new PatternCell(x, 3, 4, false, false));
    }

    items.items.add(new PatternCell(3, 1, 10, true, true));
    items.items.add(new PatternCell(1, 5, 0, false, false));
    layouts[10][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // A single cell with third argument 6 comes before the terminal.
    items.items.add(new PatternCell(7, 1, 6, false, false));
    items.items.add(new PatternCell(1, 9, 0, false, false));
    layouts[11][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two plain cells at (3,1) and (10,2).
    items.items.add(new PatternCell(3, 1, 1, false, false));
    items.items.add(new PatternCell(10, 2, 1, false, false));
    items.items.add(new PatternCell(1, 5, 0, false, false));
    layouts[12][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // z steps through 1, 3, 5, 7 and 9 and is used for both coordinates, giving a diagonal of five
    // cells from (1,1) to (9,9). The flagged (10,12) follows below its end.
    for (int z = 1; z < 11; z += 2) {
        items.items.add(new PatternCell(z, z, 1, false, false));
    }
    items.items.add(new PatternCell(10, 12, 1, true, true));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[13][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two third-argument-9 cells with flags clear, at (2,1) and (9,4).
    items.items.add(new PatternCell(2, 1, 9, false, false));
    items.items.add(new PatternCell(9, 4, 9, false, false));
    items.items.add(new PatternCell(1, 7, 0, false, false));
    layouts[14][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Five third-argument-11 cells with flags clear, y stepping by 2 from 1 to 9 while x moves
    // between 2 and 9.
    items.items.add(new PatternCell(9, 1, 11, false, false));
    items.items.add(new PatternCell(5, 3, 11, false, false));
    items.items.add(new PatternCell(2, 5, 11, false, false));
    items.items.add(new PatternCell(3, 7, 11, false, false));
    items.items.add(new PatternCell(6, 9, 11, false, false));

    items.items.add(new PatternCell(1, 11, 0, false, false));
    layouts[15][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // Two vertical pairs, (2,1) to (2,2) and (4,6) to (4,7), then (9,9) with both flags.
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(2, 2, 1, false, false));
    items.items.add(new PatternCell(4, 6, 1, false, false));
    items.items.add(new PatternCell(4, 7, 1, false, false));
    items.items.add(new PatternCell(9, 9, 1, true, true));
    items.items.add(new PatternCell(1, 12, 0, false, false));
    layouts[16][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // A long run of third-argument-11 cells at y 1, 4, 8, 12, 16, 20 and 24, with only the last
    // two setting the second flag. (3,28) with third argument 12 follows, then the terminal at
    // (3,30).
    items.items.add(new PatternCell(4, 1, 11, false, false));
    items.items.add(new PatternCell(2, 4, 11, false, false));
    items.items.add(new PatternCell(5, 8, 11, false, false));

    items.items.add(new PatternCell(2, 12, 11, false, false));
    items.items.add(new PatternCell(9, 16, 11, false, false));
    items.items.add(new PatternCell(3, 20, 11, false, true));
    items.items.add(new PatternCell(10, 24, 11, false, true));

    items.items.add(new PatternCell(3, 28, 12, false, false));

    items.items.add(new PatternCell(3, 30, 0, false, false));
    layouts[17][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // The third arguments alternate 11 and 1 down y 1 to 20, with the second flag set only on
    // (4,17) and (11,20). (2,23) with third argument 3 follows, then the terminal at (2,26).
    items.items.add(new PatternCell(5, 1, 11, false, false));
    items.items.add(new PatternCell(3, 4, 1, false, false));
    items.items.add(new PatternCell(6, 7, 11, false, false));

    items.items.add(new PatternCell(10, 11, 1, false, false));
    items.items.add(new PatternCell(2, 14, 11, false, false));
    items.items.add(new PatternCell(4, 17, 1, false, true));
    items.items.add(new PatternCell(11, 20, 11, false, true));

    items.items.add(new PatternCell(2, 23, 3, false, false));

    items.items.add(new PatternCell(2, 26, 0, false, false));
    layouts[18][4] = new ItemGroup(items, 1);

    items = new ItemList();
    // This builder closes with the same three rows as the other four.
    items.items.add(new PatternCell(2, 1, 1, false, false));
    items.items.add(new PatternCell(10, 4, 1, false, false));
    items.items.add(new PatternCell(7, 7, 1, false, false));
    items.items.add(new PatternCell(2, 10, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[19][4] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(3, 5, 1, false, false));
    items.items.add(new PatternCell(10, 8, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 14, 0, false, false));
    layouts[20][4] = new ItemGroup(items, 1);

    items = new ItemList();
    items.items.add(new PatternCell(9, 1, 1, false, false));
    items.items.add(new PatternCell(2, 4, 1, false, false));
    items.items.add(new PatternCell(10, 7, 1, false, false));
    items.items.add(new PatternCell(2, 11, 1, false, false));
    items.items.add(new PatternCell(1, 13, 0, false, false));
    layouts[21][4] = new ItemGroup(items, 1);
}

}
