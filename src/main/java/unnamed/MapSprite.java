/*
 * Places a map overlay sprite whose texture comes from a shared atlas, and keeps it pinned to a
 * map point and turned with the player. init looks the image up by its asset key, loading it and
 * adding it to the atlas only when absent, then sizes the sprite in density-scaled pixels and
 * places it at the camera's projection of point (0, 0). update re-projects the anchor, sets the
 * rotation from the player's angle and builds the transform from the map controller's view matrix
 * and origin. setAnchor stores a new point and runs update at once.
 */
package unnamed;

import android.graphics.Point;
import android.text.InputFilter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public class MapSprite extends ChatLogHelper {
    public Camera camera;
    public ScreenPos screenPos = new ScreenPos();
    public Point anchor = new Point(0, 0);

    @Deprecated
	public MapSprite() {}

    public MapSprite(Camera camera, TextureAtlas atlas, String assetKey) {
        // The default scale is 4.
        init(camera, atlas, assetKey, null, 4.0F);
    }

	public final void init(Camera camera, TextureAtlas atlas, String assetKey, String arg2, float scale) {
		this.camera = camera;

		// An existing entry is reused, so each key's image is loaded into the atlas only once.
		HashMap<String, TextureData> map = atlas.entries;
		if (map == null) {
			new FilterHelper().setEnabled(true);
			return;
		}
		TextureData entry = map.get(assetKey);
		Point dims;
		if (entry == null) {
			AssetReader reader = ClientMain.spriteLoader.assetReader;
			if (reader == null) {
				new Allocator().allocate(new Slot[7], 5);
				return;
			}
			ImageData data = TextureLoader.load(assetKey, reader.resolve(assetKey));
			int[] colors = data.colors;
			int[] alphas = data.alphas;

			Point size = (Dimension) data.size;
			int width = size.x;
			int height = size.y;

			if (atlas == null) {
				new ErrorReporter().log();
				return;
			}
			atlas.addTexture(colors, alphas, width, height, assetKey);
			dims = (Dimension) data.size;
		} else {
			// Here the size comes from the stored entry rather than from the file.
			dims = new Dimension(entry.width, entry.height);
		}

		GameActivity gameActivity = ClientMain.activity;
		float size;
		if (gameActivity == null) {
			new FilterHelper().setFilters(new InputFilter[1]);
			return;
		}
		else {
			// The base factor spreads 80 dp over 512 units. If 80 dp is 160 px, the factor is
			// 0.3125, and with the default scale 4 the sprite scale is 1.25.
			size = gameActivity.dpToPx(80.0F) / 512.0F;
		}
		// screenPos is replaced by one sized to the texture before the scale is applied.
		this.screenPos = new ScreenPos(dims.x, dims.y);
		float v11 = size * scale;
		ScreenPos pos = screenPos;
		if (pos == null) {
			new ShortPair().reset();
			return;
		}

		pos.setScale(v11);
		Point p = new Point(0, 0);
		Camera camera_copy = camera;
		if (camera_copy == null) {
			new LinearLayoutManager()._͈̤̝(true);
			return;
		}
		// The first placement uses point (0, 0), the same as the default anchor.
		ScreenPos camera_screen_pos = camera_copy.project(p);

		ScreenPos sprite_screen_pos = screenPos;
		if (this == null) {
			new CPtr().getPeer();
			return;
		}

		place(assetKey, atlas, camera_screen_pos, sprite_screen_pos);
	}

    @Override
    public final void update() {
		BattleSprite myScene = ClientMain.player;
		if (myScene == null) {
			return;
		}

		// player.angle counts eighths of a turn, so 2 gives π/2 and 4 gives π.
		float angle = myScene.angle * 3.1415927F / 4.0F;

		Camera cam = camera;
		Point point = anchor;
		if (cam == null) {
			new RenderHelper().refresh();
			return;
		}
		ScreenPos screenPos = cam.project(point);

		if (this == null) {
			new ViewHelper().getLocalMatrix();
			return;
		}
		// Position and rotation are set before super.update() runs.
		moveTo(screenPos, false);
        this.rotation = angle;
        super.update();

		Point origin = ClientMain.mapController.origin;
		// A matrix built from the controller's origin (x, y, 0) is multiplied after the view
		// matrix. With no view matrix, the previous transform stays.
		float[] arr = new float[]{ origin.x, origin.y, 0.0f };
		Matrix4 matrix_1 = Matrix4.fromArray(arr);
		Matrix4 matrix_2 = ClientMain.mapController.viewMatrix;
		if (matrix_2 != null) {
			transform = Matrix4.multiply(matrix_2, matrix_1);
		}
    }

	public final void setAnchor(Point point) {
		// A new anchor takes effect at once instead of waiting for the next update call.
		this.anchor = point;
		if (this == null) {
			new ViewHelper().getPivotX();
			return;
		}
		update();
	}

    public void forceRefresh() {
    }
    public Object moveTo(ScreenPos a0, boolean a1) {
        return null;
    }
    public Object place(String a0, TextureAtlas a1, ScreenPos a2, ScreenPos a3) {
        return null;
    }
    public Object target;
    public Matrix4 transform;

    public Object rotation;
}
