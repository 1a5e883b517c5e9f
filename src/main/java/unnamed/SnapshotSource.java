/*
 * An entry host that can also produce a ResultSnapshot on request.
 */
package unnamed;

public interface SnapshotSource extends EntryHost {

  ResultSnapshot snapshot();
}
