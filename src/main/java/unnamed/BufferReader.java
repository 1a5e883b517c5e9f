/*
 * Decodes a fixed sequence of shorts, ints and a byte block from the buffer into inherited fields.
 * Unless limited, it copies them into the player's mercCommand and its shape, creating either one
 * when absent. If the map has no cell for cellIndex, the packet goes to MapLoader.keep and
 * applying stops there. Otherwise it refreshes the mercenary status, links the command to the
 * cell, and adds or removes a type-6 hotkey entry.
 */
package unnamed;

import java.nio.ByteBuffer;

/*
 * Reads a command packet into the inherited fields and, unless limited,
 * applies it to the current scene command and its shape.
 */
public final class BufferReader extends ReaderBase {
  /**
   * Each get call advances the buffer position, so the read order must match the packet layout
   * exactly; moving one read shifts every later field.
   */
  @Override public final void handle(ByteBuffer buffer, int size, boolean limited, int trailing) {
    packetId = 0x29B;
    cellIndex = buffer.getInt();
    if (buffer == null) return;
    startX = buffer.getShort();
    if (buffer == null) return;
    startY = buffer.getShort();
    if (buffer == null) return;
    endX = buffer.getShort();
    if (buffer == null) return;
    endY = buffer.getShort();
    if (buffer == null) return;
    width = buffer.getShort();
    if (buffer == null) return;
    height = buffer.getShort();
    if (buffer == null) return;
    rotation = buffer.getShort();
    if (buffer == null) return;
    alpha = buffer.getShort();
    var data_4 = data;
    if (buffer == null) return;
    // Fills the existing data array completely, so that array's length sets how many bytes this
    // field takes.
    buffer.get(data_4);
    if (buffer == null) return;
    delay = buffer.getShort();
    if (buffer == null) return;
    param1 = buffer.getInt();
    if (buffer == null) return;
    param2 = buffer.getInt();
    if (buffer == null) return;
    param3 = buffer.getInt();
    if (buffer == null) return;
    param4 = buffer.getInt();
    if (buffer == null) return;
    param5 = buffer.getInt();
    if (buffer == null) return;
    param6 = buffer.getShort();
    if (buffer == null) return;
    param7 = buffer.getInt();
    if (buffer == null) return;
    param8 = buffer.getInt();
    if (buffer == null) return;
    param9 = buffer.getShort();

    // The loop body runs at most once; break acts as an early exit from the apply phase.
    for (;;) {
      if (limited) break;
      var sceneState = ClientMain.player;
      if (sceneState.mercCommand == null) {
        sceneState.mercCommand = new Command(sceneState);
      }
      var map = ClientMain.mapController;
      var pCommand = ClientMain.player.mercCommand;
      if (pCommand.shape == null) {
        pCommand.shape = new ShapeData();
      }
      var shape = pCommand.shape;
      final int cellIndex = this.cellIndex;
      if (map == null) return;
      // An unknown cell passes the packet to MapLoader.keep with the buffer and sizes; if the cell
      // is still absent afterwards, the next check stops applying.
      if (map.getCell(cellIndex) == null) MapLoader.keep(cellIndex, this, buffer, size, trailing);
      if (map.getCell(cellIndex) == null) break;

      pCommand.startX = startX;
      pCommand.startY = startY;
      pCommand.endX = endX;
      pCommand.endY = endY;
      pCommand.width = width;
      pCommand.height = height;
      pCommand.rotation = rotation;
      // Integer division counts down from 200 in tenths of alpha: alpha 500 gives 150, alpha 15
      // gives 199.
      pCommand.alpha = (short) (200 - alpha / 10);
      pCommand.mode = param5;
      pCommand.flag = param7;
      pCommand.level = param8;
      pCommand.count = param9;

      data_4 = data;
      shape.nickname = CryptoUtil.encode(data_4, data_4.length, 3);

      shape.type = UnitType.MER;
      shape.mercFaith = param6;
      shape.hp = param1;
      shape.maxHp = param2;
      shape.sp = param3;
      shape.maxSp = param4;
      shape.ownerId = cellIndex;
      shape.lvl = delay;
      if (sceneState.mercenary == null) {
        sceneState.mercenary = new Summon();
      }
      ClientMain.activity.hud.mercShown = true;

      if (ClientMain.mapController == null) return;
      var pawn = ClientMain.mapController.getCell(cellIndex);
      pCommand.target = pawn;
      var mercStatus = ClientMain.activity.hud.mercenaryStatus;
      if (mercStatus == null) return;
      mercStatus.refresh();
      // Scans the hotkeys for any entry of type 6; an empty list leaves the flag false.
      var is_hotkey_exists = false;
      int i = 0;
      while (true) {
        var hotkeys = ClientMain.activity.hud.hotkeys;
        if (hotkeys == null) return;
        if (i >= hotkeys.size()) break;
        if (ClientMain.activity.hud.hotkeys == null) return;
        if (ClientMain.activity.hud.hotkeys.get(i).type == 6) {
          is_hotkey_exists = true;
          break;
        }
        i++;
      }
      // Adds a type-6 entry only when none exists and the shape is not locked, taking id, level
      // and slot from the cell's info.
      if (!is_hotkey_exists && !ClientMain.player.mercCommand.shape.locked) {
        var instance = ClientMain.activity.hud;
        if (pawn == null) return;
        var pawn_id = pawn.getInfo().id;
        if (pawn == null) return;
        var level = pawn.getInfo().level;
        if (pawn == null) return;
        var slot = pawn.getInfo().slot;
        if (instance == null) return;
        instance.addEntry(6, pawn_id, -1, level, slot);
      }

      // Runs after the addition step, so a command with hp below 1 ends with removeEntry called
      // for type 6.
      if (ClientMain.player.mercCommand.shape.hp < 1) {
        var instance = ClientMain.activity.hud;
        if (instance == null) return;
        instance.removeEntry(6, -1);
      }
      break;
    }
  }
}
