/*
 * Holds item search results for one equipment slot. Its helpers read the condition part of the
 * search text, match the slot name and pick the first result.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans;

import java.util.List;
import java.util.StringTokenizer;

public class ItemSearchResult {

    public List<SearchResult> searchList;
    public String searchTxt;
    public String slotName;

    //검색결과 조건
    public String getSearchCondition() {
        // Returns the text before the first comma, e.g. "A,B" gives "A". If searchTxt has no
        // tokens (empty or only commas), nextToken throws and the raw text is returned. A null
        // searchTxt makes the tokenizer constructor throw, so null comes back.
        try {
            return new StringTokenizer(searchTxt, ",", false).nextToken();
        } catch (Exception e) {
            return searchTxt;
        }
    }

    public boolean compareSlot(String slotName) {
        // Checks this.slotName first, so a missing slot name gives false; a null argument also
        // gives false.
        return this.slotName != null && this.slotName.equals(slotName);
    }

    public SearchResult getMostItem() {
        // Treats the first entry as the top item, so the result depends on the list's order.
        // Returns null when the list is null or empty.
        return (searchList == null || searchList.size() == 0) ? null : searchList.get(0);
    }

    @Override public String toString() {
        return "ItemSearchResult{" +
                "searchList=" + searchList +
                ", searchTxt='" + searchTxt + '\'' +
                ", slotName='" + slotName + '\'' +
                '}';
    }

    public class SearchResult {

        public Integer chType;
        public String itemName;
        public String icoName;
        public String rarity;
        public String tooltip;
        public Integer equipPartCnt;
        public Float eqPartsRate;

        @Override public String toString() {
            return "SearchResult{" +
                    "chType=" + chType +
                    ", itemName='" + itemName + '\'' +
                    ", icoName='" + icoName + '\'' +
                    ", rarity='" + rarity + '\'' +
                    ", tooltip='" + tooltip + '\'' +
                    ", equipPartCnt=" + equipPartCnt +
                    ", eqPartsRate=" + eqPartsRate +
                    '}';
        }
    }
}
