package unnamed;

/**
 * The arguments of the accessibility action of setting a text selection.
 */
public final class TextAction extends PacketBase {
}
