/*
 * Pairs two strings; Tier uses v1 as a code and v2 as its label.
 */
package kr.co.jalnolor.whenever.cyphersapp.entity;

public class Tuple {
    public String v1;
    public String v2;

    public Tuple(String v1, String v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
