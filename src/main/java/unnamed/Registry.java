package unnamed;

import java.util.Collections;

/** The game's units by id. */
public final class Registry extends DrawableRegistry {
    public GameData data = ClientMain.data;
    public CellEntry currentCell;

    /**
     * A unit the map server shows (0x0915 and the other unit packets, drained from RenderQueue by the map thread): a new
     * one goes on the map (MapLoader.add puts it in sprites too); a known one takes the new values.
     */
    public void register(Object record) {
        SpriteStats stats = (SpriteStats) record;
        BaseSprite unit = lookup(stats.id);
        if (unit == null) {
            ClientMain.instance.send(BaseSprite.fromStats(stats), false);
        } else {
            unit.update(stats);
            update(stats.id);
        }
    }

    /** The cash shop list (0x0287): the CP and KP balances and the items on sale (session.history). */
    public static void register(int cashPoints, int kafraPoints, DialogTemplate[] items) {
        if (ClientMain.player != null) {
            ClientMain.player.maxCp = cashPoints;
            ClientMain.player.maxKp = kafraPoints;
        }
        if (ClientMain.session != null) {
            ClientMain.session.history.entries.clear();
            Collections.addAll(ClientMain.session.history.entries, items);
        }
        // Shown in the NPC shop window in its cash mode (4: prices in CP).
        NpcShopActivity shop = ClientMain.activity.hud.npcShop;
        ShopItemHolder[] holders = new ShopItemHolder[items.length];
        for (int i = 0; i < items.length; i++) {
            holders[i] = new ShopItemHolder(ClientMain.activity, new EntryWrapper(items[i].itemId, -1, LookupTables.names()[items[i].type]), 0,
                    items[i].price, items[i].discountPrice, 0, 4);
        }
        shop.mode = 4;
        shop.setShopItems(holders);
        shop.refresh();
    }

    /** Marks a unit to be drawn again. */
    public void update(int id) {
        BattleSprite unit = battleSprite(id);
        if (unit != null) unit.needsRedraw = true;
    }

    public ActorView findActor(int id) {
        return ClientMain.mapController != null ? ClientMain.mapController.find(id) : null;
    }

    public BattleSprite find(int id) {
        return battleSprite(id);
    }

    @Override
    public BattleSprite getSprite(int id) {
        return battleSprite(id);
    }
}
