package unnamed;

/** Something that moves the view each frame. */
public class CameraController {
    public void update() {
    }
}
