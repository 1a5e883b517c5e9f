/*
 * Unchecked exception that carries a message; its no-argument constructor is deprecated.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {

	public AppRuntimeException(String cause) {
		super(cause);
	}
	
	@Deprecated
	public AppRuntimeException() { }
}
