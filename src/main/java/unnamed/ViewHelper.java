package unnamed;

import android.graphics.Matrix;

public class ViewHelper {
    public int changingConfigurations;
    public String groupName;
    public Boolean opaque;
    public final Matrix localMatrix = new Matrix();
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scaleX = 1;
    public float scaleY = 1;
    public float translateX;
    public float translateY;

    public int getChangingConfigurations() { return changingConfigurations; }
    public String getGroupName() { return groupName; }
    public Boolean getOpaque() { return opaque; }
    public Matrix getLocalMatrix() {
        localMatrix.reset();
        localMatrix.postTranslate(-pivotX, -pivotY);
        localMatrix.postScale(scaleX, scaleY);
        localMatrix.postRotate(rotation);
        localMatrix.postTranslate(translateX + pivotX, translateY + pivotY);
        return localMatrix;
    }
    public float getPivotX() { return pivotX; }
    public void setPivotX(float pivotX) { this.pivotX = pivotX; }
    public float getPivotY() { return pivotY; }
    public void setPivotY(float pivotY) { this.pivotY = pivotY; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public float getScaleX() { return scaleX; }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; }
    public float getTranslateX() { return translateX; }
    public void setTranslateX(float translateX) { this.translateX = translateX; }
    public float getTranslateY() { return translateY; }
    public void setTranslateY(float translateY) { this.translateY = translateY; }
}
