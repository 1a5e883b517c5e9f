package unnamed;

import java.nio.ByteBuffer;

/**
 * The player's homunculus (0x022E): name, state (1: renamed), level, hunger, intimacy, equip, atk, matk, hit,
 * critical, def, mdef, flee, aspd, hp, max hp, sp, max sp, exp, next exp, skill points, range. It becomes the
 * player's homunculus command (homeCommand) and its status window's values.
 */
public final class HomeHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x22E;
        String name = ByteUtils.readString(buf, 24, 3);
        byte state = buf.get();
        short level = buf.getShort();
        short hunger = buf.getShort();
        short intimacy = buf.getShort();
        buf.getShort();
        short[] stats = new short[8];
        for (int i = 0; i < stats.length; i++) {
            stats[i] = buf.getShort();
        }
        short hp = buf.getShort();
        short maxHp = buf.getShort();
        short sp = buf.getShort();
        short maxSp = buf.getShort();
        int exp = buf.getInt();
        int maxExp = buf.getInt();
        short points = buf.getShort();
        buf.getShort();
        if (skip) {
            return;
        }
        SceneState player = ClientMain.player;
        if (player.homeCommand == null) {
            player.homeCommand = new Command(player);
        }
        Command home = player.homeCommand;
        if (home.shape == null) {
            home.shape = new ShapeData();
        }
        ShapeData shape = home.shape;
        home.mode = state & 1;
        home.exp = exp;
        home.maxExp = maxExp;
        home.atk = stats[0];
        home.matk = stats[1];
        home.hit = stats[2];
        home.critical = stats[3];
        home.def = stats[4];
        home.mdef = stats[5];
        home.mercFlee = stats[6];
        home.aspd = stats[7];
        shape.type = UnitType.HOM;
        shape.nickname = name;
        shape.lvl = level;
        shape.hunger = hunger;
        shape.intimacy = intimacy;
        shape.hp = hp;
        shape.maxHp = maxHp;
        shape.sp = sp;
        shape.maxSp = maxSp;
        if (player.homunculus == null) {
            player.homunculus = new Summon();
        }
        player.homunculus.points = points;
        GameHud hud = ClientMain.activity.hud;
        hud.homeShown = true;
        if (hud.statusHome.isViewAttached()) {
            hud.statusHome.updateStatus();
        }
    }
}
