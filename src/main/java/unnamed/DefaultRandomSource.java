package unnamed;

/**
 * The arguments of the accessibility action of moving a window.
 */
public final class DefaultRandomSource extends PacketBase {
}
