/*
 * Creates one PoolSlot for each of 1<<(depthX+depthY) positions up front; for example, depths 2
 * and 3 give 32 slots.
 */
package unnamed;

public final class SlotPool
	extends SlotPoolBase
{
	public final PoolOwner parent;
	public final PoolSlot[] slots;
	public SlotPool(PoolOwner parentVar,int depthX,int depthY)
	{
		super(depthX,depthY);
		parent=parentVar;
		slots=new PoolSlot[1<<(depthX+depthY)];
		for(int i=0; i<slots.length; ++i)
			slots[i]=new PoolSlot(this);
	}
	public SlotPool() {
		this(null, 0, 0);
	}
	/** Fills the first n places of the array with empty slots. */
	public void fill(Slot[] target, int n) {
		for (int i = 0; i < n && i < target.length; i++) target[i] = new Slot();
	}
}
