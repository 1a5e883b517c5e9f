package unnamed;

public interface Startable extends KeyedNode {
	/**
	 * BEGIN is set through a static method call rather than a literal.
	 */
	int BEGIN = initBegin();

	static int initBegin() {
		return 0;
	}
}
