package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Whether sound effects and music are on, the player of sound effects (wav files of the data folder) and the music. */
public final class SoundFlags {
    public static boolean sound = true;
    public static boolean bgm = true;
    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(8)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

    // The map's background music, started and stopped through its callback.
    public final PlayerCallback music = new PlayerCallback(new Playback());

    // Plays a music track of the client data (null: the current one), looped or not, if music is on.
    public final void play(String track, boolean loop) {
        if (track != null) {
            music.playback.path = track;
        }
        music.onPlay();
        if (music.playback.player != null) {
            music.playback.player.setLooping(loop);
        }
    }

    // Stops the music and the sound effects playing.
    public final void stop() {
        music.onStop();
        pool.autoPause();
    }

    // Plays a sound effect of the data folder's wav folder at a volume from 0 to 1.
    public final void play(String name, float volume) {
        if (!sound) {
            return;
        }
        byte[] data = ClientMain.wavCache.get(name);
        if (data == null) {
            data = ClientMain.assets.bitmapSource.readBytes("data\\wav\\" + name);
            if (data == null) {
                return;
            }
            ClientMain.wavCache.put(name, data);
        }
        try {
            File file = File.createTempFile("sfx", ".wav", ClientMain.activity.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            pool.setOnLoadCompleteListener((p, id, status) -> p.play(id, volume, volume, 1, 0, 1.0F));
            pool.load(file.getPath(), 1);
            file.deleteOnExit();
        } catch (IOException e) {
            android.util.Log.w("SoundFlags", "cannot play " + name, e);
        }
    }
}
