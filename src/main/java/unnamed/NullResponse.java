/*
 * Packet type that adds no fields or behavior to PacketBase.
 */
package unnamed;

public final class NullResponse extends PacketBase {
}
