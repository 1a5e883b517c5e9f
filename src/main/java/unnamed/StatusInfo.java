package unnamed;

/** How a status effect is shown: its icon. */
public final class StatusInfo {
    public String icon;
}
