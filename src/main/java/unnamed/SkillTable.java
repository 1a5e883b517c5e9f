package unnamed;

import java.util.HashMap;

/** Skill descriptions by skill id. */
public final class SkillTable {
    public final HashMap<Integer, SkillInfo> entries = new HashMap<>();

    /** Reads data\skilltable.txt: one SkillTreeEntry line (name#id#prerequisites...#position) per skill ("//" comments). */
    public SkillTable(AssetReader files) {
        if (ClientMain.activity.hud.totalProgressBar != null) {
            ClientMain.activity.post(ReadingProgressTask.SKILL_DB);
        }
        byte[] bytes = files.readBytes("data\\skilltable.txt");
        if (bytes == null) {
            return;
        }
        for (String line : CryptoUtil.decode(bytes, bytes.length, 3).split("\n")) {
            if (line.trim().isEmpty() || line.trim().startsWith("//")) {
                continue;
            }
            SkillTreeEntry entry = new SkillTreeEntry(line);
            SkillInfo info = new SkillInfo();
            info.id = info.skillId = entry.id;
            info.displayName = info.iconName = entry.name;
            entries.put(entry.id, info);
            ClientMain.data.tables.spellNames.names.put((short) entry.id, entry.name);
        }
    }

    public final SkillInfo get(int id) {
        return entries.get(id);
    }
}
