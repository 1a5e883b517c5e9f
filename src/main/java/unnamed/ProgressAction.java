package unnamed;

/**
 * The arguments of the accessibility action of setting a progress.
 */
public final class ProgressAction extends PacketBase {
}
