/*
 * Five operation kinds with ordinals 0 to 4, FLD through RAR.
 */
package unnamed;

public enum OpCode {
   FLD,
   GRF,
   FLD_DELETE,
   GRF_DELETE,
   RAR
}
