/*
 * Decodes a fixed 16-byte skill packet (id 279) for one entity and updates that entity's
 * BoardScreen when added is false and both the layer and the skill code are valid. Most codes move
 * the battle sprite and show the skill name. Code 47 also plays an arrow effect over a 3x3 tile
 * block. Every packet that reaches a screen ends in ActorView.apply.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;

public final class CursorUpdateHandler extends PacketHandler {
    public int entityId;
    public short x;
    public short y;
    public short code;
    public short layer;

    @Override
    public final void handle(final ByteBuffer byteBuffer, final int serial, final boolean added, final int time) {
        this.packetId = 279;
        // Fields are read in wire order before any early return, so the buffer always advances
        // past the whole record even when it is ignored.
        this.code = byteBuffer.getShort();
        this.entityId = byteBuffer.getInt();
        this.layer = byteBuffer.getShort();
        this.x = byteBuffer.getShort();
        this.y = byteBuffer.getShort();
        // trailing int field is read but not used
        byteBuffer.getInt();
        if (added) {
            return;
        }
        if (this.layer < 0) {
            return;
        }
        // Keeps the SKILLS[code] lookups below in range.
        if (this.code < 0 || this.code >= SkillInfo.SKILLS.length) {
            return;
        }
        final MapController map = ClientMain.mapController;
        final int entityId = this.entityId;
        final BoardScreen screen = map.getScreen(entityId);
        if (screen == null) {
            return;
        }
        // Code 83 skips the reposition and name banner but still reaches the gravity and apply
        // steps.
        if (this.code != 83) {
            final BattleSprite sprite = screen.battleSprite;
            // Example: x 10 with offsetX 3 places the sprite at 7.
            final int x = this.x - sprite.offsetX;
            final int y = this.y - sprite.offsetY;
            sprite.position = BattleSprite.fromPoint(new Point(x, y));
            final StringBuilder sb = new StringBuilder();
            sb.append(ClientMain.data.skillTable.get(this.code).displayName);
            sb.append(" !!");
            final String string = sb.toString();
            screen.showFloatingText(string, -1);
            screen.setText(17);
            screen.tooltip = null;
        }
        if (this.code == 47) {
            // play the arrow effect on the 3x3 tiles around the target
            for (int dx = -1; dx < 2; dx++) {
                for (int dy = -1; dy < 2; dy++) {
                    final Effect effect = Effect.ARROW_EFFECT;
                    final MapController map2 = ClientMain.mapController;
                    final int tileX = this.x + dx;
                    final int tileY = this.y + dy;
                    screen.play(null, effect, null, map2.getPosition(tileX, tileY, (short) 0, (short) 0), 1, 0L, -1L, true);
                }
            }
        }
        final SkillInfo[] skills = SkillInfo.SKILLS;
        final short code = this.code;
        if (skills[code] != null) {
            final int gravity = skills[code].gravity;
            screen.setText(gravity);
        }
        // Gets the raw packet coordinates, not the offset-adjusted sprite position.
        ActorView.apply(skills[this.code], screen, null, (int) this.layer, this.x, this.y, false);
    }
}
