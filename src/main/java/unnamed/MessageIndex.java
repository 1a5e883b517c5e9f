package unnamed;

public final class MessageIndex {

    public String lookup(Object a0) {
        return null;
    }
}
