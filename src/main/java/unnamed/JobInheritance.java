package unnamed;

import java.util.HashMap;

/** Which jobs are upper (rebirth) forms of which, and the job each job's sprites are taken from. */
public final class JobInheritance {
    public final HashMap<Integer, Integer> upperJobs = new HashMap<>();
    public final HashMap<Integer, Integer> inheritParents = new HashMap<>();
}
