package unnamed;

import java.util.HashMap;

/** A handler of the handler table whose packet is not known; keeps the image names told by id. */
public final class ImageLoader extends UnknownPacketHandler {
    public static final HashMap<Integer, String> names = new HashMap<>();

    public static void put(int id, String name) {
        names.put(id, name);
    }
}
