package unnamed;

import java.util.ArrayList;

public final class SkillTreeEntry {
    public final String name;
    public final int id, position;
    public final ArrayList<Integer> prerequisites = new ArrayList<>();

    public SkillTreeEntry(String line) {
        try {
            // Line format is name#id#prerequisites...#position, with each field trimmed.
            String[] parts = line.trim().split("#");
            for (int i = 0; i < parts.length; i++) {
                parts[i] = parts[i].trim();
            }
            // With exactly two parts, id and position both come from the same field.
            if (parts.length < 2) {
                throw new IllegalArgumentException(line);
            }
            this.name = parts[0];
            this.id = Integer.parseInt(parts[1]);
            this.position = Integer.parseInt(parts[parts.length - 1]);
            for (int i = 2; i < parts.length - 1; i++) {
                try {
                    // A bad prerequisite is logged and skipped; a bad id or position rejects the
                    // whole line.
                    prerequisites.add(Integer.parseInt(parts[i]));
                } catch (NumberFormatException e2) {
                    Logger.error("error in skill tree entry string " + line + ": invalid prerec pos");
                }
            }
        } catch (NumberFormatException e1) {
            throw new IllegalArgumentException(line, e1);
        }
    }
}
