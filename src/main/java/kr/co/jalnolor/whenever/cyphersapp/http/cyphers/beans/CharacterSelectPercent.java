/*
 * Holds per-character selection rows and turns them into StatisticsData, using siegeTotalRate as
 * the percent. A null list yields an empty list rather than null.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans;

import java.util.ArrayList;
import java.util.List;

public class CharacterSelectPercent {

    public List<Data> searchList;
    public String searchTxt;

    public List<StatisticsData> convert() {
        List<StatisticsData> list = new ArrayList<>();
        if (searchList != null) {
            for (Data data : searchList) {
                list.add(new StatisticsData(data.chEName, data.chName, data.siegeTotalRate));
            }
        }
        return list;
    }

    /**
     * Inner non-static row type whose fields are read only by convert.
     */
    public class Data {
        double siegeTotalRate;
        String chEName;
        String chName;
    }
}
