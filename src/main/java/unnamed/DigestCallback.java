package unnamed;

/** The title a sign board (Animator2) shows: the shop title decoded from the packet. */
public final class DigestCallback {
    public final Animator2 animator;
    public final String digest;

    public DigestCallback(Animator2 animator, String digest) {
        this.animator = animator;
        this.digest = digest;
    }
}
