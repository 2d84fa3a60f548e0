/*
 * Recommended items for one character. getSlotItem returns the first item whose compareSlot
 * accepts the slot name, or null when the list is null, empty or has no match.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.ItemSearchResult;

public class RcmdItems {

    public String nameEN;
    public List<ItemSearchResult> items;

    public RcmdItems(String nameEn, List<ItemSearchResult> items) {
        this.nameEN = nameEn;
        this.items = items;
    }

    public ItemSearchResult getSlotItem(String slotName) {
        if (items == null || items.size() == 0)
            return null;
        // When several items match a slot, the earlier one in the list wins.
        for (ItemSearchResult result : items) {
            if (result.compareSlot(slotName))
                return result;
        }
        return null;
    }

    @Override
    public String toString() {
        return "RcmdItems{" +
                "nameEN='" + nameEN + '\'' +
                ", items=" + items +
                '}';
    }
}
