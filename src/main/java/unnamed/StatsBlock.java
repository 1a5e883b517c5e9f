/*
 * Mutable holder of twelve int fields plus an 11-element stats array that is separate from those
 * fields.
 */
package unnamed;

public final class StatsBlock
{
	public int stat1;
	public int stat2;
	public int stat3;
	public int stat4;
	public int stat5;
	public int stat6;
	public int stat7;
	public int stat8;
	public int stat9;
	public int stat10;
	public int stat11;
	public int stat12;

	public int[] stats =  new int[11];
}
