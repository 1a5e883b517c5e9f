package unnamed;

/**
 * The arguments of the accessibility action of moving by text granularity.
 */
public final class ScrollAction extends PacketBase {
}
