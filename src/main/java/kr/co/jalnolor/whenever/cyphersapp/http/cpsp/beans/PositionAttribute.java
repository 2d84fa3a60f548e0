/*
 * Holds the position attribute list and the shared position numbering. Full or short Korean
 * position names map to 1–4, with 0 as the default, and those numbers map to drawable icons and
 * display text. getPositionNumber, getPositionIcon and getPositionText must use the same numbers,
 * because AnalyzedPositionAttr and Attribute depend on them.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class PositionAttribute {
    public List<Attribute> attribute;

    /**
     * Keeps attributes whose positionText matches exactly, in server order. The attribute list
     * must be loaded first, or the loop throws.
     */
    public List<Attribute> getCategorizedAttributes(String positionText) {
        List<PositionAttribute.Attribute> categorizedList = new ArrayList<>();
        for (PositionAttribute.Attribute attr : attribute) {
            if (attr.positionText.equals(positionText))
                categorizedList.add(attr);
        }
        return categorizedList;
    }

    public static int getPositionNumber(String text) {
        // Any unknown text, including an empty string, maps to 0. A null text throws
        // NullPointerException from the switch.
        switch (text) {
            case "원딜":
            case "원거리딜러":
                return 2;
            case "근딜":
            case "근거리딜러":
                return 1;
            case "서포터":
            case "서폿":
                return 4;
            case "탱커":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * 0 maps to the app icon, and any number outside 0–4 returns 0, which Android does not treat
     * as a valid resource id.
     */
    public static int getPositionIcon(int positionNumber) {
        switch (positionNumber) {
            case 1:
                return R.drawable.assassin;
            case 2:
                return R.drawable.ad;
            case 3:
                return R.drawable.tanker;
            case 4:
                return R.drawable.supporter;
            case 0:
                return R.drawable.app_icon;
            default:
                return 0;
        }
    }

    /**
     * Any number outside 0–4 gives "?".
     */
    public static String getPositionText(int positionNumber) {
        switch (positionNumber) {
            case 1:
                return "근거리딜러";
            case 2:
                return "원거리딜러";
            case 3:
                return "탱커";
            case 4:
                return "서포터";
            case 0:
                return "공용";
            default:
                return "?";
        }
    }

    public class Attribute {
        public String code;
        public String explain;
        public int idx;
        public String name;
        public int position;
        public String positionShortText;
        public String positionText;

        /**
         * Uses the numeric position field directly, whereas AnalyzedPositionAttr converts a text
         * label.
         */
        public int getPositionIcon() {
            return PositionAttribute.getPositionIcon(position);
        }


    }
}
