package unnamed;

import android.graphics.Matrix;

public final class MatrixShader {
    public Matrix localMatrix = new Matrix();

    public Matrix getLocalMatrix() { return localMatrix; }
}
