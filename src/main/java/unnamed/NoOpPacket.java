/*
 * Handler whose constructor ignores its argument and adds no behaviour.
 */
package unnamed;

public final class NoOpPacket extends ArgHandler
{
    public NoOpPacket(Placeholder placeholder)
    {

    }
}
