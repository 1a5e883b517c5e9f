package unnamed;

/** Kind of a unit on the map; the ordinals are what the views switch on. */
public enum UnitType {
    NONE, PC, MOB, NPC, HOM, MER, ITEM, SKILL, PET, UNKNOWN, ELEM
}
