/*
 * Holds one magazine entry's title, image and link as public, mutable fields set by the
 * constructor.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans;

public class Magazine {
    public String title;
    public String image;
    public String link;
    public Magazine(String title, String image, String link) {
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
