package unnamed;

/** The guild's members, one line each. */
public final class MemberAdapter extends RowAdapter {
    public MemberAdapter() {
        for (Object member : ClientMain.world.guild.members) {
            rows.add(String.valueOf(member));
        }
    }
}
