/*
 * A mutable holder for a target object with its x and y scale, visibility and mode.
 */
package unnamed;

public final class TransformState {
    public Object target;
    public float scaleX;
    public float scaleY;
    public boolean visible;
    public int mode;
    public float translateY;
    public float pivotY;

    public float getTranslateY() {
        return translateY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }
}
