package unnamed;

/**
 * The arguments of the accessibility action of moving by HTML element.
 */
public final class MainDispatcherMarker extends PacketBase {
}
