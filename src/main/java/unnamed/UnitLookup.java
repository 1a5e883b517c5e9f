package unnamed;

/** The kind of a unit from its class number (see UnitTable). */
public final class UnitLookup {
    public final UnitTable table = new UnitTable();

    public UnitType unitTypeOf(int unitClass) {
        return table.typeOf(unitClass);
    }
}
