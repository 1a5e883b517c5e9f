/*
 * Decoder over a single byte array, set up with one buffer and a table of 256 nodes.
 */
package unnamed;

public final class ByteStreamDecoder extends BaseDecoder {

    public ByteStreamDecoder(byte[] data) {
        this.count = 1;
        this.buffers = new DecoderBuffer[1];
        this.buffers[0] = new DecoderBuffer();
        this.buffers[0].data = data;
        this.buffers[0].bitCount = 24;
        this.buffers[0].bitLimit = 24;
        this.nodes = new DecoderNode[256];

        // Fills every slot of the 256-entry table, so no node is null once construction finishes.
        int i = 0;
        while (true) {
            DecoderNode[] nodes = this.nodes;
            if (i >= nodes.length) {
                return;
            }
            nodes[i] = new DecoderNode();
            i++;
        }
    }
}
