/*
 * Holds the processor count reported by the runtime, read once at class load.
 */
package unnamed;

public final class CpuInfo {
    public static final int PROCESSORS = Runtime.getRuntime().availableProcessors();
}
