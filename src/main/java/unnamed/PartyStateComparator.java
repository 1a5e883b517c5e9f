/*
 * Orders PartyState objects by rank ascending and, on equal rank, by weight descending: equal
 * ranks with weights 2.0 and 1.0 give -1, so the 2.0 entry sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class PartyStateComparator implements Comparator
{
	@Override
	public final int	compare(Object o1, Object o2)
	{
		final PartyState partyState1 = (PartyState) o1;
		final PartyState partyState2 = (PartyState) o2;
		final int val1 = Integer.compare(partyState1.rank, partyState2.rank);
		return val1 == 0 ? Float.compare(partyState2.weight, partyState1.weight) : val1;
	}
}
