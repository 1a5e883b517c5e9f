package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The HUD's minimap (main.xml): the cells of the map the player stands on (GAT: walkable light, the rest dark), the
 * marks of the party members the server places (0x107, hud.mapView) and the player's mark, drawn again as it moves.
 */
public final class MinimapView extends ImageView {
    public final Paint paint = new Paint();

    public MinimapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapController map = ClientMain.mapController;
        GatFile gat = map == null || map.groundMap == null ? null : map.groundMap.gat;
        SceneState player = ClientMain.player;
        if (gat == null || gat.types == null || player == null) {
            return;
        }
        float w = (float) getWidth() / gat.width, h = (float) getHeight() / gat.height;
        for (int y = 0; y < gat.height; y++) {
            for (int x = 0; x < gat.width; x++) {
                int type = gat.types[y * gat.width + x];
                paint.setColor(type == 0 || type == 3 ? 0xA0C0C0C0 : 0xA0303030);
                // Cell rows go up the map and down the view.
                canvas.drawRect(x * w, (gat.height - 1 - y) * h, (x + 1) * w, (gat.height - y) * h, paint);
            }
        }
        paint.setColor(Color.CYAN);
        for (int[] mark : ClientMain.activity.hud.mapView.markers.values()) {
            canvas.drawCircle((mark[0] + 0.5f) * w, (gat.height - mark[1] - 0.5f) * h, Math.max(2, w), paint);
        }
        paint.setColor(Color.RED);
        canvas.drawCircle((player.x + 0.5f) * w, (gat.height - player.y - 0.5f) * h, Math.max(3, 1.5f * w), paint);
        postInvalidateDelayed(500);
    }
}
