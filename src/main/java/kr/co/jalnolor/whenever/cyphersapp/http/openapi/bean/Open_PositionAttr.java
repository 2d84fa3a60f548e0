/*
 * Serializable holder pairing a position attribute's id and name with its explanation text and the
 * name of the position it belongs to.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;

public class Open_PositionAttr implements Serializable {
    public String attributeId;
    public String attributeName;
    public String explain;
    public String positionName;

    public Open_PositionAttr(String attributeId, String attributeName, String explain, String positionName) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.explain = explain;
        this.positionName = positionName;
    }
}
