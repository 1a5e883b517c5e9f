package unnamed;

/** A text held as it was given. */
public abstract class TextBase {
    public final String text;

    public TextBase(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
