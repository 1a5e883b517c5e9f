/*
 * Handles packet 151 by reading a 24-byte address block, an optional int flag and a payload of the
 * given length. It then writes the decoded address and the hex payload to the chat log. A positive
 * flag also shows the same text on the board screen of the first sprite whose scene name equals
 * the address.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PacketLogHandler extends PacketHandler
{
    @Override
    public void handle(ByteBuffer buffer, int length, boolean logged, int indent)
    {
        packetId = 151;
        byte[] someArray = new byte[24];
        // All reads happen before the logged check, so the buffer always moves past the whole
        // packet.
        buffer.get(someArray);

        int flag = 0;
        // The flag int is in the stream only when readExtraInt is set. Otherwise the flag stays 0
        // and no board text is shown.
        if (ClientMain.settings.readExtraInt)
        {
            flag = buffer.getInt();
        }

        byte[] payload = new byte[length];
        buffer.get(payload);
        if (logged)
        {
            return;
        }

        // Narrowing keeps only the low byte. A flag of 256 becomes 0 and 128 becomes -128, and
        // both skip the board text because logPacket needs flag > 0.
        byte flag2 = (byte)flag;
        logPacket(someArray, payload, flag2);
    }

    public static void logPacket(byte[] addressBytes, byte[] payload, byte flag)
    {
        MessageDigest digest = CryptoUtil.digest;
        int addressLength = addressBytes.length;
        // The decoded address serves both as the chat header and as the scene name matched below.
        String addressText = CryptoUtil.decode(addressBytes, addressLength, 3);
        String payloadText = ClientMain.toHex(payload);

        // Builds text of the form "( From X ) : " followed by the hex payload.
        StringBuilder message = new StringBuilder();
        message.append("( From ");
        message.append(addressText);
        message.append(" ) : ");
        message.append(payloadText);

        String finalMessage = message.toString();
        ChatLog chatLog = ClientMain.activity.hud.chatLog;

        chatLog.addHeader(addressText);
        ClientMain.activity.hud.chatLog.addMessage(finalMessage, 0xFFFF00);

        if (flag > 0)
        {
            Set<Map.Entry<Integer, BaseSprite>> entries = ClientMain.registry.sprites.entrySet();
            Iterator<Map.Entry<Integer, BaseSprite>> iterator = entries.iterator();

            BaseScene scene = null;
            // The loop stops at the first sprite with a non-null scene whose name matches. If
            // several scenes match, the map's iteration order decides which one is used.
            while (iterator.hasNext())
            {
                Map.Entry<Integer, BaseSprite> entry = iterator.next();
                BaseSprite sprite = entry.getValue();
                BaseScene created = sprite.getScene();
                if (created == null)
                {
                    continue;
                }

                String name = created.name;
                if (addressText.equals(name))
                {
                    scene = created;
                    break;
                }
            }

            if (scene != null)
            {
                MapController mapController = ClientMain.mapController;
                int sceneId = scene.id;
                BoardScreen screen = mapController.getElement(sceneId);

                // A scene with no board screen is skipped.
                if (screen != null)
                {
                    screen.showText(finalMessage, -1);
                }
            }
        }
    }
}
