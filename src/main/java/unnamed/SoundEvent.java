package unnamed;

public final class SoundEvent {
    public long interval;
    public String name;
    public long time;
}
