package unnamed;

/** A part of a confirm message: a text of fixed length. */
public final class ConfirmPart {
    public final String text;

    public ConfirmPart(String text) {
        this.text = text;
    }
}
