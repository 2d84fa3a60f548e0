/*
 * Holds one event entry's image URL, link URL and title as public, mutable fields set by the
 * constructor.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans;

public class Event {
    public String imageUrl;
    public String linkUrl;
    public String title;
    public Event(String imageUrl, String linkUrl, String title) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.title = title;
    }
}
