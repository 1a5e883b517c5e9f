package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ViewAlphaHelper {
    public static final Matrix sMatrix = new Matrix();
    public ViewHelper mViewHelper = new ViewHelper();
    public Paint mFillPaint;
    public Paint mStrokePaint;
    public Boolean mOpaque;
    public float alpha = 1;
    public int rootAlpha = 255;

    public ViewAlphaHelper() { }
    public ViewAlphaHelper(ViewAlphaHelper copy) {
        mViewHelper = copy.mViewHelper;
        alpha = copy.alpha;
        rootAlpha = copy.rootAlpha;
    }

    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public int getRootAlpha() { return rootAlpha; }
    public void setRootAlpha(int rootAlpha) { this.rootAlpha = rootAlpha; }
    public void drawShape(ViewHelper group, Matrix parent, Canvas canvas, int width, int height) {
        Matrix matrix = new Matrix(parent);
        matrix.preConcat(group.getLocalMatrix());
        canvas.save();
        canvas.concat(matrix);
        canvas.restore();
    }
}
