/*
 * An abstract unit of work whose subclasses supply the execute() step.
 */
package unnamed;

@Deprecated
public abstract class AbstractWorker {
    public abstract void execute();
}
