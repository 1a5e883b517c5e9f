package unnamed;

/** The running game session: the state it carries; its requests go out on ClientMain.connection. */
public final class Session {
    public String token;
    public SessionState sessionState = new SessionState();
    public GameHud ui;
    public GameData data = ClientMain.data;
    public GameHud clan;
    public Battle battle = new Battle();
    public GroundMap groundMap;
    public int sessionId;
    public int serverId;
    public String playerName;
    /** The friends window (0x201). */
    public Controller controller;
    /** The cash shop items received (mode 4 of ClickListener asks for the list while it is empty). */
    public final SessionWindows history = new SessionWindows();

    // Sends a request to the server over the game's connection.
    public final void send(BasePacket2 packet) {
        if (ClientMain.connection != null) {
            ClientMain.connection.send(packet);
        }
    }

    // Drops the prompt the server is waiting an answer for.
    public final void cancelPrompt() {
        send(new ControlPacket(4));
    }
}
