/*
 * Holds item details from the itemId endpoint: the owning character, season, slot, rarity and
 * explanation text, each given as a code plus a display name.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;

public class Open_ItemInfo implements Serializable {

    public String characterId;
    public String characterName;
    public String itemId;
    public String itemName;
    public String seasonCode;
    public String seasonName;
    public String slotCode;
    public String slotName;
    public String rarityCode;
    public String rarityName;
    public String explain;
    public String explainDetail;


    /**
     * No code in this class calls the private constructor, so instances come only from response
     * mapping.
     */
    private Open_ItemInfo(){}

}
