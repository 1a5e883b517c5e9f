/*
 * Holds six item values in one shape. Each constructor except the empty one passes its source's
 * fields through init, which also forces flags to 1 for id 421. copy returns a field-by-field
 * clone.
 */
package unnamed;

public final class ItemWrapper implements Cloneable {

	public int id;
	public int flags;
	public int value;
	public int count;
	public int amount;
	public boolean members;
	
	public ItemWrapper() {
		
	}
	
	public ItemWrapper(ItemDefinition d) {
		init(d.id, d.flags, d.value, d.count, d.amount, d.members != 0);
	}
	
	public ItemWrapper(ItemData d) {
		init(d.itemId, d.itemType, d.basePrice, d.count, d.stock, false);
	}
	
	/**
	 * Maps header fields by position: type to id, length to flags, flags to value, size to amount,
	 * and a nonzero mode to members.
	 */
	public ItemWrapper(PacketHeader2 d) {
		init(d.type, d.length, d.flags, d.count, d.size, d.mode != 0);
	}
	
	@SuppressWarnings("unused")
	public ItemWrapper(PacketHeader2 header, EmptyHolder holder) {
		init(header.type, header.length, header.flags, header.count, header.size, header.mode != 0);
	}
	
	public ItemWrapper(int id, int flags, int value, int count, int amount, boolean members) {
		init(id, flags, value, count, amount, members);
	}
	
	public final void init(int id, int flags, int value, int count, int amount, boolean members) {
		this.id = id;
		this.flags = flags;
		this.value = value;
		this.count = count;
		this.amount = amount;
		this.members = members;
		// item 421 always carries flag 1
		if (id == 421) {
			// This replaces the flags outright, so flags 17 passed for id 421 end up as 1.
			this.flags = 1;
		}
	}
	
	/** New values for the skill (0x010E): id, the level it had, its level, sp cost, range, whether it can be raised. */
	public final void update(int id, int oldLevel, int level, int sp, int range, boolean raisable) {
		// Keeps the current flags, while level, sp and range fill value, count and amount.
		init(id, this.flags, level, sp, range, raisable);
	}

	public final boolean hasNoFlags() {
		return flags == 0;
	}
	
	public final boolean hasFlag16() {
		return (flags & 16) != 0;
	}
	
	public final boolean hasFlag1() {
		return (flags & 1) != 0;
	}
	
	public final ItemWrapper copy() {
		try {
			return (ItemWrapper) this.clone();
		} catch (CloneNotSupportedException err) {
			Logger.log(err);
			throw null;
		}
	}
	
}
