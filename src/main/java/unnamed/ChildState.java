/*
 * Plain state holder with flags, depth, index, alpha and several ErrorHandler references. The
 * constructor sets only error, mode and active, leaving every other field at its Java default,
 * with alpha explicitly 0.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildState {
  public boolean enabled;
  public boolean expanded;
  public int depth;
  public ErrorHandler first;
  public boolean visible;
  public ArrayList<ErrorHandler> errors;
  public ErrorHandler target;
  public ErrorHandler next;
  public ErrorHandler last;
  public int index;
  public boolean checked;
  public ErrorHandler lastError;
  public ErrorHandler owner;
  public float alpha = 0.0F;
  public ErrorHandler error;
  public int mode;
  public boolean active;

  public ChildState(ErrorHandler error, int mode, boolean active) {
    this.error = error;
    this.mode = mode;
    this.active = active;
  }
}
