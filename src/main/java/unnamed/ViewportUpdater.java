package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

import java.util.Objects;

/**
 * Rebuilds projection and screen-space matrices after a surface size change; it must run with a
 * nonzero height, or aspect becomes infinite or NaN.
 */
public final class ViewportUpdater implements Runnable {
    public final int width;
    public final int height;

    @Override
    public final void run() {
        ClientMain clientMain = ClientMain.instance;
        int width = this.width;
        int height = this.height;
        Objects.requireNonNull(clientMain);
        MapController controller = ClientMain.mapController;
        Point screenSize = controller.screenSize;
        screenSize.x = width;
        screenSize.y = height;
        float aspect = (float)width / (float)height;
        // Near plane 5 and far plane 3500 bound the visible depth; the horizontal extent follows
        // the aspect ratio, so a 1920x1080 surface spans x from -1.78 to 1.78.
        Matrix.frustumM((float[]) controller.projection.data, 0, -aspect, aspect, -1.0F, 1.0F, 5.0F, 3500.0F);
        AnimationState state = controller.animationState;
        // Moves the scale halfway back toward 1: an aspect of 1.78 gives 1.39, and 0.5 gives 0.75.
        state.scale = aspect > 1.0F ? aspect - (aspect - 1.0F) / 2.0F : aspect + (1.0F - aspect) / 2.0F;
        if(state == null) {
            QueuedTask task = new QueuedTask();
            new TaskQueue().enqueue(task);
            return;
        }
        state.setLimit(10000.0F);
        Matrix4 translateIdentity = Matrix4.fromTranslation(-1.0F, -1.0F, 0.0F);
        screenSize = controller.screenSize;
        // Maps pixel coordinates onto clip space: a 1080-wide screen scales x by 2/1080, so pixel
        // 1080 lands on 2, then the translation by -1 shifts it to 1.
        controller.viewMatrix = Matrix4.multiply(translateIdentity, Matrix4.scale(2.0F / (float)screenSize.x, 2.0F / (float)screenSize.y, 1.0F));
        GroundMap ground = controller.groundMap;
        if (ground != null) {
            CameraController camera = ground.camera;
            if (camera != null) {
                if (camera == null) {
                    new ByteUtils().flush();
                    return;
                }
                // The camera is refreshed last so it sees the new projection and screen size.
                camera.update();
            }
        }
    }

    public ViewportUpdater(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
