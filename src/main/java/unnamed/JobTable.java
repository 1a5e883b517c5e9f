package unnamed;

import java.util.HashMap;

/** Jobs by number with their sprite names; spriteMode 1 prefers the alternative sprite names. */
public final class JobTable {
    public final HashMap<Integer, JobEntry> jobsById = new HashMap<>();
    /** Jobs that show as another job (mounts, costumes). */
    public final HashMap<Integer, Integer> aliases = new HashMap<>();
    public int spriteMode;

    public int resolveJob(int job) {
        Integer alias = aliases.get(job);
        return alias != null ? alias : job;
    }

    public int lookup(int job) {
        return resolveJob(job);
    }
    /** Reads data\jobnametable.txt: per job its number and the name it goes by ("#" after each; "//" comments). */
    public void read(AssetReader assets) {
        byte[] data = assets.readAsset("data\\jobnametable.txt");
        String[] tokens = CryptoUtil.split(CryptoUtil.decode(data, data.length, 3), true, "#");
        for (int i = 0; i < tokens.length - 1; i += 2) {
            JobEntry entry = new JobEntry();
            entry.spriteName = tokens[i + 1];
            jobsById.put(Integer.parseInt(tokens[i]), entry);
        }
    }
    /** Job names by job number (shield sprite folders use them). */
    public String[] jobNames = new String[0];
}
