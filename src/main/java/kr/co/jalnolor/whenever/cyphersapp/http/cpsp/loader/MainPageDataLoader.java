/*
 * Fetches one JSON document from the URL in the cyphersapp.news.url system property, or from a
 * default when it is unset. It then fills the home page fragment's event pager, news list, today
 * list and magazine pager from four arrays in that document. The network read happens on the
 * calling thread, while parsing and the fragment setters run together on the UI thread.
 * successLoading is called only after all four sections succeed. Any exception on either side ends
 * in failLoading with the exception's text.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader;

import java.util.ArrayList;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.Event;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.Magazine;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.News;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.TodayCyphers;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.HomepageInfoFragment;
import kr.co.jalnolor.whenever.cyphersapp.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainPageDataLoader extends Loader {

    private HomepageInfoFragment homepageInfoFragment;

    public MainPageDataLoader(HomepageInfoFragment homepageInfoFragment) {
        this.homepageInfoFragment = homepageInfoFragment;
    }

    @Override public void startLoading() {
        try {
            JSONObject json = JsonUtil.readJsonFromUrl(System.getProperty("cyphersapp.news.url", "https://proxy.newsfeed.example/news/"));
            // All four sections are parsed inside this block, so a missing key or field in any one
            // of them fails the whole page rather than showing part of it.
            homepageInfoFragment.getActivity().runOnUiThread(() -> {
                try {
                    homepageInfoFragment.setEventPager(getEvents(json));
                    homepageInfoFragment.setNewsList(getNewsList(json));
                    homepageInfoFragment.setTodayList(getTodayCyphers(json));
                    homepageInfoFragment.setMagazinePager(getMagazine(json));
                    homepageInfoFragment.successLoading();
                } catch (Exception e) {
                    homepageInfoFragment.failLoading(e.toString());
                }
            });
        } catch (Exception e) {
            // Reached for read or JSON errors before the UI step; here failLoading is called on
            // the loading thread, not through runOnUiThread.
            e.printStackTrace();
            homepageInfoFragment.failLoading(e.toString());
        }
    }

    private ArrayList<Event> getEvents(JSONObject json) throws Exception {
        ArrayList<Event> events = new ArrayList<Event>();
        JSONArray array = JsonUtil.extractArrayData(json, "PLAYNET_MT_CONTENT");
        for(int i = 0; i<array.length(); i++) {
            String link = array.getJSONObject(i).getString("image");
            if (!link.contains("http"))
                link = "http:"+link;
            // The event link is treated as a path and appended to a fixed site origin; the title
            // is passed last.
            events.add(new Event(link, "http://cyphers.nexon.com"
                    +array.getJSONObject(i).getString("link"), array.getJSONObject(i).getString("title")));
        }
        return events;
    }

    /**
     * Each entry's link is appended to the site's base path, and its boardName becomes the News
     * type, which the News constructor relabels.
     */
    private ArrayList<News> getNewsList(JSONObject json) throws Exception {
        ArrayList<News> newsList = new ArrayList<>();
        JSONArray array = JsonUtil.extractArrayData(json, "NEWS_CONTENT");
        for(int i = 0; i<array.length(); i++) {
            newsList.add(new News(
                    array.getJSONObject(i).getString("title"),
                    "http://cyphers.nexon.com/cyphers/"+array.getJSONObject(i).getString("link"),
                    array.getJSONObject(i).getString("boardName")
            ));
        }
        return newsList;
    }

    /**
     * Same shape as getNewsList, but TodayCyphers reformats the title and maps its own set of
     * board codes.
     */
    private ArrayList<TodayCyphers> getTodayCyphers(JSONObject json) throws Exception {
        ArrayList<TodayCyphers> todayCyphersList = new ArrayList<>();
        JSONArray array = JsonUtil.extractArrayData(json, "TODAY_CONTENT");
        for(int i = 0; i<array.length(); i++) {
            todayCyphersList.add(new TodayCyphers(
                    array.getJSONObject(i).getString("title"),
                    "http://cyphers.nexon.com/cyphers/"+array.getJSONObject(i).getString("link"),
                    array.getJSONObject(i).getString("boardName")
            ));
        }
        return todayCyphersList;
    }

    /**
     * Unlike the other sections, the image value is passed through unchanged and only the link
     * gets the base path. The constructor order here is title, image, link.
     */
    private ArrayList<Magazine> getMagazine(JSONObject json) throws Exception {
        ArrayList<Magazine> magazines = new ArrayList<>();
        JSONArray array = JsonUtil.extractArrayData(json, "MGZS_CONTENT");
        for(int i = 0; i<array.length(); i++) {
            magazines.add(new Magazine(
                    array.getJSONObject(i).getString("title"),
                    array.getJSONObject(i).getString("image"),
                    "http://cyphers.nexon.com/cyphers/"+array.getJSONObject(i).getString("link")
            ));
        }
        return magazines;
    }
}
