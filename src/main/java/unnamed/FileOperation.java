/*
 * Turns an id, a type string and a file name into an OpCode and a file name without its marker.
 */
package unnamed;

import java.util.Objects;

public final class FileOperation {
   public OpCode opType;
   public int id;
   public String fileName;

   /**
    * The type is matched without regard to case. For example, ("fld", "maps/a.RAR") gives RAR,
    * ("FLD", "x*") gives FLD_DELETE, and ("grf", "data*") gives GRF_DELETE with fileName "data".
    */
   public FileOperation(int id, String type, String name) {
      this.id = id;
      // A trailing '*' marks a delete operation.
      boolean deletes = name.endsWith("*");
      String upperType = type.toUpperCase();
      OpCode op;
      if (upperType.equals("FLD")) {
         // The .rar check runs before the star check, but a name ending in "*" cannot also end in
         // ".rar", so "a.rar*" becomes FLD_DELETE.
         if (name.toLowerCase().endsWith(".rar")) {
            op = OpCode.RAR;
         } else if (deletes) {
            op = OpCode.FLD_DELETE;
         } else {
            op = OpCode.FLD;
         }
      } else if (upperType.equals("GRF")) {
         if (deletes) {
            op = OpCode.GRF_DELETE;
         } else {
            op = OpCode.GRF;
         }
      } else {
         op = null;
      }

      this.opType = op;
      if (op == null) {
         // Any type other than FLD or GRF throws, and opType has already been set to null by then.
         throw new LuaScriptException("Unknown operation type: " + type + " " + name);
      }

      this.fileName = name;
      // Only one trailing star is removed, so "a**" becomes "a*".
      if (name.endsWith("*")) {
         String trimmed = this.fileName;
         this.fileName = trimmed.substring(0, trimmed.length() - 1);
      }

      Objects.toString(this.opType);
   }

   public final String describe() {
      // Builds a text of the form "id=… type=… fn=…" from the parsed fields.
      return LookupTables.newBuilder("id=").append(this.id).append(" type=").append(this.opType).append(" fn=").append(this.fileName).toString();
   }
}
