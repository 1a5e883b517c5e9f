package unnamed;

/** A skill request: to learn (raise) a skill, or (with a level) to use it on oneself. */
public final class SkillRequest extends BasePacket2 {
    public SkillRequest(short skillId) {
        packetId = 0x112;
        buffer.putShort(skillId);
    }

    public SkillRequest(int skillId, int level) {
        packetId = 0x113;
        buffer.putShort((short) level);
        buffer.putShort((short) skillId);
        buffer.putInt(ClientMain.player.id);
    }
}
