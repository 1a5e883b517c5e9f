package unnamed;

public final class Vector3 {
	public float x, y, z;
	
	public Vector3() {}
	
	public Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public Vector3(Vector3 ro) {
		this.x = ro.x;
		this.y = ro.y;
		this.z = ro.z;
	}
	
	public Vector3 scale(float s) {
		this.x *= s;
		this.y *= s;
		this.z *= s;
		return this;
	}
	
	public Vector3 subtract(Vector3 other) {
		this.x -= other.x;
		this.y -= other.y;
		this.z -= other.z;
		return this;
	}
	
	public Vector3 addY(float y) {
		this.x += 0;
		this.y += y;
		this.z += 0;
		return this;
	}
	
	public Vector3 add(Vector3 other) {
		this.x += other.x;
		this.y += other.y;
		this.z += other.z;
		return this;
	}
	
	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}
	
	public ScreenPos toScreenPos() {
		return new ScreenPos(x, z);
	}
	
	public float[] toArray() {
		return new float[] {x, y, z};
	}

    public float len() {
        return length();
    }
    /** A panel's height over its unit (SlidingPanel): the height is y. */
    public void setDepth(float depth) {
        addY(depth);
    }
    /** The name caption goes that far under the feet (CaptionItemView: -5): the height is y, the map row z (gridToVector). */
    public void setZ(float z) {
        addY(z);
    }
}
