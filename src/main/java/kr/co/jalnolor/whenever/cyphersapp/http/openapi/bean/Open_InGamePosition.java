/*
 * Describes a player's in-game position, with its name, explanation and the attributes chosen
 * under it. It is Serializable so it can be stored inside cached match logs.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Open_InGamePosition implements Serializable {

    public String name;
    public String explain;
    public List<Attribute> attribute;

    private Open_InGamePosition(){}

    /**
     * Builds a new list each call, so callers can change it without touching the field. The
     * position itself goes in front as a level-0 entry with a null id. A null attribute list
     * yields just that one entry.
     */
    public List<Attribute> getAttributes(){
        List<Attribute> res=new ArrayList<>();
        if(attribute!=null) res.addAll(attribute);
        res.add(0,new Attribute(0,null,name,explain));
        return res;
    }

    /**
     * Attributes taken from the API keep their parsed level and id. Only the synthetic entry from
     * getAttributes uses level 0 and a null id.
     */
    public class Attribute implements Serializable {
        public String name;
        public String explain;
        public String id;
        public int level;

        public Attribute(int level,String id,String name,String explain){
            this.level=level;
            this.id=id;
            this.name=name;
            this.explain=explain;
        }
    }

}
