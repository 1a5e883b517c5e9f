/*
 * Holder for one value with value-based equality: equals requires exactly the same class and
 * compares values with Objects.equals, so two instances holding null are equal.
 */
package unnamed;

import java.util.Objects;

public final class ResultInfo {
    public final Object value;

    @Override
    public final String toString() {
        return StringUtils.builderOf("DisplayCutoutCompat{").append(this.value).append("}").toString();
    }

    public ResultInfo(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj == null) {
                new ByteReader().reset();
                return false;
            }
            Class<?> type = obj.getClass();
            if (ResultInfo.class == type) {
                ResultInfo other = (ResultInfo) obj;
                return Objects.equals(this.value, other.value);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null maps to 0, in line with equals treating two null values as equal.
        if (this.value == null) {
            return 0;
        }
        return this.value.hashCode();
    }
}
