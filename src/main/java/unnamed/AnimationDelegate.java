/*
 * Subclasses must supply start and stop; reset does nothing and isActive returns false unless
 * overridden.
 */
package unnamed;

public abstract class AnimationDelegate
{
	public abstract void start();
	public abstract void stop();
	public void reset()
	{}
	public boolean isActive()
	{
		return false;
	}
}
