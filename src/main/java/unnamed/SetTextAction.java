package unnamed;

/**
 * The arguments of the accessibility action of setting a text.
 */
public final class SetTextAction extends PacketBase {
}
