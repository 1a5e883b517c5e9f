/*
 * Wraps a 4x4 float matrix in the column-major 16-element layout used by android.opengl.Matrix.
 * Static factories each start from a fresh identity and build a scale, translation, axis or
 * quaternion rotation, look-at view or projected 2D alignment, while instance methods change the
 * receiver in place and, where they return a value, return this for chaining. Products compose
 * left to right, so multiplyAll(a, b) yields a*b and a vector run through it meets b first. The
 * class also implements Packet: built from a BarterItem array, data holds that array and writeBody
 * reads it, while the matrix methods cast data to float[].
 */
package unnamed;

import android.app.Activity;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class Matrix4 implements unnamed.Packet {
	/** The rotation about y (degrees) of a camera matrix. */
	public float yaw;
	/**
	 * Holds a float[16] in column-major order (column k at indices 4k to 4k+3, translation at 12
	 * to 14) for matrix use, or a BarterItem[] for packet writing; which one depends on the
	 * constructor used.
	 */
	public Object data;
	/**
	 * Computes result = matrix * vector with 4-component vectors; both arrays need at least four
	 * elements and the matrix must be float-backed.
	 */
	public static void multiplyVector(float[] result,float[] vector,unnamed.Matrix4 matrix) {
		Matrix.multiplyMV(result,0,((float[])matrix.data),0,vector,0);
	}
	/**
	 * Produces diag(x, y, z, 1); for (2, 3, 4), slots 0, 5 and 10 become 2, 3 and 4 and slot 15
	 * stays 1.
	 */
	public static unnamed.Matrix4 fromVector(float x,float y,float z) {
		unnamed.Matrix4 out;
		out = identity();
		float[] factors = {x,y,z};
		if(out == null) {
			new unnamed.ByteUtils().log();
			return new unnamed.Matrix4();
		}
		out.scale(factors);
		return out;
	}
	public static unnamed.Matrix4 scale(float x,float y,float z) {
		return fromVector(x,y,z);
	}
	public static unnamed.Matrix4 multiply(unnamed.Matrix4... matrices) {
		return multiplyAll(matrices);
	}
	/**
	 * Starts from identity and right-multiplies each argument in order, so the result is
	 * m1*m2*...; with no arguments it returns the identity.
	 */
	public static unnamed.Matrix4 multiplyAll(unnamed.Matrix4... matrices) {
		unnamed.Matrix4 out;
		out = identity();
		for(int i = 0;i < matrices.length;i++) {
			unnamed.Matrix4 matrix = matrices[i];
			if(out == null) {
				new unnamed.ViewHelper().setScaleY(Float.intBitsToFloat(0xfffffffa));
				return new unnamed.Matrix4();
			}
			out.multiply(matrix);
		}
		return out;
	}
	/**
	 * Reads exactly the first three offsets, ignoring any extras and throwing on fewer; the result
	 * has dx, dy, dz in slots 12, 13, 14.
	 */
	public static unnamed.Matrix4 translate(float... offsets) {
		unnamed.Matrix4 out;
		out = identity();
		float dx = offsets[0];
		float dy = offsets[1];
		float dz = offsets[2];
		Matrix.translateM(((float[])out.data),0,dx,dy,dz);
		return out;
	}
	public static unnamed.Matrix4 identity() {
		unnamed.Matrix4 out;
		out = new unnamed.Matrix4();
		Matrix.setIdentityM(((float[])out.data),0);
		return out;
	}
	/**
	 * Returns left*right in a new matrix with its own array, leaving both inputs unchanged.
	 */
	public static unnamed.Matrix4 multiply(unnamed.Matrix4 left,unnamed.Matrix4 right) {
		float[] leftValues = ((float[])left.data);
		float[] rightValues = ((float[])right.data);
		float[] out_ = new float[16];
		Matrix.multiplyMM(out_,0,leftValues,0,rightValues,0);
		unnamed.Matrix4 result;
		result = new unnamed.Matrix4();
		result.data = out_;
		return result;
	}
	/**
	 * The copy gets its own 16-element array, so later edits to either matrix don't reach the
	 * other; a shorter source is padded with zeros.
	 */
	public static unnamed.Matrix4 copy(unnamed.Matrix4 source) {
		unnamed.Matrix4 result;
		result = new unnamed.Matrix4(Arrays.copyOf(((float[])source.data),16));
		return result;
	}
	// Builds a 2D rotation that aligns with the projected direction between two points
	public static unnamed.Matrix4 angleBetween(unnamed.Vector3 from,unnamed.Vector3 to,unnamed.Matrix4 matrix) {
		unnamed.Matrix4 out;
		out = identity();
		if(from == null || to == null || matrix == null) {
			return out;
		}
		// Names here are row-then-column, read from column-major slots, so m10 is slot 4 (row 0,
		// column 1).
		float[] m = ((float[])matrix.data);
		float m00 = m[0];
		float m10 = m[4];
		float m20 = m[8];
		float m30 = m[12];
		float m01 = m[1];
		float m11 = m[5];
		float m21 = m[9];
		float m31 = m[13];
		float m02 = m[2];
		float m12 = m[6];
		float m22 = m[10];
		float m32 = m[14];
		float fromX = from.x;
		float fromY = from.y;
		float fromZ = from.z;
		// Reciprocal of the third output component of from after transforming by matrix, using
		// slots 2, 6, 10 and 14; the first two components are divided by it below.
		float vx2d = 1.0f / (m22 * fromZ + (m12 * fromY + m02 * fromX) + m32);
		float toX = to.x;
		float toY = to.y;
		float toZ = to.z;
		float vxb2d = 1.0f / (m22 * toZ + (m12 * toY + m02 * toX) + m32);
		// x2d and y2d are from minus to after that division, i.e. the direction between the two
		// points in the projected plane.
		float x2d = (m20 * fromZ + (m10 * fromY + m00 * fromX) + m30) * vx2d - (m20 * toZ + (m10 * toY + m00 * toX) + m30) * vxb2d;
		float y2d = (fromZ * m21 + (fromY * m11 + fromX * m01) + m31) * vx2d - (m21 * toZ + (m11 * toY + m01 * toX) + m31) * vxb2d;
		float len2d = (float)java.lang.Math.sqrt(y2d * y2d + x2d * x2d);
		// Points that project to the same spot give no direction, so the identity is returned.
		if(len2d == 0.000000f) {
			return out;
		}
		// Normalizing makes sin and cos the direction measured from +y toward +x: for x2d = 3, y2d
		// = 4, len2d = 5, so sinTheta = 0.6 and cosTheta = 0.8, written as a rotation about z into
		// the upper-left 2x2.
		float dx2d = 1.0f / len2d;
		float sinTheta = x2d * dx2d;
		float cosTheta = y2d * dx2d;
		float[] values = (float[])out.data;
		values[0] = cosTheta;
		values[1] = sinTheta;
		values[4] = -sinTheta;
		values[5] = cosTheta;
		return out;
	}
	/**
	 * Angle is in radians; the axis is normalized unless its squared length is exactly 1, and a
	 * zero axis yields the identity.
	 */
	public static unnamed.Matrix4 rotate(float angle,float x,float y,float z) {
		unnamed.Matrix4 out;
		out = identity();
		
		float s, // Sine of rotation angle
			c, // Cosine of rotation angle
			t; // = 1.0 - c

		float length__7 = z * z + (y * y + x * x);
		if (length__7 == 0f) {
			// vector has no length (undefined)
			return out;
		} else if (length__7 != 1f) {
			float length = 1f / (float)Math.sqrt(length__7);
			x *= length;
			y *= length;
			z *= length;
		}

		s = (float)Math.sin(angle);
		c = (float)Math.cos(angle);
		t = 1f - c;

		float[] values = (float[])out.data;
		// These diagonal entries come from a fresh identity, so each is 1 and leaves the terms it
		// multiplies unchanged.
		float m00 = values[0];
		float m11 = values[5];
		float m22 = values[10];

		float xt = x * t;
		float yt = y * t;
		float f22 = z * z * t + c;
		float xy = xt * y;
		float yz = yt * z;
		float xz = xt * z;
		float xs = x * s;
		float ys = y * s;
		float zs = z * s;

		// Example: angle pi/2 with axis (0, 0, 2) normalizes to (0, 0, 1), giving c = 0, s = 1, t
		// = 1, so slots 0 and 5 become 0, slot 1 becomes 1, slot 4 becomes -1 and slot 10 stays 1.
		values[0]  = (xt * x + c) * m00;
		values[1]  = (xy + zs) * m11;
		values[2]  = (xz - ys) * m22;
		values[4]  = (xy - zs) * m00;
		values[5]  = (yt * y + c) * m11;
		values[6]  = (yz + xs) * m22;
		values[8]  = (xz + ys) * m00;
		values[9]  = (yz - xs) * m11;
		values[10] = m22 * f22;

		return out;
	}
	/**
	 * Reads the quaternion as x, y, z, w, builds its rotation matrix without normalizing it and
	 * post-multiplies, so this becomes this*R; (0, 0, 0, 1) leaves the matrix unchanged.
	 */
	public final void rotate(float[] quaternion) {
		float w = quaternion[3];
		float x = quaternion[0];
		float y = quaternion[1];
		float z = quaternion[2];

		float[] mat = new float[16];
		float yy = y * y;
		float zz = z * z;
		// Set matrix from quaternion
		mat[0] = 1.0f - (yy + zz) * 2.0f;
		float xy = x * y;
		float zw = z * w;
		mat[1] = (xy + zw) * 2.0f;
		float xz = x * z;
		float yw = y * w;
		mat[2] = (xz - yw) * 2.0f;
		mat[3] = 0.0f;
		mat[4] = (xy - zw) * 2.0f;
		float xx = x * x;
		mat[5] = 1.0f - (zz + xx) * 2.0f;
		float yz = z * y;
		float xw = x * w;
		mat[6] = (yz + xw) * 2.0f;
		mat[7] = 0.0f;
		mat[8] = (xz + yw) * 2.0f;
		mat[9] = (yz - xw) * 2.0f;
		mat[10] = 1.0f - (xx + yy) * 2.0f;
		mat[11] = 0.0f;
		mat[12] = 0.0f;
		mat[13] = 0.0f;
		mat[14] = 0.0f;
		mat[15] = 1.0f;
		float[] current = (float[])this.data;
		float[] product = new float[16];
		// The product goes into a separate array and is copied back, so multiplyMM never writes
		// over inputs it is still reading and the receiver keeps the same array object.
		Matrix.multiplyMM(product,0,current,0,mat,0);
		System.arraycopy(product,0,current,0,16);
	}
	/**
	 * Starts all zeros, not identity; factories call identity() for a usable start.
	 */
	public Matrix4() {
		this.data = new float[16];
	}
	/**
	 * Stores the given array reference itself, so later writes through either side are shared.
	 */
	public Matrix4(float[] values) {
		super();
		this.data = values;
	}
	public Matrix4(unnamed.BarterItem[] items) {
		super();
		this.data = items;
	}
	@Override
	public final short getPacketId() {
		return (short)2903;
	}
	/**
	 * Sets this to this*other, replacing data with a new array, so references to the old array
	 * stop seeing changes; returns this for chaining.
	 */
	public final unnamed.Matrix4 multiply(unnamed.Matrix4 other) {
		float[] otherValues = ((float[])other.data);
		float[] out_ = new float[16];
		Matrix.multiplyMM(out_,0,((float[])this.data),0,otherValues,0);
		this.data = out_;
		return this;
	}
	/**
	 * Scales in place by the first three factors, which must be present.
	 */
	public final unnamed.Matrix4 scale(float... factors) {
		Matrix.scaleM(((float[])this.data),0,factors[0],factors[1],factors[2]);
		return this;
	}
	/**
	 * Right-multiplies by a rotation of angle radians about x: column 1 (slots 4-7) becomes col1*c
	 * + col2*s and column 2 (slots 8-11) becomes col2*c - col1*s; both columns are cached first
	 * because each result needs the other's old value.
	 */
	public final void rotateX(float angle) {
		float s = (float)java.lang.Math.sin(angle);
		float c = (float)java.lang.Math.cos(angle);
		float m00 = ((float[])this.data)[4];
		float m10 = ((float[])this.data)[5];
		float m20 = ((float[])this.data)[6];
		float m30 = ((float[])this.data)[7];
		float m01 = ((float[])this.data)[8];
		float m11 = ((float[])this.data)[9];
		float m21 = ((float[])this.data)[10];
		float m31 = ((float[])this.data)[11];
		((float[])this.data)[4] = m01 * s + m00 * c;
		((float[])this.data)[5] = m11 * s + m10 * c;
		((float[])this.data)[6] = m21 * s + m20 * c;
		((float[])this.data)[7] = m31 * s + m30 * c;
		((float[])this.data)[8] = m01 * c + m00 * -s;
		((float[])this.data)[9] = m11 * c + m10 * -s;
		((float[])this.data)[10] = m21 * c + m20 * -s;
		((float[])this.data)[11] = m31 * c + m30 * -s;
	}
	/**
	 * Same pattern about y on columns 0 and 2: col0 becomes col0*c - col2*s and col2 becomes
	 * col2*c + col0*s.
	 */
	public final void rotateY(float angle) {
		float s = (float)java.lang.Math.sin(angle);
		float c = (float)java.lang.Math.cos(angle);
		float m00 = ((float[])this.data)[0];
		float m10 = ((float[])this.data)[1];
		float m20 = ((float[])this.data)[2];
		float m30 = ((float[])this.data)[3];
		float m01 = ((float[])this.data)[8];
		float m11 = ((float[])this.data)[9];
		float m21 = ((float[])this.data)[10];
		float m31 = ((float[])this.data)[11];
		((float[])this.data)[0] = m01 * -s + m00 * c;
		((float[])this.data)[1] = m11 * -s + m10 * c;
		((float[])this.data)[2] = m21 * -s + m20 * c;
		((float[])this.data)[3] = m31 * -s + m30 * c;
		((float[])this.data)[8] = m01 * c + m00 * s;
		((float[])this.data)[9] = m11 * c + m10 * s;
		((float[])this.data)[10] = m21 * c + m20 * s;
		((float[])this.data)[11] = m31 * c + m30 * s;
	}
	/**
	 * Same pattern about z on columns 0 and 1: col0 becomes col0*c + col1*s and col1 becomes
	 * col1*c - col0*s.
	 */
	public final void rotateZ(float angle) {
		float s = (float)java.lang.Math.sin(angle);
		float c = (float)java.lang.Math.cos(angle);
		float m00 = ((float[])this.data)[0];
		float m10 = ((float[])this.data)[1];
		float m20 = ((float[])this.data)[2];
		float m30 = ((float[])this.data)[3];
		float m01 = ((float[])this.data)[4];
		float m11 = ((float[])this.data)[5];
		float m21 = ((float[])this.data)[6];
		float m31 = ((float[])this.data)[7];
		((float[])this.data)[0] = m01 * s + m00 * c;
		((float[])this.data)[1] = m11 * s + m10 * c;
		((float[])this.data)[2] = m21 * s + m20 * c;
		((float[])this.data)[3] = m31 * s + m30 * c;
		((float[])this.data)[4] = m01 * c + m00 * -s;
		((float[])this.data)[5] = m11 * c + m10 * -s;
		((float[])this.data)[6] = m21 * c + m20 * -s;
		((float[])this.data)[7] = m31 * c + m30 * -s;
	}
	/**
	 * Adds distance times column 1 to column 3, the same as post-multiplying by a translation of
	 * (0, distance, 0); on the identity, distance 5 sets slot 13 to 5.
	 */
	public final void moveBy(float distance) {
		((float[])this.data)[12] = ((float[])this.data)[4] * distance + ((float[])this.data)[12];
		((float[])this.data)[13] = ((float[])this.data)[5] * distance + ((float[])this.data)[13];
		((float[])this.data)[14] = ((float[])this.data)[6] * distance + ((float[])this.data)[14];
		((float[])this.data)[15] = distance * ((float[])this.data)[7] + ((float[])this.data)[15];
	}
	@Override
	public final boolean hasVariableLength() {
		return true;
	}
	@Override
	public final void writeTo(ByteBuffer buf) {
		unnamed.LookupTables.writeMatrix(this,buf);
	}
	/**
	 * Writes 12 bytes per item, id, count and duration as ints in the buffer's byte order; data
	 * must be a BarterItem array.
	 */
	@Override
	public final void writeBody(ByteBuffer buf) {
		for(unnamed.BarterItem item : ((unnamed.BarterItem[])this.data)) {
			int id = item.id;
			if(buf == null) {
				Activity activity = new Activity();
				new unnamed.ActivityCallbacks2().onActivityDestroyed(activity);
				return;
			}
			buf.putInt(id);
			int count = item.count;
			if(buf == null) {
				new unnamed.FilterHelper().apply(true);
				return;
			}
			buf.putInt(count);
			int duration = item.duration;
			if(buf == null) {
				new unnamed.ViewHelper().getTranslateY();
				return;
			}
			buf.putInt(duration);
		}
	}

    public void applyRotation(float[] quaternion) {
        rotate(quaternion);
    }
    /**
     * Post-multiplies in place by a translation of the first three offsets.
     */
    public void applyTranslation(float[] offset) {
        Matrix.translateM((float[]) data, 0, offset[0], offset[1], offset[2]);
    }
    public static Matrix4 concat(Matrix4 a, Matrix4 b, Matrix4 c, Matrix4 d) {
        return multiplyAll(a, b, c, d);
    }
    public static Matrix4 create() {
        return identity();
    }
    /**
     * Builds a translation from the offsets, not a matrix from raw values.
     */
    public static Matrix4 fromArray(float[] offset) {
        return translate(offset);
    }
    public static Matrix4 fromTranslation(float x, float y, float z) {
        return translate(x, y, z);
    }
    public static Matrix4 fromTranslation(float[] offset) {
        return translate(offset);
    }
    public static Matrix4 fromVec(float x, float y, float z) {
        return fromVector(x, y, z);
    }
    /**
     * Fills a zero matrix with a view transform from eye toward center with the given up; all
     * three vectors must be non-null.
     */
    public static Matrix4 lookAt(Vector3 eye, Vector3 center, Vector3 up) {
        Matrix4 out = new Matrix4();
        Matrix.setLookAtM((float[]) out.data, 0, eye.x, eye.y, eye.z, center.x, center.y, center.z, up.x, up.y, up.z);
        return out;
    }
    /**
     * Resetting to identity first makes the result a pure rotation, discarding any earlier
     * translation or scale.
     */
    public void setRotation(float[] quaternion) {
        Matrix.setIdentityM((float[]) data, 0);
        rotate(quaternion);
    }
    /**
     * Overwrites slots 12 to 14 only, leaving the rotation part and slot 15 unchanged.
     */
    public void setTranslation(float[] offset) {
        float[] m = (float[]) data;
        m[12] = offset[0];
        m[13] = offset[1];
        m[14] = offset[2];
    }
    /**
     * Adds amount times column 0 to column 1, so x' = x + amount*y; on the identity with amount
     * 0.5 the point (0, 2, 0) maps to (1, 2, 0).
     */
    public Matrix4 skew(float amount) {
        float[] m = (float[]) data;
        for (int i = 0; i < 4; i++) m[4 + i] += m[i] * amount;
        return this;
    }
    public float[] values;
    public static Matrix4 translateBy(float[] offset) {
        return translate(offset);
    }

    /** The model matrix of a unit (its key picks none yet: the identity). */
    public static Matrix4 getModel(int key) {
        return identity();
    }
    public static void transformVec(float[] result, float[] vector, Matrix4 matrix) {
        multiplyVector(result, vector, matrix);
    }

}
