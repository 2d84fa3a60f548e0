/*
 * Holds a dated list of analyzed position attributes, and each Attr converts its position label
 * into PositionAttribute's 0–4 number.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.List;

public class AnalyzedPositionAttr {
    public String analyzedDate;
    public List<Attr> result;

    public class Attr {
        public int count;
        public String lv1;
        public String lv2;
        public String lv3;
        public String position;
        public float winRate;

        public int getPositionNumber() {
            return PositionAttribute.getPositionNumber(position);
        }
    }
}
