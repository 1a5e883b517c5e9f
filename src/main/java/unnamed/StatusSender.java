package unnamed;

/** A character's name by its character id (0x0AF7: flag, character id, name): kept in the name table by character id, as the friend list's. */
public final class StatusSender {
    public static void send(short flag, int id, String name) {
        ClientMain.data.names.names.put(id, name);
    }
}
