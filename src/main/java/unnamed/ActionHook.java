/*
 * Base type whose onTrigger does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class ActionHook {

	public void onTrigger() {
		
	}
	
}
