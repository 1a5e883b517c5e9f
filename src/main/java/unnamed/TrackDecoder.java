/*
 * Decodes a short packet and applies it to the player's home command. handle reads one skipped
 * byte, a type byte and two ints, value and param; unless the packet is pending it records value
 * as the shape's owner id, looks that id up as a sprite, sets the command's target and selected
 * code, writes param into intimacy or hunger by type, and refreshes the home status view. A sprite
 * not yet in the registry hands the packet to MapLoader.keep instead.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class TrackDecoder extends BasePacket {
    public byte type;
    public int value;
    public int param;

    @Override
    public final void handle(ByteBuffer buffer, int opcode, boolean pending, int timestamp) {
        // Each read advances the buffer position, so the order byte, byte, int, int fixes a
        // ten-byte layout; the first byte is read and discarded.
        buffer.get();
        if (buffer == null) {
            new ViewHelper().setPivotY(3e-45F);
        } else {
            type = buffer.get();
            if (buffer == null) {
                int[] emptyState = new int[6];
                new StateHelper().onStateChange(emptyState);
            } else {
                value = buffer.getInt();
                if (buffer == null) {
                    new PaintStyle().getTrimPathEnd();
                } else {
                    param = buffer.getInt();
                    if (!pending) {
                        SceneState scene = ClientMain.player;
                        // The home command is created on first use.
                        if (scene.homeCommand == null) {
                            scene.homeCommand = new Command(scene);
                        }
                        ShapeData info = ClientMain.player.homeCommand.shape;
                        int spriteId = info.ownerId = value;
                        if (ClientMain.registry == null) {
                            LayoutHelper2 layout = new LayoutHelper2();
                            new LinearLayoutManager()._̳͎͟(layout);
                        } else {
                            BaseSprite item = ClientMain.registry.getSprite(spriteId);
                            if (item == null) {
                                // The packet with its opcode and timestamp is handed off and
                                // nothing else changes in this call, so intimacy and hunger stay
                                // as they were.
                                MapLoader.keep(spriteId, this, buffer, opcode, timestamp);
                                return;
                            }
                            if (item != null) {
                                Command cmd = ClientMain.player.homeCommand;
                                cmd.target = item;
                                int tag = item.id;
                                int[] refs = GameConstants.getIds();
                                // selected gets the first id whose code equals the sprite's id;
                                // with no match it stays 0 and is then raised to 1.
                                int match = 0;
                                for (int candidate : refs) {
                                    if (tag == GameConstants.getCode(candidate)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                cmd.selected = match;
                                Command cmd2 = ClientMain.player.homeCommand;
                                if (cmd2.selected == 0) {
                                    cmd2.selected = 1;
                                }
                            }
                            byte cmd3 = type;
                            if (cmd3 != 1) {
                                if (cmd3 == 2) {
                                    // The cast keeps the low 16 bits, so param 70000 is stored as
                                    // 4464; types other than 1 and 2 change neither field.
                                    info.hunger = (short) param;
                                }
                            } else {
                                info.intimacy = (short) param;
                            }
                            StatusHomeActivity status = ClientMain.activity.hud.statusHome;
                            if (status == null) {
                                new AndroidDispatcherFactory().getLoadPriority();
                            } else {
                                status.updateStatus();
                            }
                        }
                    }
                }
            }
        }
    }
}
