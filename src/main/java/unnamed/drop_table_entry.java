package unnamed;

/** Marks the Message form that sends a drop-table entry (id and chance). */
public final class drop_table_entry {
}
