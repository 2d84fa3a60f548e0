/*
 * Builds a display item from a raw title, link and board type. Line breaks become newlines, tags
 * are stripped, and the codes "notice" and "update" are replaced with labels; any other type is
 * kept.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans;

public class News {
    public String title;
    public String link;
    public String type;
    public News(String title, String link, String type) {
        String noticeTitle = title.contains("<br>") ? title.replace("<br>","\n") : title;

        // The non-greedy patterns remove each tag on its own, e.g. "A<br><b>B</b>" becomes "A\nB".
        title = noticeTitle.replaceAll("<.*?>","").replaceAll("</.*?>","");
        if(type.equals("notice")) {
            type = "공지사항";
        } else if(type.equals("update")) {
            type = "업데이트";
        }
        this.title = title;
        this.link = link;
        this.type = type;
    }

}
