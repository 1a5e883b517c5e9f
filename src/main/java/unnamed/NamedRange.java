package unnamed;

/** A local variable of a Lua function (its name and range are read past). */
public final class NamedRange {
}
