package unnamed;

import java.util.HashMap;

/** A loader of a data table: the entries read, by id, and the one shown for unknown ids. */
public abstract class BaseLoader {
    public final HashMap<Integer, QuestInfo> quests = new HashMap<>();
    public final QuestInfo unknownQuest = new QuestInfo();
}
