package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class ChatTest {
    /** In the map: a public line typed in the chat box, a whisper to the stand-in's friend and its answer, an empty line; the newest line
     *  of more than the strip holds is read whole at its bottom. */
    @Test
    public void publicLineWhisperAndEmptyLine() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "hello all");
            enter(steps);
            steps.await("the own line", () -> log(steps).contains("tester : hello all"));
            assertEquals("tester : hello all\0", text(steps.server.last(0x8C).array()));
            steps.await("the line over the player's head", () -> overHead(steps, "tester : hello all"));

            steps.type(R.id.edittext_dst, "Mira");
            steps.type(R.id.edittext_chat, "are you there");
            enter(steps);
            steps.await("the answer", () -> log(steps).contains("( From Mira ) : heard \"are you there\""));
            assertTrue(log(steps), log(steps).contains("(To Mira) : are you there"));
            assertEquals("Mira", text(steps.server.last(0x96).array()).substring(0, 4));

            int sent = MapWalkTest.count(steps, 0x8C) + MapWalkTest.count(steps, 0x96);
            enter(steps);
            for (int i = 0; i < 20; i++) {
                steps.idle();
            }
            assertEquals("no line sent", sent, MapWalkTest.count(steps, 0x8C) + MapWalkTest.count(steps, 0x96));

            steps.type(R.id.edittext_dst, "");
            steps.type(R.id.edittext_chat, "the newest line");
            enter(steps);
            steps.await("the newest line", () -> log(steps).endsWith("tester : the newest line"));
            TextView chat = steps.view(R.id.textview_chat);
            Layout lines = chat.getLayout();
            assertTrue("more lines than the strip holds", lines.getHeight() > chat.getHeight());
            int bottom = lines.getLineBottom(lines.getLineCount() - 1) + chat.getTotalPaddingTop() - chat.getScrollY();
            assertTrue("the newest line inside the strip: " + bottom, bottom <= chat.getHeight() - chat.getTotalPaddingBottom());
        } finally {
            steps.close();
        }
    }

    /** The map's music (the mp3 table's track) plays looped from the map's entry; /bgm stops it and plays it again; the
     *  stand-in's @playbgm sends 0x07FE, whose track plays. */
    @Test
    public void theMapsMusicAndTheServersTrackPlay() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            File data = ClientMain.data.files.root;
            steps.await("the map's music", () -> playing(new File(data, "bgm/01.mp3")));
            steps.click(R.id.textview_chat);
            say(steps, "/bgm");
            assertNull("stopped", ClientMain.sounds.music.playback.player);
            say(steps, "/bgm");
            steps.await("the music again", () -> playing(new File(data, "bgm/01.mp3")));
            say(steps, "@playbgm 02");
            steps.await("the server's track", () -> playing(new File(data, "bgm/02.mp3")));
        } finally {
            steps.close();
        }
    }

    /** Whether the music player plays that file, looped. */
    static boolean playing(File track) {
        MediaPlayer player = ClientMain.sounds.music.playback.player;
        return player != null && player.isLooping() && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                && shadowOf(player).getDataSource().equals(DataSource.toDataSource(track.getPath()));
    }

    static void say(MapSteps steps, String line) {
        steps.type(R.id.edittext_chat, line);
        enter(steps);
    }

    /** Whether a shown text other than the chat log's reads the line, over the player's place on the map view. */
    static boolean overHead(MapSteps steps, String line) {
        ArrayList<View> found = new ArrayList<>();
        steps.activity.getWindow().getDecorView().findViewsWithText(found, line, View.FIND_VIEWS_WITH_TEXT);
        MapController map = ClientMain.mapController;
        View glView = steps.activity.glView;
        int[] gl = new int[2];
        glView.getLocationInWindow(gl);
        ScreenPos feet = map.toScreenPos(map.toWorld(ClientMain.player.x, ClientMain.player.y, ClientMain.player.offset.x, ClientMain.player.offset.y));
        for (View v : found) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (v.getId() != R.id.textview_chat && v.isShown() && at[1] + v.getHeight() < gl[1] + glView.getHeight() - feet.y
                    && at[0] < gl[0] + feet.x && gl[0] + feet.x < at[0] + v.getWidth()) {
                return true;
            }
        }
        return false;
    }

    static String log(MapSteps steps) {
        return ((TextView) steps.view(R.id.textview_chat)).getText().toString();
    }

    static String text(byte[] packet) {
        return new String(packet, 2, packet.length - 2, StandardCharsets.ISO_8859_1);
    }

    /** The enter key pressed in the chat box. */
    static void enter(MapSteps steps) {
        View box = steps.view(R.id.edittext_chat);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        steps.idle();
    }
}
