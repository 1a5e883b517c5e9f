/*
 * Contract for objects that hand out a Shape through getShape.
 */
package unnamed;

public interface ShapeProvider {
	Shape getShape();
}
