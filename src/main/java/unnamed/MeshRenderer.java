package unnamed;

/** Holds the vertex buffers of the meshes drawn each frame. */
public class MeshRenderer {
    public Object[] buffers = new Object[0];
}
