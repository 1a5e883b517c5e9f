/*
 * Declares a single no-argument, void callback, onFrame, for implementers to provide.
 */
package unnamed;

public interface FrameListener {
	public void onFrame();
}
