/*
 * Handles packet 179 by reading one response byte. Zero posts message 503 to the chat log. Any
 * other value marks the connection active, clears its channel state, drops the session token and
 * queues a CloseTask.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteResponseHandler extends PacketHandler
{
    @Override
    public void handle(ByteBuffer buffer, int length, boolean logged, int indent)
    {
        this.packetId = 179;
        byte response = buffer.get();
        // The byte is read before this check, so the buffer moves past it even when the packet is
        // only being logged.
        if (logged)
        {
            return;
        }

        if (response == 0)
        {
            GameActivity activity = ClientMain.activity;
            ChatLog chatLog = activity.hud.chatLog;
            String message = ClientMain.data.tables.messages.getMessage(503);
            chatLog.addMessage(message, 0xFF0000);
            return;
        }

        ConnectionThread connection = ClientMain.connection;
        connection.setActive(true);

        ChannelState channelState = ClientMain.connection.channelState;
        channelState.clear();

        if (ClientMain.connection.session != null)
        {
            ClientMain.connection.session.token = null;
        }
        TaskQueueThread taskQueue = ClientMain.taskQueue;

        CloseTask task = new CloseTask();
        taskQueue.enqueue(task);
    }
}
