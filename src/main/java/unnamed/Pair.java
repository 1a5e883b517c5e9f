/*
 * Holds a MediaUtils and a ResultCallback in two public, mutable fields.
 */
package unnamed;

public final class Pair<O> {
	
	public MediaUtils first;
	
	public ResultCallback second;
	
}
