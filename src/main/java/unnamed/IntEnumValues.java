package unnamed;

public final class IntEnumValues {
    public static int[] of(int count) {
        return ArrayFactory.values(count);
    }
}
