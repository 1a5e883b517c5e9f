/*
 * Handles packet 2092 by skipping one int and reading a result index into an array from
 * ArrayFactory. A looked-up code of 2 reselects slot 0 in the character select pager. Any other
 * code shows a toast naming the code through ResultMapper.
 */
package unnamed;

import android.widget.Toast;

import java.nio.ByteBuffer;

public final class CharacterDeletionCancelHandler extends PacketHandler
{
    @Override
    public void handle(ByteBuffer buffer, int length, boolean logged, int indent)
    {
        this.packetId = 2092;
        buffer.getInt();
        int result = buffer.getInt();
        if (logged)
        {
            return;
        }

        int[] results = ArrayFactory.createIntArray(3);
        // Indexes outside 0 to 2, such as -1 or 3, return without any visible response.
        if (result < 0 || result >= results.length)
        {
            return;
        }

        if (results[result] == 2)
        {
            CharSelectPager select = ClientMain.activity.hud.charSelect;
            select.select(0, false);
            return;
        }

        GameActivity activity = ClientMain.activity;
        StringBuilder message = LookupTables.createBuilder("Failed to cancel character deletion : ");
        message.append(ResultMapper.toName(results[result]));
        // The duration argument 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, message.toString(), 1).show();
    }
}
