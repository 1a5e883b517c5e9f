package unnamed;

import java.util.HashSet;

/**
 * Set of members with two counters.
 */
public final class PartyMembers {
	public int count;
	public int limit;
	public HashSet<MemberName> members = new HashSet<MemberName>();
}
