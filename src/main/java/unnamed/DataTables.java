package unnamed;

/** The game's lookup tables: unit kinds, message texts, items. */
public final class DataTables {
    public UnitTypeTable unitTypes = new UnitTypeTable();
    public UnitLookup unitTable = new UnitLookup();
    public MessageTableLoader messages;
    public StateIconRegistry stateIcons;
    public SpellNameTable spellNames = new SpellNameTable();
}
