/*
 * Holds a cell's row, id, blocked flag and online flag.
 */
package unnamed;

public final class Cell {

	public boolean blocked;
	
	public Cell(int _x, int _y, boolean _blocked) {
		row = _x;
		id = _y;
		blocked = _blocked;
	}
	

    public int id;

    public boolean online;
    public int row;
}
