package unnamed;

import java.util.HashSet;

/**
 * Set of members with two counters.
 */
public final class PartyMembers {
	public int count;
	public int limit;
	/** The unit id of the room's owner. */
	public int sceneId;
	public HashSet<MemberName> members = new HashSet<MemberName>();
}
