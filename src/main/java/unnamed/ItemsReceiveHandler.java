/*
 * Handles a packet that carries count name records. It parses all of them from the buffer. Unless
 * discard is set, it replaces the scene board's entries with key/value pairs built from those
 * records. It then resets the list adapter of the base activity if that activity is ready.
 */
package unnamed;

import android.app.Activity;
import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class ItemsReceiveHandler extends PacketHandler {
  @Override
  public final void handle(ByteBuffer buffer, int count, boolean discard, int flags) {
    this.packetId = 355;
    NameRecord[] records = new NameRecord[count];

    // Parsing happens before the discard check, so the buffer is always read past all count
    // records, even when the data is then dropped.
    for(int i = 0; i < count; ++i) {
      records[i] = new NameRecord(buffer);
    }

    if (discard) {
      return;
    }

    SceneState sceneState = ClientMain.player;
    if (sceneState.board == null) {
      sceneState.board = new Board();
    }

    Board board = ClientMain.player.board;
    LinkedList<StringPair> entries = board.pairs;
    if (entries == null) {
      (new ActivityCallbacks2()).onActivityPrePaused(new Activity());
    } else {
      // Clearing first makes the board hold exactly this packet's records; with count 0 the board
      // ends up empty.
      entries.clear();

      for(int i = 0; i < count; ++i) {
        NameRecord record = records[i];
        LinkedList<StringPair> currentEntries = board.pairs;
        StringPair pair = new StringPair(record.name, record.tag);
        if (currentEntries == null) {
          (new LayoutHelper()).setVisible(false, true);
          return;
        }

        currentEntries.add(pair);
      }

      BaseActivity baseActivity = ClientMain.activity.hud.guildPager;
      if (baseActivity == null) {
        (new ErrorHandler()).logError();
      } else if (baseActivity.isReady()) {
        ListView listView = ClientMain.activity.hud.guildPager.listHolder.view;
        EmptyListAdapter adapter = new EmptyListAdapter();
        if (listView == null) {
          (new ByteUtils()).updateView();
        } else {
          listView.setAdapter(adapter);
        }
      }
    }

  }
}
