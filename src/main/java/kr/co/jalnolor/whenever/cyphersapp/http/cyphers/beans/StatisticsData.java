/*
 * Plain value holding a character's English and Korean names with one percentage, filled by both
 * convert methods.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans;

public class StatisticsData {

    public String nameEN;
    public String nameKR;
    public double percent;

    public StatisticsData(String nameEN, String nameKR, double percent) {
        this.nameEN = nameEN;
        this.nameKR = nameKR;
        this.percent = percent;
    }
}
