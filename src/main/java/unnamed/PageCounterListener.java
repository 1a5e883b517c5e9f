/*
 * Keeps the character-select fragment's page counter text in step with the pager. It shows the
 * selected page as one-based "current/total".
 */
package unnamed;

import android.widget.TextView;

public final class PageCounterListener extends BasePageCallback {
    public final CharacterSelectFragment fragment;

    public PageCounterListener(CharacterSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int page, float delta, int offset) {
        // We dont need this
    }

    @Override
    public final void onPageSelected(int page) {
        TextView text = this.fragment.charactersPage;
        StringBuilder builder = new StringBuilder();
        // Pages arrive zero-based, so page 2 with an adapter of 5 items shows "3/5". The total is
        // read fresh on each selection.
        String content = builder.append(page + 1).append("/")
                .append(this.fragment.pageAdapter.getItemCount()).toString();
        text.setText(content);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // We don't really need to handle this either, do we?
    }
}
