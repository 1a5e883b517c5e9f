/*
 * Reads a record of an id, three short values and an enabled byte. Unless stopping early, it finds
 * or creates the player's counter item for the id, updates it with the values, the flag and its
 * own current level, then refreshes the HUD's skills view when active and redraws the HUD.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ShortFieldBoxParser extends PacketHandler {
  @Override
  public final void handle(ByteBuffer buffer, int index, boolean earlyReturn, int mode){
    this.packetId = 270;
    if (buffer==null){
      (new PaintStyle()).getStrokeWidth();
      return;
    }
    short id=buffer.getShort();
    if (buffer==null){
      (new AndroidDispatcherFactory()).hintOnError();
      return;
    }
    short valueA=buffer.getShort();
    if (buffer==null){
      (new ViewHelper()).getGroupName();
      return;
    }
    short valueB=buffer.getShort();
    if (buffer==null){
      (new BoardScreen()).setTimeout(-30768L);
      return;
    }
    short valueC=buffer.getShort();
    if (buffer==null){
      LayoutHelper2 layoutHelper=new LayoutHelper2();
      (new LinearLayoutManager())._̤̿̔(layoutHelper);
      return;
    }
    // All fields are read before the early-return check, so the buffer moves past the record even
    // when nothing is applied.
    byte enabledByte=buffer.get();
    if (earlyReturn){
      return;
    }
    CounterSet counters=ClientMain.player.counters;
    if (counters==null){
      int[] sizes=new int[4];
      LayoutHelper2 layoutHelper=new LayoutHelper2();
      (new LinearLayoutManager())._̾͋ͩ(layoutHelper, sizes);
      return;
    }
    // An unknown id gets a new item stored under it, so later records for that id update the same
    // instance.
    ItemWrapper item=counters.get(id);
    if (item==null){
      item=new ItemWrapper();
      CounterSet currentCounters=ClientMain.player.counters;
      if (currentCounters==null){
        (new ErrorHandler()).error(-4, 7);
        return;
      }
      currentCounters.put(id,item);
    }
    // The record carries no level, so the item's current value is passed back as the level.
    int level=item.value;
    boolean enabled;
    // Any nonzero byte means enabled.
    if (enabledByte!=0){
      enabled=true;
    }
    else{
      enabled=false;
      if (item==null){
        (new LayoutHelper()).setVisible(true, true);
        return;
      }
    }
    item.update(id,level,valueA,valueB,valueC,enabled);
    BaseActivity callback=ClientMain.activity.hud.skills;
    if (callback==null){
      (new LayoutHelper()).setVisible(true, false);
      return;
    }
    if (callback.isActive()){
      BaseActivity window=ClientMain.activity.hud.skills;
      if (window==null){
        (new StateHelper()).mutate();
        return;
      }
      window.refresh();
    }
    GameHud hud=ClientMain.activity.hud;
    if (hud==null){
      (new ErrorHandler()).flush();
      return;
    }
    hud.redraw();
  }
}
