/*
 * Keeps a favourite flag for each character in SharedPreferenceUtils, keyed by the character's
 * nameEN. The favourite list is built by filtering Characters.holder.characters against those
 * flags. One instance is created on the first getInst call, and it keeps the context from that
 * first call.
 */
package kr.co.jalnolor.whenever.cyphersapp.entity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

public class FavorCyphers {
    private static FavorCyphers inst;
    private final Context context;
    private FavorCyphers(Context context) {
        this.context = context;
    }
    public static FavorCyphers getInst(Context context) {
        if(inst == null) {
            inst = new FavorCyphers(context);
        }
        return inst;
    }
    public List<Characters.Content> getFavors() {
        List<Characters.Content> favors = new ArrayList<>();
        // When Characters.isReleased() returns true, the holder list is not read and an empty list
        // is returned.
        if(Characters.isReleased()) {
            return favors;
        }
        for(Characters.Content c : Characters.holder.characters) {
            // The result keeps the order of the holder's list.
            if(SharedPreferenceUtils.getInstance(context).isCypherFavorite(c.nameEN)){
                favors.add(c);
            }
        }
        return favors;
    }
    public boolean isFavor(Characters.Content c) {
        return SharedPreferenceUtils.getInstance(context).isCypherFavorite(c.nameEN);
    }
    public void addFavor(Characters.Content c) {
        SharedPreferenceUtils.getInstance(context).setCypherFavorite(c.nameEN, true);
    }
    public void removeFavor(Characters.Content c) {
        SharedPreferenceUtils.getInstance(context).setCypherFavorite(c.nameEN, false);
    }
}
