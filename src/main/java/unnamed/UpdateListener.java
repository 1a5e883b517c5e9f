/*
 * A callback interface with a single no-argument onUpdate notification.
 */
package unnamed;

public interface UpdateListener
{
    void onUpdate();
}
