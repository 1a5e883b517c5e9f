package unnamed;

import java.nio.ByteBuffer;

public final class EntityListHandler extends PacketHandler {
    @Override
    public final void process(ByteBuffer payload, int length, boolean crypt, int moreMaybe) {
        packetLength = 690;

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
        for (int i = 0; i < entries; ++i) {
            final FileHeader entry = requests[i];
            if (entry.count < 0 || (entry.count > 0 && (entry.specs == null || entry.count > entry.specs.length))) {
                Logger.warn("Invalid sprite count");
                return;
            }
        }

        for (int i = 0; i < entries; ++i) {
            final FileHeader entry = requests[i];
            SpriteEntry sprite = ClientMain.session.spriteMap.get(entry.spriteId);
            if (sprite == null) {
                sprite = new SpriteEntry();
                ClientMain.session.spriteMap.put(entry.spriteId, sprite);
            }
            sprite.type = entry.type;
            sprite.sources = new SourceSpan[entry.count];
            for (int s = 0; s < entry.count; ++s) {
                final SpriteSpec region = requests[i].specs[s];
                sprite.sources[s] = new SourceSpan(0, region.x, 0, region.y, region.width);
            }
        }
        ClientMain.context.hud.bus.publish();
    }
}
