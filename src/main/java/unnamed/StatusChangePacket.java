/*
 * Handles one mercenary status change, read as a short status type and then an int value; these
 * six bytes are consumed even when err is set. The type is matched against Entity codes, and the
 * value is stored on the player's mercenary Command or on that command's ShapeData, each created
 * on first use. Afterwards the mercenary status window is refreshed if it exists.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * The packet received when a status of the mercenary changes.
 */
public final class StatusChangePacket extends PacketHandler {
    /**
     * Reads the changed status and applies it unless {@code err} is set.
     * @param buf ByteBuffer with message data.
     * @param err If set, the data is read but not applied.
     */
    @Override
    public final void handle(final ByteBuffer buf, final int len, final boolean err, final int pid) {
        packetId = 0x02A2;
        if(buf == null){
            return;
        }
        final short type = buf.getShort();
        final int value = buf.getInt();
        if(err) {
            return;
        }
        // Creating the command and its shape here lets every branch below assign without a null
        // check.
        final SceneState prevSceneState = ClientMain.player;
        if(prevSceneState.mercCommand == null) {
            prevSceneState.mercCommand = new Command(prevSceneState);
        }
        Command cmd = ClientMain.player.mercCommand;
        if(cmd.shape == null) {
            cmd.shape = new ShapeData();
        }
        ShapeData shape = cmd.shape;
        // Combat stats and faith are narrowed to short, so a value of 40000 is stored as -25536;
        // HP, SP, their maxima and kills keep the full int. A type that matches no code stores
        // nothing, but the window is still refreshed.
        if (type == Entity.ATK1.code) {
            cmd.atk = (short)value;
        } else if (type == Entity.MATK1.code) {
            cmd.matk = (short)value;
        } else if (type == Entity.HIT.code) {
            cmd.hit = (short)value;
        } else if (type == Entity.CRITICAL.code) {
            cmd.critical = (short)value;
        } else if (type == Entity.DEF1.code) {
            cmd.def = (short)value;
        } else if (type == Entity.MDEF1.code) {
            cmd.mdef = (short)value;
        } else if (type == Entity.MERCFLEE.code) {
            cmd.mercFlee = (short)value;
        } else if (type == Entity.ASPD.code) {
            cmd.aspd = (short)value;
        } else if (type == Entity.HP.code) {
            shape.hp = value;
        } else if (type == Entity.MAXHP.code) {
            shape.maxHp = value;
        } else if (type == Entity.SP.code) {
            shape.sp = value;
        } else if (type == Entity.MAXSP.code) {
            shape.maxSp = value;
        } else if (type == Entity.MERCKILLS.code) {
            cmd.mercKills = value;
        } else if (type == Entity.MERCFAITH.code) {
            shape.mercFaith = (short)value;
        }
        final MercenaryStatusActivity a = ClientMain.activity.hud.mercenaryStatus;
        if(a == null){
            return;
        }
        a.refresh();
    }
}
