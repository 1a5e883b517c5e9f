package unnamed;

/** A party member's hp and max hp (0x0106): the bar of its board shows them (skipLocal: as BoardScreen.updateHealthBar). */
public final class EventSink {
    public static void dispatch(int id, short hp, short maxHp, boolean skipLocal) {
        BoardScreen board = ClientMain.mapController.findBoardScreen(id);
        if (board == null || board.sprite == null) {
            return;
        }
        BattleSprite battle = board.sprite.getBattle();
        battle.hp = hp;
        battle.count = maxHp;
        board.updateHealthBar(skipLocal);
    }
}
