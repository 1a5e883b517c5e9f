/*
 * Pairs a Resources with a Theme as a map key: two keys are equal when both fields match by
 * equals, and the hash combines both fields.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (o == null) {
                return true;
            }

            if (ResourceKey.class == o.getClass()) {
                ResourceKey that = (ResourceKey) o;
                Resources resources = this.resources;
                Resources thatResources = that.resources;
                // A key with null resources equals only itself through the identity check above,
                // never another instance, even one that also holds null resources.
                if (resources == null) {
                    return false;
                }
                return resources.equals(thatResources) && Objects.equals(this.theme, that.theme);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
