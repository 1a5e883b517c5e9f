package unnamed;

/** A skill picked from a list the server offered, as OutgoingPacket2 sends it: (id, 25) the auto-cast pick, (id) a skill pick. */
public final class SkillRequest extends BasePacket2 {
    public SkillRequest(short skillId) {
        packetId = 0x443;
        buffer.putInt(PacketIds.MESSAGE);
        buffer.putShort(skillId);
    }

    public SkillRequest(int skillId, int type) {
        packetId = 0x1CE;
        buffer.putInt(skillId);
    }
}
