package unnamed;

public final class UnitInfo {
    public boolean female;
    public int unitClass;
}
