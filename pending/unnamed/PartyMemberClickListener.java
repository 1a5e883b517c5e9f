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
        if (this.shop.headerView == null) {
            new VectorGroup().setTranslateY(7.0E-45F);
        } else {
            GameActivity activity = (GameActivity) this.shop.headerView.getContext();
            if (this.shop.leftList == null) {
                new VectorGroup().setPivotX(Float.intBitsToFloat(0xfffffffb));
            } else {
                ItemAdapter leftAdapter = (ItemAdapter) this.shop.leftList.getAdapter();
                if (this.shop.rightList == null) {
                    new PendingState().reset();
                } else {
                    ItemAdapter rightAdapter = (ItemAdapter) this.shop.rightList.getAdapter();
                    ShopItemHolder selected = rightAdapter.items[position];
                    ShopItemHolder match = null;
                    ShopItemHolder[] leftItems = leftAdapter.items;

                    for (ShopItemHolder candidate : leftItems) {
                        if (selected.target == null) {
                            new EventTracker().flush();
                            return;
                        }

                        if (selected.target.isEmpty() || candidate.target.count <= 0) {
                            if (candidate.target == null) {
                                new VectorGroup().getRotation();
                                return;
                            }

                            if (candidate.target.matches(selected.target) && (match == null || candidate.groupId == selected.groupId)) {
                                match = candidate;
                            }
                        }
                    }

                    if (match == null) {
                        int limit = selected.target.limit;
                    } else {
                        this.shop.gold = this.shop.gold - selected.unitPrice * selected.target.count;
                        this.shop.coins -= selected.sellPrice * selected.target.count;
                        if (this.shop == null) {
                            Activity lifecycleActivity = new Activity();
                            new LifecycleTracker().onActivityStopped(lifecycleActivity);
                        } else {
                            this.shop.refresh();
                            if (match.target.count != -1) {
                                EntryWrapper target = match.target;
                                target.count += selected.target.count;
                                RelativeLayout rowLayout = match.rowLayout;
                                if (match == null) {
                                    new ConfigDrawable().getChangingConfigurations();
                                    return;
                                }

                                match.bind(rowLayout);
                            }

                            ShopItemHolder[] rightItems = rightAdapter.items;
                            if (rightItems.length == 1) {
                                ListView right = this.shop.rightList;
                                if (right == null) {
                                    byte[] bytes = new byte[2];
                                    new ByteSink().write(bytes);
                                } else {
                                    right.setAdapter(null);
                                }
                            } else {
                                rightItems[position] = null;
                                ShopItemHolder[] remaining = new ShopItemHolder[rightAdapter.items.length - 1];
                                int idx = 0;

                                for (int k = 0; k < rightAdapter.items.length; ++k) {
                                    if (rightAdapter.items[k] != null) {
                                        remaining[idx++] = rightAdapter.items[k];
                                    }
                                }

                                ListView right = this.shop.rightList;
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
