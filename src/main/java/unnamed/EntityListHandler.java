/*
 * Reads packet 690 as a list of file headers. When the crypt flag is clear and every header is
 * valid, it writes each header into the sprite map keyed by version and then publishes on the HUD
 * event bus. All headers are read before any check, so a dropped packet has still consumed them
 * from the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EntityListHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer payload, int length, boolean crypt, int moreMaybe) {
        packetId = 690;

        // The length parameter sets how many headers are read, while entries sets how many are
        // applied, so entries must lie in 0 to length.
        int entries = payload.getInt();
        final FileHeader[] requests = new FileHeader[length];
        for (int i = 0; i < length; ++i)
            requests[i] = new FileHeader(payload);

        if (crypt) {
            return;
        }

        if (entries < 0 || entries > requests.length) {
            Logger.warn("Invalid entry count");
            return;
        }
        // Every applied header is checked before any is stored, so one bad sprite count leaves the
        // sprite map untouched.
        for (int i = 0; i < entries; ++i) {
            final FileHeader entry = requests[i];
            if (entry.flags < 0 || (entry.flags > 0 && (entry.sections == null || entry.flags > entry.sections.length))) {
                Logger.warn("Invalid sprite count");
                return;
            }
        }

        for (int i = 0; i < entries; ++i) {
            final FileHeader entry = requests[i];
            SpriteEntry sprite = ClientMain.data.sprites.get(entry.version);
            if (sprite == null) {
                sprite = new SpriteEntry();
                ClientMain.data.sprites.put(entry.version, sprite);
            }
            sprite.timestamp = entry.length;
            // An existing sprite has its entries array replaced, not extended.
            sprite.entries = new SourceSpan[entry.flags];
            for (int s = 0; s < entry.flags; ++s) {
                final FileSection region = requests[i].sections[s];
                sprite.entries[s] = new SourceSpan(0, region.mobId, 0, region.count, region.name);
            }
        }
        ClientMain.activity.hud.eventBus.publish();
    }
}
