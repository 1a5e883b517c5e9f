/*
 * Runs one of two jobs, picked by the job number passed to the constructor, and sets done[0] as
 * each job's last step. Job 0 builds a GroundMap from the world map into maps[0]. Holding the lock
 * on the sprite file map, it passes a newly constructed CacheFile to replaceWith on every file
 * that has a pending or dirty chunk. Holding the script map's lock, it reloads every script whose
 * load count is positive, then flushes ByteHelper. Any other job attaches maps[0], which job 0
 * fills, and the texture atlas to the world's joystick renderer, then sets the renderer's state to
 * 3.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class CacheSyncTask implements Runnable {

	@Override
	public final void run() {

		switch(kind) {

			case 0:
			{
				GroundMap[] dst = maps;
				boolean[] synced = done;

				dst[0] = new GroundMap(ClientMain.world.world.map, true);

				Objects.requireNonNull(ClientMain.assets);

				boolean reload = false;

				synchronized (SpriteBitmapLoader.files) {

					Iterator<Map.Entry<String, CacheFile>> iterator = SpriteBitmapLoader.files.entrySet().iterator();

					while (iterator.hasNext()) {

						Map.Entry<String, CacheFile> entry = iterator.next();

						String filename = entry.getKey();
						CacheFile cache_file = entry.getValue();

						// Reset for each entry so one file's result never carries over to the
						// next.
						reload = false;

						if (cache_file == null) {
							throw new NullPointerException("filename=" + filename);
						}

						// a file is rebuilt while any of its chunks is still pending or dirty
						if (cache_file.chunks != null) {

							for (CacheChunk chunk_cp : cache_file.chunks) {
								if (chunk_cp.pending > 0 || chunk_cp.dirty > 0) {
									reload = true;
									break;
								}
							}
						}

						if (reload == false && cache_file.extraChunks != null) {

							for (CacheChunk extra_chunk : cache_file.extraChunks) {
								if (extra_chunk != null && (extra_chunk.pending > 0 || extra_chunk.dirty > 0)) {
									reload = true;
									break;
								}
							}
						}

						if (reload == false) {
							continue;
						}

						CacheFile old_cp = null;

						// Exact class test, so a subclass of SizedLayout takes the name-based
						// branch instead.
						if (cache_file.getClass() == SizedLayout.class) {

							SizedLayout file = (SizedLayout) cache_file;

							old_cp = new SizedLayout(file.width, file.height, cache_file.isLocked(), true);

						} else {

							String[] parts = filename.split(":");
							String name = parts[0];
							// The index is (length - 1) & 1. A key with no colon gives index 0, so
							// name and extension are both the whole key; "a:b" gives index 1 and
							// extension "b".
							String extension = parts[parts.length - 1 & 1];
							old_cp = new CacheFile(name, extension, cache_file.source == null, cache_file.isLocked(), true, false, 0, 0);
						}

						cache_file.replaceWith(old_cp);
					}
				}

				Objects.requireNonNull(ClientMain.assets);

				synchronized (SpriteBitmapLoader.scripts) {

					Iterator<ScriptEntry> iterator2 = SpriteBitmapLoader.scripts.values().iterator();

					while (iterator2.hasNext()) {

						ScriptEntry script = iterator2.next();

						if (script.loadCount <= 0) {
							continue;
						}

						script.data = ClientMain.assets.load(script.name, true, true).data;
						// Cleared after the reload so an unchanged script is skipped on the next
						// run.
						script.loadCount = 0;
					}
				}

				ByteHelper.flush();

				// Set only after all the sync work, so a caller polling the flag never sees a
				// half-done job.
				synced[0] = true;
				break;
			}

			default:
			{
				GroundMap[] tile_map = maps;
				boolean[] sync_complete = done;

				JoystickRenderer joy = ClientMain.world.joystick;

				GroundMap ground_map = tile_map[0];

				Objects.requireNonNull(joy);

				TextureAtlas tex_atlas = ClientMain.world.textures.atlas;

				if (joy == null) {
					new ErrorReporter().report();
					return;
				}

				joy.attach(ground_map, tex_atlas);

				byte phase = 3;
				joy.state = phase;

				sync_complete[0] = true;
				break;
			}
		}

	}

	public CacheSyncTask(GroundMap[] dst_map, boolean[] done, int job) {

		kind = job;
		maps = dst_map;
		this.done = done;
	}

	public final GroundMap[] maps;
	public final boolean[] done;
	public final int kind;

}
