/*
 * A PageListener whose onPageSelected ignores the selected page index.
 */
package unnamed;

public final class NoOpPageListener extends BasePageCallback
{
    @Override
    public final void onPageSelected(int j) {
    }
}
