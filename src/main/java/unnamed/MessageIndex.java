package unnamed;

/** The message table as the HUD reads it: a message by its id (ClientMain.data.tables.messages). */
public final class MessageIndex {

    public String lookup(Object id) {
        MessageTableLoader messages = ClientMain.data != null ? ClientMain.data.tables.messages : null;
        return messages != null && id instanceof Integer ? messages.getMessage((Integer) id) : null;
    }
}
