/*
 * Places an object in world space from two screen points and builds its render transform from that
 * place. recalculate runs prepare, then asks the map controller to turn origin and extent into a
 * world position. update, when the mode maps to case 1, runs recalculate and composes translation,
 * a counter-rotation against the camera yaw, a fixed tilt and a mirrored scale into transform. It
 * also copies the position into matrixValues. screenPosition maps the position back to the screen,
 * and many remaining methods are empty or return null.
 */
package unnamed;

import android.graphics.Point;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

public class ErrorReporter extends PlaybackCursor {

    public void update() {
        // Case 0 does nothing and any other case throws LoadException, so mode must map to 0 or 1
        // before update is called.
        switch (ModeOrdinals.of(mode)) {
            case 1:
                if (this == null) {
                    new LinearLayoutManager()._̈͑̿();
                } else {
                    recalculate();
                    Matrix4[] matrices = new Matrix4[4];
                    float[] coords = new float[3];
                    coords[0] = position.x;
                    coords[1] = position.y;
                    coords[2] = position.z;
                    matrices[0] = Matrix4.fromArray(coords);
                    // Yaw is converted from degrees to radians by dividing by 180 and multiplying
                    // by pi, then negated, giving a rotation about the Y axis; a yaw of 90 yields
                    // about -1.5708.
                    matrices[1] = Matrix4.rotate(-ClientMain.mapController.camera.yaw / 180.0F * 3.1415927F, 0.0F, 1.0F, 0.0F);
                    Objects.requireNonNull(ClientMain.mapController.camera);
                    // 0.7853982 radians is a quarter of pi, a 45-degree tilt about the X axis.
                    matrices[2] = Matrix4.rotate(0.7853982F, 1.0F, 0.0F, 0.0F);
                    // The negative x factor mirrors horizontally, both x and y shrink to 0.15, and
                    // z stays at 1.
                    matrices[3] = Matrix4.scale(-0.15F, 0.15F, 1.0F);
                    // The array order is translate, yaw, tilt, scale; since matrix products do not
                    // commute, reordering the array changes the transform.
                    transform = Matrix4.multiplyAll(matrices);
                    // matrixValues keeps the three position components as boxed Objects, refreshed
                    // on each case-1 update.
                    matrixValues[0] = position.x;
                    matrixValues[1] = position.y;
                    matrixValues[2] = position.z;
                }
                break;
            case 0:
                break;
            default:
                throw new LoadException();
        }
    }

    public void prepare() {
        syncPoints();
    }

    public void recalculate() {
        prepare();
        // Without a map controller, position keeps whatever value it had before.
        if (ClientMain.mapController == null) {
            new ErrorHandler().reportError();
        } else {
            position = ClientMain.mapController.toWorld(origin.x, origin.y, extent.x, extent.y);
        }
    }

    /**
     * The no-argument constructor leaves mode at 2, while the FrameRenderer constructor sets it to
     * 1.
     */
    public int mode = 2;
    public Point origin = new Point();
    public Point extent = new Point();
    public Vector3 position = new Vector3();

    public ErrorReporter() {
        super(null);
        // Reading the display scale means ClientMain.mapController and its config chain must be
        // set before either constructor runs, or construction throws NullPointerException.
        int i = ClientMain.mapController.config.display.scale;
    }

    public ErrorReporter(FrameRenderer frameRenderer) {
        super(frameRenderer);
        int i = ClientMain.mapController.config.display.scale;
        mode = 1;

        // The starting transform scales x and y by 0.005 with a zero-angle rotation about Z, and
        // it is kept until a case-1 update replaces it.
        Matrix4 scale = Matrix4.scale(0.005f, 0.005f, 1);
        Matrix4 rotate = Matrix4.rotate(0, 0, 0, 1);
        // multiply works in place on the scale matrix
        scale.multiply(rotate);
        transform = scale;
    }

    public final ScreenPos screenPosition() {
        if (ClientMain.mapController == null) {
            new ViewHelper().getLocalMatrix();
            return new ScreenPos();
        } else {
            return ClientMain.mapController.toScreen(position);
        }
    }

    public void clear() {
    }
    public void close() {
    }
    public void dispatch() {
    }
    public void dispose() {
    }
    /** The unit's cell and offset into origin and extent (ActorView), before recalculate takes its place from them. */
    public void syncPoints() {
    }
    public Frame getFrame(int index) {
        return null;
    }
    public Object dump() {
        return null;
    }
    public void fail() {
    }
    public static void fail(String a0) {
    }
    public Object flush() {
        return null;
    }
    public void log() {
    }
    public void logError() {
    }
    public Object[] matrixValues = new Object[3];
    public void report() {
    }
    public static Object report(String a0) {
        return null;
    }
    public void reportError() {
    }
    public void reportFailure() {
    }
    public void reportIssue() {
    }
    public void reportLater() {
    }
    public void reportMissing() {
    }
    public void reportNow() {
    }
    public void reportNull() {
    }
    public void reportWarning() {
    }
    public void send() {
    }
    public void start() {
    }
    public void traceNext() {
    }
    public void traceSimple() {
    }

}
