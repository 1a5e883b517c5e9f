/*
 * Reads a board packet: an int sprite id followed by 80 bytes. Unless skip is set, it turns those
 * bytes into a string, attaches it through a DigestCallback to the sprite's lazily created
 * Animator2, sets the tap action according to vending, and starts the animator. If no sprite with
 * that id is found, the packet and its arguments go to MapLoader.keep instead.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

public final class DigestPacketHandler2 extends PacketHandler {
    public byte[] data = new byte[80];
    /** A vending shop's board (0x0131): a tap asks for its goods (AnimatorRunnable, 0x0130); a buying store's asks for its list (PostRunnable, 0x0817). */
    public boolean vending;

    @Override
    public final void handle(ByteBuffer packet, int i, boolean skip, int i2) {
        packetId = 2068;
        if (packet == null) {
            new Joiner().logError();
            return;
        }
        int id = packet.getInt();
        byte[] data = this.data;
        if (packet == null) {
            new CPtr().equals(new Object());
            return;
        }
        // The bytes are read before the skip check, so a skipped packet still moves the buffer
        // past its id and data. The 80-byte array is reused, so each packet overwrites the last
        // one's bytes.
        packet.get(data);

        if (skip) {
            return;
        }

        Registry registry = ClientMain.registry;
        if (registry == null) {
            new PlaceholderView().getRotation();
            return;
        }
        BoardScreen sprite = ClientMain.mapController.find(id);

        if (sprite == null) {
            MapLoader.keep(id, this, packet, i, i2);
            return;
        }

        byte[] data2 = this.data;
        MessageDigest messageDigest = CryptoUtil.digest;
        String digest = CryptoUtil.decode(data2, data2.length, 3);
        Animator2 animator = sprite.animator;
        if (animator == null) {
            animator = new Animator2(sprite);
            sprite.animator = animator;
        }

        animator.callback = new DigestCallback(animator, digest);
        animator.owner.action = vending ? new AnimatorRunnable(animator) : new PostRunnable(new Context2(id));
        if (animator == null) {
            new DeferredTask().run();
            return;
        }
        animator.start();
    }
}
