/*
 * Single-method callback: run takes no arguments and returns nothing.
 */
package unnamed;

public abstract interface Action {

   public abstract void run();
}
