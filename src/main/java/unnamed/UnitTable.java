package unnamed;

/**
 * The kind of a unit from its class number: player jobs (0-44, 4001-5999), mobs (1000-3999),
 * homunculi (6001-6099), mercenaries (6100-6999) and NPCs (the rest).
 */
public final class UnitTable {
    public UnitType typeOf(int unitClass) {
        if (unitClass >= 0 && unitClass < 45 || unitClass >= 4001 && unitClass < 6000) return UnitType.PC;
        if (unitClass >= 1000 && unitClass < 4000) return UnitType.MOB;
        if (unitClass >= 6001 && unitClass < 6100) return UnitType.HOM;
        if (unitClass >= 6100 && unitClass < 7000) return UnitType.MER;
        return UnitType.NPC;
    }

    /** The tier of a job (0 first jobs, 1 second jobs, 2 transcendent) from its number. */
    public int getTier(int job) {
        if (job >= 4001 && job < 4023) return 2;
        return job >= 7 && job < 45 ? 1 : 0;
    }

    /** Whether a job has a baby form (the ordinary jobs do). */
    public boolean hasBabyForm(int job) {
        return job >= 0 && job < 24;
    }
}
