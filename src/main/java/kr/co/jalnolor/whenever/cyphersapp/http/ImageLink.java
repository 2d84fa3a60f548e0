/*
 * Builds image URLs by joining one of three base URLs with a path and file name. Each base is read
 * once from a system property when the class loads, with a built-in default, so an override only
 * applies if the property is set before the class is first used. Most builders return a
 * placeholder path when the id is null or empty, rather than building a path with a missing name.
 */
package kr.co.jalnolor.whenever.cyphersapp.http;

import java.util.StringTokenizer;

public class ImageLink {

    /**
     * Private constructor, so the class only offers static helpers.
     */
    private ImageLink() {
    }

    private static final String MY_SERVER_RES_URL = System.getProperty("cyphersapp.asset.url", "http://assets.app-server.example");
    public static final String STATIC_URL = System.getProperty("cyphersapp.static.url", "http://static.cyphers.co.kr");
    private static final String IMAGE_API_URL = System.getProperty("cyphersapp.image.url", "https://img-api.neople.co.kr");

    public static String getPoster(String posterId) {
        return MY_SERVER_RES_URL + "/poster/" + posterId + ".jpg";
    }

    //통합 알파벳 썸네일 링크
    public static String getThumbnail_text(String nameEn) {
        if (nameEn == null)
            return MY_SERVER_RES_URL + "/thumbnail/text/unknown.jpg";
        return MY_SERVER_RES_URL + "/thumbnail/text/" + nameEn + ".jpg";
    }

    //통합 썸네일 링크
    public static String getThumbnail_noText(String nameEn) {
        if (nameEn == null)
            return MY_SERVER_RES_URL + "/thumbnail/none/thum_login_unknown.jpg";
        return MY_SERVER_RES_URL + "/thumbnail/none/thum_login_" + nameEn + ".jpg";
    }

    //공식 사이트 썸네일 링크
    public static String getCharacterIcon(String characterId) {
        // A null or empty id returns the nil icon from the static host rather than an API path
        // that ends in a slash.
        if (characterId == null || characterId.equals(""))
            return STATIC_URL + "/img/league/icon_nil.jpg";
        return IMAGE_API_URL + "/cy/characters/<characterId>"
                .replace("<characterId>", characterId);
    }

    //레거시 전용 아이템 아이콘 획득 url
    public static String getLegacyItemIcon(String itemId) {
        // Legacy ids use "0" rather than an empty string to mean no item, so only null or "0" gets
        // the nil icon.
        if (itemId == null || itemId.equals("0"))
            return STATIC_URL + "/img/league/icon_nil.jpg";
        return STATIC_URL + "/img/item_box/icon_thum/" + itemId + ".png";
    }

    public static String getItemIcon(String itemId) {
        if (itemId == null || itemId.equals(""))
            return STATIC_URL + "/img/league/icon_nil.jpg";
        return IMAGE_API_URL + "/cy/items/<itemId>".replace("<itemId>", itemId);
    }

    public static String getPositionIcon(String positionName) {
        String positionNameEn = "";

        // positionName must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (positionName) {
            case "원거리딜러":
                positionNameEn = "ad";
                break;
            case "근거리딜러":
                positionNameEn = "assassin";
                break;
            case "탱커":
                positionNameEn = "tanker";
                break;
            case "서포터":
                positionNameEn = "supporter";
                break;
        }

        // A name outside the four known ones is used unchanged in the path, so passing "tanker"
        // still gives /position/tanker.png.
        if (positionNameEn.equals(""))
            return MY_SERVER_RES_URL + "/position/" + positionName + ".png";
        return MY_SERVER_RES_URL + "/position/" + positionNameEn + ".png";
    }

    public static String getTierIcon(String tierName) {

        if (tierName == null) {
            tierName = "unrank";
        } else {
            tierName = tierName.toLowerCase();
        }

        // Only the first space-separated word is kept after lowercasing. For example, "Gold 3"
        // becomes "gold 3" and then "gold", giving /tier/gold.png. A null name gives
        // /tier/unrank.png.
        if (tierName.contains(" ")) {
            StringTokenizer st = new StringTokenizer(tierName, " ");
            tierName = st.nextToken();
        }

        return MY_SERVER_RES_URL + "/tier/" + tierName + ".png";
    }

    //한 글자 값은 포지션 아이콘으로, 그 외에는 api의 포지션 특성 아이콘을 이용한다.
    public static String getPositionAttributeIcon(String attributeId) {
        // attributeId must not be null. A one-character id goes through getPositionIcon, which
        // matches none of its four names and so returns /position/<id>.png.
        if (attributeId.length() == 1)
            return getPositionIcon(attributeId);

        return IMAGE_API_URL + "/cy/position-attributes/<attributeId>"
                .replace("<attributeId>", attributeId);
    }

}
