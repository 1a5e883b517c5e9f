/*
 * A CharacterSprite sized by unit.getSize() that records its creation time and an end time size
 * seconds later, so size 3 ends 3000 ms after construction.
 */
package unnamed;

public final class TimedArc extends CharacterSprite {
    public long startTime = System.currentTimeMillis();
    public long endTime;

    public TimedArc(UnitMoveView unit, int size) {
        super(unit, 0, 100, Element.DEFAULT_KIND, unit.getSize(), -16777216, -16711936, -16777216);
        this.endTime = size * 1000L + System.currentTimeMillis();
    }

    public void advance(int a0, int a1) {
    }
}
