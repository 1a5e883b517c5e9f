/*
 * Requires implementers to supply a RequestCallback through getCallback().
 */
package unnamed;

public interface EntryHost {
    RequestCallback getCallback();
}
