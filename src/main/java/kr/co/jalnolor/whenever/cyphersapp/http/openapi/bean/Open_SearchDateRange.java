/*
 * Builds a search window covering the ninety days up to now, preferring the server's clock over
 * the device's. Both ends are kept as "yyyy-MM-dd HH:mm" strings, and toString shows them as days
 * joined by " ~ ".
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;

import retrofit2.Response;

public class Open_SearchDateRange implements Serializable{
    public String start;
    public String end;

    private Open_SearchDateRange(){}

    /**
     * The only way to get an instance; getNowDate makes a blocking network call, so run this off
     * the Android main thread.
     */
    public static Open_SearchDateRange getSearchDateRange(){
        Open_SearchDateRange o = new Open_SearchDateRange();
        Date nowDate = o.getNowDate();
        o.end = dateFormat.format(nowDate);
        o.start = o.getAgoDateString(nowDate, 90);
        return o;
    }

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    private String getAgoDateString(Date date, int period) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add steps back whole days across month and year boundaries, keeping the hour
        // and minute.
        calendar.add(Calendar.DATE, -period);
        return dateFormat.format(calendar.getTime());
    }

    private Date getNowDate() {
        Response<String> res = null;
        Date date = new Date();
        // A thrown exception, an unsuccessful response or an unparsable body leaves date at the
        // device's current time.
        try {
            res = RetrofitConfig.INSTANCE.cpsp().getCurrentTime().execute();
            if (res.isSuccessful()) {
                date = dateFormat.parse(res.body());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
    
    private Date strToDate(String s) {
        Date date = null;
        try {
            date = dateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public String toString() {
        // If either end fails to parse, format throws and the exception's message is returned
        // instead of the range.
        try {
            return String.format("%s ~ %s", shortDateFormat.format(strToDate(start)), shortDateFormat.format(strToDate(end)));
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }
}
