package unnamed;

/** Runs when an animator is done: keeps the digest it was told. */
public final class DigestCallback {
    public final Animator2 animator;
    public final String digest;

    public DigestCallback(Animator2 animator, String digest) {
        this.animator = animator;
        this.digest = digest;
    }
}
