/*
 * Builds a display item from a community post by reformatting its title and replacing known board
 * codes with labels. Unknown codes pass through unchanged.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans;

public class TodayCyphers {
    public String title;
    public String link;
    public String type;
    public TodayCyphers(String title, String link, String type) {
        // Every colon is replaced and ")" is always appended, e.g. "Title:user" becomes "Title
        // (작성자- user)". Without a colon, "Title" becomes "Title)".
        title = title.replace(":", " (작성자- ") + ")";
        if(type.equals("fan")) {
            type = "팬아트";
        } else if(type.equals("tip")) {
            type = "공략";
        } else if(type.equals("cartoon")) {
            type = "카툰";
        } else if(type.equals("video")) {
            type = "영상";
        } else if(type.equals("person")) {
            type = "인물";
        } else if(type.equals("fanfic")) {
            type = "팬픽";
        } else if(type.equals("cook")) {
            type = "요리";
        } else if(type.equals("make")) {
            type = "제작";
        } else if(type.equals("attk")) {
            type = "공략";
        } else if(type.equals("etc")) {
            type = "기타";
        }
        this.title = title;
        this.link = link;
        this.type = type;
    }
}
