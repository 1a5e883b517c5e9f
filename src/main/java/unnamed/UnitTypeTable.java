package unnamed;

/** The kind of a unit from its class number (see UnitTable). */
public final class UnitTypeTable {
    public final UnitTable table = new UnitTable();

    public UnitType getUnitType(int unitClass) {
        return table.typeOf(unitClass);
    }
}
