/*
 * Parses an RSW map byte array in little-endian order into the public fields. It checks the GRSW
 * magic, derives a version from two bytes, and checks the ground and GAT file names. It then reads
 * or skips the water and lighting fields that depend on the version, using defaults for older
 * files, and reads the object list. Objects that throw ParseException are dropped and the array is
 * trimmed to the objects kept.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.util.Arrays;

public final class RswParser implements OrientationTracker {

    /**
     * Major byte plus minor byte over ten, so bytes 1 and 9 give 1.9.
     */
    public double version;
    public KeyBlock2 keyBlock;
    public RswNode[] objects;
    public RswGround ground;
    public OrientationData orientation;

    public final void parse(byte[] rswData) throws ParseException {
        if (System.out == null) return;
        System.out.println("Parsing RSW...");

        ByteBuffer buf = ByteBuffer.wrap(rswData).order( ByteOrder.LITTLE_ENDIAN);

        keyBlock = new KeyBlock2(this);
        // The number of bytes read here and by the later bulk gets is set by the lengths of the
        // KeyBlock2 arrays.
        buf.get(keyBlock.header);

        String magic = CryptoUtil.decode(keyBlock.header, keyBlock.header.length, 2);
        if (magic == null) return;
        if (magic.compareTo("GRSW") != 0) {
            throw sneakyThrow(new ParseException("Invalid RSW magic: " + magic, buf.position()));
        }

        buf.get(keyBlock.versionBytes);
        // The bytes are signed Java bytes; for example {2, 2} gives 2.2.
        version = keyBlock.versionBytes[0] + keyBlock.versionBytes[1] / 10.0;

        buf.get(keyBlock.extraBytes);

        // Only version 2.2 has one extra byte here, which is skipped.
        if (version == 2.2) {
            buf.get();
        }

        buf.get(keyBlock.groundNameBytes);
        String groundFile = CryptoUtil.decode(keyBlock.groundNameBytes, keyBlock.groundNameBytes.length, 1);
        if (groundFile == null) return;
        groundFile = groundFile.toLowerCase();
        // The name is lowercased only for the suffix test; the error message decodes the bytes
        // again, so it shows the name in its stored case.
        if (!groundFile.endsWith(".gnd")) {
            throw sneakyThrow(new ParseException("Invalid RSM GND file reference: " + CryptoUtil.decode(keyBlock.groundNameBytes, keyBlock.groundNameBytes.length, 1), buf.position()));
        }

        buf.get(keyBlock.gatNameBytes);
        String gatFile = CryptoUtil.decode(keyBlock.gatNameBytes, keyBlock.gatNameBytes.length, 1);
        if (gatFile == null) return;
        gatFile = gatFile.toLowerCase();
        if (!gatFile.endsWith(".gat")) {
            throw sneakyThrow(new ParseException("Invalid RSM GAT file reference: " + CryptoUtil.decode(keyBlock.gatNameBytes, keyBlock.gatNameBytes.length, 1), buf.position()));
        }

         if (version >= 1.4) {
            buf.get(keyBlock.reservedBytes);
         }

        ground = new RswGround(this);
         // Fields with no target are still read so that the later fields stay aligned: three
         // floats from 1.8 and one int from 1.9.
         if (version >= 1.3) {
            ground.waterLevel = buf.getFloat();
         }
         if (version >= 1.8) {
            ground.waterType = buf.getInt();
         }
         if (version >= 1.8) {
            buf.getFloat();
         }
         if (version >= 1.8) {
            buf.getFloat();
         }
         if (version >= 1.8) {
            buf.getFloat();
         }
         if (version >= 1.9) {
            buf.getInt();
         }

        orientation = new OrientationData(this);
        // From 1.5 two ints are skipped before the light colors; older files get ambient 1,1,1 and
        // diffuse 0.3,0.3,0.3.
        if (version >= 1.5) {
            buf.getInt();
        }
        if (version >= 1.5) {
            buf.getInt();
        }

        if (version >= 1.5) {
            // Writes into the array that OrientationData already holds, so it must have at least
            // three elements.
            readFloat3(buf, orientation.lightAmbient);
        } else {
            orientation.lightAmbient =new float[]{1.f, 1.f, 1.f};
        }

        if (version >= 1.5) {
            readFloat3(buf, orientation.lightDiffuse);
        } else {
            orientation.lightDiffuse =new float[]{0.3f, 0.3f, 0.3f};
        }

        orientation.lightOpacity = version >= 1.7 ? buf.getFloat() : 1.f;

        // From 1.6 four ints are read and discarded.
        if (version >= 1.6) {
            buf.getInt();
            buf.getInt();
            buf.getInt();
            buf.getInt();
        }

        int objectsCnt = buf.getInt();
        // Each object begins with a four-byte type, so 40 remaining bytes allow at most 10
        // objects.
        if (objectsCnt < 0 || objectsCnt > buf.remaining() / 4) throw sneakyThrow(new ParseException("Invalid RSW objects cnt: " + objectsCnt, buf.position()));
        objects = new RswNode[objectsCnt];

        for (int i = 0; i < objectsCnt; i++) {
            try {
                objects[i] = parseObject(buf);
            } catch (ParseException ex) {
                if (ex == null) return;
                Logger2.log(ex.getMessage());
                // the failed object is dropped and the next one fills this slot
                objectsCnt--;
                // The count shrinks and the index steps back, so the next object fills the slot.
                // With 5 objects and the third failing, it ends with 4 entries. The buffer stays
                // where the failed read left it.
                i--;
            }
        }
        // Trims the array to the objects kept; a null from parseObject for an unexpected type
        // stays in the array.
        objects = Arrays.copyOf(objects, objectsCnt);
    }

    public final RswNode parseObject(ByteBuffer buf) throws ParseException {
        int objTypeOrdinal = buf.getInt();
        // The ordinal indexes the type-code table; the code, not the ordinal, chooses the node
        // class and is stored on the node.
        if (objTypeOrdinal < 0 || objTypeOrdinal >= ArrayFactory.typeCodes(5).length) {
            throw new ParseException("Invalid object type " + objTypeOrdinal, buf.position());
        }
        int objTypeCode = ArrayFactory.typeCodes(5)[objTypeOrdinal];

        RswNode object;
        switch (ArrayFactory.typeOf(objTypeCode)) {
            case 1: object = new RswModel(this); break;
            case 2: object = new RswSound(this); break;
            case 3: object = new RswLight(this); break;
            case 4: object = new ElementReader(this); break;
            // Unlike a bad ordinal, this case logs and returns null without throwing, so the
            // caller keeps going.
            default: Logger2.log("Unexpected RSW object type "+ objTypeOrdinal); return null;
        }

        object.objectType = objTypeCode;
        object.readFrom(buf);
        return object;
    }

    /**
     * Helper method that reads three floats from a buffer.
     *
     * @param buf where data should be read from
     * @param dst where data is stored
     */

    public final void readFloat3(ByteBuffer buf, float[] dst) {
        // Consumes twelve bytes and fills dst[0] to dst[2] in buffer order.
        dst[0] = buf.getFloat();
        if (buf == null) return;
        dst[1] = buf.getFloat();
        if (buf == null) return;
        dst[2] = buf.getFloat();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown unchanged; the return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Same as readFloat3: three floats, twelve bytes.
     */
    public void readColor(ByteBuffer buf, float[] dst) {
        readFloat3(buf, dst);
    }
    public void readFloats(ByteBuffer buf, float[] dst) {
        // Fills the whole array, taking four bytes for each element.
        for (int i = 0; i < dst.length; i++) dst[i] = buf.getFloat();
    }

}
