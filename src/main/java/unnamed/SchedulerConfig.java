/*
 * Reads the kotlinx.coroutines.scheduler property once, when the class loads, and fixes
 * schedulerEnabled for the process.
 */
package unnamed;

public final class SchedulerConfig {

    public static final boolean schedulerEnabled;

    static {
        var v = ByteUtils.getProperty("kotlinx.coroutines.scheduler");
        // A missing property means the scheduler is enabled.
        var enabled = true;
        if (v != null) {
            // Matching is exact and case-sensitive: "on" or an empty string enables the scheduler
            // and "off" disables it. Anything else, such as "ON", throws, which during static
            // initialisation surfaces as ExceptionInInitializerError.
            switch (v) {
                case "on":
                case "":
                    enabled = true;
                    break;
                case "off":
                    enabled = false;
                    break;
                default:
                    throw new IllegalStateException(
                            new StringBuilder("System property 'kotlinx.coroutines.scheduler' has unrecognized value '")
                                    .append(v)
                                    .append("'")
                                    .toString());
            }
        }
        schedulerEnabled = enabled;
    }
}
