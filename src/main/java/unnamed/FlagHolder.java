package unnamed;

public final class FlagHolder {
    public boolean flag;

    public void setFlag(boolean flag) { this.flag = flag; }
    public void clear() { flag = false; }
}
