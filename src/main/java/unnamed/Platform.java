package unnamed;

/** Where the client runs (only the PC client is known). */
public enum Platform {
    PC
}
