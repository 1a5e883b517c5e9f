/*
 * Runs the screen's status update: if the screen has no StatusFlags yet, it installs one built
 * from the stored flags; otherwise it sets the existing one's value to 1.
 */
package unnamed;

public final class DelayedUpdateRunnable implements Runnable
{
    public final MapScreen screen;
    public final int flags;

    public DelayedUpdateRunnable(MapScreen view, int mode)
    {
        screen = view;
        flags = mode;
    }

    @Override
    public final void run()
    {
        StatusFlags status = screen.status;

        if (status == null)
        {
            status = new StatusFlags(flags);
            screen.status = status;
            return;
        }

        status.value = 1;
    }
}
