/*
 * Unchecked exception for Lua script errors with a mutable fatal flag. Constructors that take no
 * fatal argument leave it false.
 */
package unnamed;

public final class LuaScriptException extends RuntimeException
{
    public boolean fatal;
    
    public LuaScriptException(final String s) {
        this(null, s, false);
    }
    
    public LuaScriptException(final String s, final boolean fatal) {
        this(s);
        this.fatal = fatal;
    }
    
    public LuaScriptException(final Throwable t) {
        super(t);
    }
    
    /**
     * super(s) sets no cause, so a non-null cause is attached with initCause; passing null, as the
     * single-string constructor does, leaves the cause unset.
     */
    public LuaScriptException(final Throwable cause, final String s, final boolean fatal) {
        super(s);
        if (cause != null) {
            this.initCause(cause);
        }
        this.fatal = fatal;
    }
    
    public LuaScriptException(final Throwable t, final boolean fatal) {
        super(t);
        this.fatal = fatal;
    }
}
