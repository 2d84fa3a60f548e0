/*
 * Holds a fixed, ordered table of 16 equipment slots, each pairing an English code with a Korean
 * label. One shared instance builds the table once. Callers get a copy of the list and use
 * Section.findItem to pick the item in a slot from a player's item list.
 */
package kr.co.jalnolor.whenever.cyphersapp.entity;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;

public class ItemSection {
    private static ItemSection inst;

    public class Section {
        public String kr;
        public String en;
        private Section(String en, String kr) {
            this.kr = kr;
            this.en = en;
        }

        /**
         * Compares against the Korean label, not the English code, and returns the first match or
         * null. items and each item's equipSlotName must be non-null.
         */
        public Open_MatchLog.Player.Item findItem(List<Open_MatchLog.Player.Item> items) {
            for(Open_MatchLog.Player.Item item : items) {
                if(item.equipSlotName.equals(kr)) {
                    return item;
                }
            }
            return null;
        }
    }

    private ArrayList<Section> sections = new ArrayList<>();

    private ItemSection() {
        sections.add(new Section("HAND", "손(공격)"));
        sections.add(new Section("HEAD", "머리(치명)"));
        sections.add(new Section("CHEST", "가슴(체력)"));
        sections.add(new Section("WAIST", "허리(회피)"));
        sections.add(new Section("LEG", "다리(방어)"));
        sections.add(new Section("FOOT", "발(이동)"));
        sections.add(new Section("ACCESSORY_1", "장신구1"));
        sections.add(new Section("ACCESSORY_2", "장신구2"));
        sections.add(new Section("ITEM_RECOVERY", "회복킷"));
        sections.add(new Section("ITEM_MOVE", "가속킷"));
        sections.add(new Section("ITEM_ATTACK", "공격킷"));
        sections.add(new Section("ITEM_DEFENSE", "방어킷"));
        sections.add(new Section("ITEM_SPECIAL", "특수킷"));
        sections.add(new Section("NECK", "목"));
        sections.add(new Section("ACCESSORY_3", "장신구3"));
        sections.add(new Section("ACCESSORY_4", "장신구4"));
    }
    public static ItemSection getInstance() {
        if(inst == null) {
            inst = new ItemSection();
        }
        return inst;
    }
    public ArrayList<Section> getSections() {
        // A new list is returned, so callers can reorder or remove entries without changing the
        // shared table. The Section objects themselves are still shared.
        return new ArrayList<>(sections);
    }
}
