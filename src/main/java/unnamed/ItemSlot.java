/*
 * Groups a cache chunk, a script entry and a slot number in one object.
 */
package unnamed;

public final class ItemSlot {

	public CacheChunk chunk;
	public ScriptEntry script;
	public int slot;
	
	public ItemSlot(CacheChunk chunk, ScriptEntry script, int slot) {
		this.chunk = chunk;
		this.script = script;
		this.slot = slot;
	}
	
}
