/*
 * Handles a click on an item in the shop's selected list (listSelected) and moves that item back
 * into the full list (listAll). The clicked position indexes the right adapter's items, not the
 * left list. A matching left entry is looked up, the shop totals are reduced, the left entry's
 * count is restored, and the right list is rebuilt without the clicked item. If no left entry
 * matches, nothing changes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

public final class PartyMemberClickListener implements AdapterView.OnItemClickListener {
    public final NpcShopActivity shop;

    public PartyMemberClickListener(NpcShopActivity shop) {
        this.shop = shop;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long originalValue) {
        if (this.shop.textView1 == null) {
            new VectorGroup().setTranslateY(7.0E-45F);
        } else {
            GameActivity activity = (GameActivity) this.shop.textView1.getContext();
            if (this.shop.listAll == null) {
                new VectorGroup().setPivotX(Float.intBitsToFloat(0xfffffffb));
            } else {
                ItemAdapter leftAdapter = (ItemAdapter) this.shop.listAll.getAdapter();
                if (this.shop.listSelected == null) {
                    new PendingState().reset();
                } else {
                    ItemAdapter rightAdapter = (ItemAdapter) this.shop.listSelected.getAdapter();
                    // Only the right adapter is read by position, so position must be a valid
                    // index into its items array.
                    ShopItemHolder selected = rightAdapter.items[position];
                    ShopItemHolder match = null;
                    ShopItemHolder[] leftItems = leftAdapter.items;

                    // A left candidate qualifies only if either count is at most zero and sameAs
                    // holds. The first qualifying candidate is kept. A later one replaces it only
                    // when its position equals the selected item's position.
                    for (ShopItemHolder candidate : leftItems) {
                        if (selected.entry == null) {
                            new EventTracker().flush();
                            return;
                        }

                        if ((selected.entry.count <= 0) || candidate.entry.count <= 0) {
                            if (candidate.entry == null) {
                                new VectorGroup().getRotation();
                                return;
                            }

                            if (candidate.entry.sameAs(selected.entry) && (match == null || candidate.position == selected.position)) {
                                match = candidate;
                            }
                        }
                    }

                    if (match == null) {
                        int limit = selected.entry.count;
                    } else {
                        // The totals drop by unit values times the quantity. For example, to = 50
                        // and count = 3 lower totalPrice by 150. totalCount drops by from times
                        // the same count.
                        this.shop.totalPrice = this.shop.totalPrice - selected.to * selected.entry.count;
                        this.shop.totalCount -= selected.from * selected.entry.count;
                        if (this.shop == null) {
                            Activity lifecycleActivity = new Activity();
                            new LifecycleTracker().onActivityStopped(lifecycleActivity);
                        } else {
                            this.shop.updateLabels();
                            // A left entry whose count is -1 is not restocked or rebound. In every
                            // other case its count grows by the returned quantity and its row view
                            // is refreshed.
                            if (match.entry.count != -1) {
                                EntryWrapper target = match.entry;
                                target.count += selected.entry.count;
                                RelativeLayout rowLayout = match.root;
                                if (match == null) {
                                    new ConfigDrawable().getChangingConfigurations();
                                    return;
                                }

                                match.bind(rowLayout);
                            }

                            ShopItemHolder[] rightItems = rightAdapter.items;
                            // Removing the only item clears the right list's adapter instead of
                            // building an empty array.
                            if (rightItems.length == 1) {
                                ListView right = this.shop.listSelected;
                                if (right == null) {
                                    byte[] bytes = new byte[2];
                                    new ByteSink().write(bytes);
                                } else {
                                    right.setAdapter(null);
                                }
                            } else {
                                // The adapter's own array is changed in place, then its non-null
                                // slots are copied in order into an array one shorter. For
                                // example, [A, B, C] with position 1 becomes [A, C].
                                rightItems[position] = null;
                                ShopItemHolder[] remaining = new ShopItemHolder[rightAdapter.items.length - 1];
                                int idx = 0;

                                for (int k = 0; k < rightAdapter.items.length; ++k) {
                                    if (rightAdapter.items[k] != null) {
                                        remaining[idx++] = rightAdapter.items[k];
                                    }
                                }

                                ListView right = this.shop.listSelected;
                                ItemAdapter newAdapter = new ItemAdapter(remaining);
                                if (right == null) {
                                    new CacheCleaner().clean();
                                } else {
                                    right.setAdapter(newAdapter);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
