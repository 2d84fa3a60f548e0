/*
 * One contributor entry with name, category, explain, profile and link strings.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

public class Contributer {
    public String link;
    public String profile;
    public String category;
    public String explain;
    public String name;
}
