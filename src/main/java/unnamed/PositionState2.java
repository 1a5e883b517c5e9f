/*
 * A plain holder pairing an int array of positions with a drawable reference.
 */
package unnamed;

public final class PositionState2 {

  public int[] positions;
  public DrawableRef drawable;
}
