/*
 * Handles a pet parameter packet with id 0x1A4. It reads a one-byte type, a slot index and an int
 * parameter, then stops if told to discard. If no board screen exists for the slot, the packet is
 * handed to MapLoader.keep together with its buffer and sizes. Otherwise it makes sure the
 * player's palette and shape data exist and copies the sprite's unit type into the shape. It then
 * acts by type: it sets the slot, updates intimacy or hunger, resets the screen, or picks an
 * animation.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PetParamPacketHandler extends ChunkParserBase {

    @Override
    public final void handle(ByteBuffer buffer, int remaining, boolean discard, int stringLength) {
        PetComponent petComp;
        packetId = 0x1A4;
        // All three fields are read before the discard check, so the buffer always moves past
        // them.
        this.type = buffer.get();
        this.index = buffer.getInt();
        this.param = buffer.getInt();
        if (discard) {
            return;
        }
        MapController mapController = ClientMain.mapController;
        int slot = this.index;
        BoardScreen screen = mapController.getScreen(slot);
        if (screen == null) {
            MapLoader.keep(slot, this, buffer, remaining, stringLength);
            return;
        }
        SceneState sceneState = ClientMain.player;
        if (sceneState.palette == null) {
            sceneState.palette = new ColorPalette(sceneState);
        }
        ColorPalette colorPalette = ClientMain.player.palette;
        if (colorPalette.shape == null) {
            colorPalette.shape = new ShapeData();
        }
        ShapeData shapeData = colorPalette.shape;
        BaseSprite sprite = screen.sprite;
        UnitType uType = sprite.unitType;
        shapeData.unitType = uType;
        // The pet component stays null unless the sprite is a pet, so cases 3 to 5 act only on
        // pets.
        if (uType != UnitType.PET) {
            petComp = null;
        } else {
            petComp = sprite.getComponent(PetComponent.class);
        }
        // A type outside the bounds of the values(6) array, such as -1, is logged instead of used
        // as an index.
        if (this.type < 0 || this.type >= ArrayFactory.values(6).length) {
            Logger.log(new StringBuilder("Unexpected PKT_MC_PETPARAM type=").append(this.type).append(" param=").append(this.param).toString());
        } else {
            switch (ArrayFactory.ordinal(ArrayFactory.values(6)[this.type])) {
                case 0:
                    SceneState sceneState2 = ClientMain.player;
                    if (sceneState2.palette == null) {
                        sceneState2.palette = new ColorPalette(sceneState2);
                    }
                    shapeData.slotId = this.index;
                    screen.sprite.slot = this.index;
                    break;
                case 1:
                    // Intimacy and hunger apply only if an earlier type-0 packet set the shape's
                    // slot to this index. The short cast keeps the low 16 bits of the parameter.
                    if (ClientMain.player.palette != null && shapeData.slotId == this.index) {
                        shapeData.intimacy = (short) this.param;
                    }
                    break;
                case 2:
                    if (ClientMain.player.palette != null && shapeData.slotId == this.index) {
                        shapeData.hunger = (short) this.param;
                        // Unlike intimacy, a hunger change is also pushed to the screen.
                        screen.apply(shapeData);
                    }
                    break;
                case 3:
                    ColorPalette palette2 = ClientMain.player.palette;
                    if (petComp != null) {
                        screen.reset();
                        break;
                    } else {
                        return;
                    }
                case 4:
                    if (petComp != null) {
                        // Params 1 to 4 map to animations 18 to 21, so param 3 gives 20. Any other
                        // value does nothing.
                        int i = this.param;
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        return;
                                    }
                                    screen.setAnimation(21);
                                    return;
                                }
                                screen.setAnimation(20);
                                return;
                            }
                            screen.setAnimation(19);
                            return;
                        }
                        screen.setAnimation(18);
                        return;
                    } else {
                        return;
                    }
                case 5:
                    ColorPalette palette3 = ClientMain.player.palette;
                    if (petComp != null) {
                        screen.reset();
                        return;
                    }
                    return;
            }
        }
    }
}
