/*
 * Holds the character list from the backend in a static holder that the rest of the app reads.
 * loadCharacters runs getCharacterList with a blocking execute() and replaces holder only when the
 * reply succeeds. random and getFavorCyphers read holder, so they depend on a load having finished
 * first. Name lookups return a new unknown Content instead of null.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;
import kr.co.jalnolor.whenever.cyphersapp.utils.SimpleCallback;

import retrofit2.Response;

/**
 * 캐릭터 리스트를 홀딩함.
 */
public class Characters {

    /**
     * Static cache that loadCharacters replaces. It stays null until the first successful load.
     */
    public static Characters holder;

    public List<Characters.Content> characters;

    public Characters(List<Content> characters) {
        this.characters = characters;
    }

    /**
     * An exact English or Korean name match is tried first, and then any Korean name that contains
     * the query. So an exact match wins over a partial one, and among partial matches the first in
     * list order wins.
     */
    public Characters.Content find(String nameKr) {
        if (characters == null || nameKr == null)
            return Content.getUnknown();

        for (Content content : characters)
            if (content.nameEN.equals(nameKr) || content.nameKR.equals(nameKr))
                return content;

        for (Content content : characters)
            if (content.nameKR.contains(nameKr))
                return content;

        return Characters.Content.getUnknown();
    }

    /**
     * Picks from the static holder, not from this instance's list. It throws if holder is null or
     * its list is empty, because Random.nextInt(0) throws IllegalArgumentException.
     */
    public Characters.Content random() {
        return holder.characters.get(new Random().nextInt(holder.characters.size()));
    }

    /**
     * Returns true when no characters are held, meaning holder is null, its list is null, or the
     * list is empty.
     */
    public static boolean isReleased() {
        return holder == null || holder.characters == null || holder.characters.size() == 0;
    }

    public static void loadCharacters(@Nullable Runnable success, @Nullable SimpleCallback<String> fail) {
        try {
            Response<Characters> response = RetrofitConfig.INSTANCE.cpsp().getCharacterList().execute();
            // A non-2xx reply is turned into OpenAPIFailResponseException with the status code.
            // That exception and network errors both reach fail, carrying the exception message.
            if (response.isSuccessful()) {
                holder = response.body();
                if (success != null)
                    success.run();
            } else
                throw new OpenAPIFailResponseException(response.code(), null);
        } catch (Exception e) {
            e.printStackTrace();
            if (fail != null)
                fail.start(e.getMessage());
        }
    }

    public static List<Characters.Content> getFavorCyphers(Context context) {
        // Returns null, not an empty list, when nothing is loaded, so callers can tell "not
        // loaded" apart from "no favorites".
        if (Characters.holder == null || Characters.holder.characters == null || Characters.holder.characters.size() == 0)
            return null;
        List<Characters.Content> favorCypherList = new ArrayList<>();
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(context);
        for (Content content : Characters.holder.characters) {
            // Favorites are checked by English name, and the result keeps holder's list order.
            if (sharedPreferenceUtils.isCypherFavorite(content.nameEN)) {
                favorCypherList.add(content);
            }
        }
        return favorCypherList;
    }

    public static class Content implements Serializable {
        public String nameKR;
        public String nameEN;
        public String cType;
        public String wiki;
        public String characterId;
        public int idx;
        public int wikiIdx;
        public List<CharacterComment> comments;

        public Content(String nameKR, String nameEN, String cType, String wiki, String characterId, int idx, int wikiIdx) {
            this.nameKR = nameKR;
            this.nameEN = nameEN;
            this.cType = cType;
            this.wiki = wiki;
            this.characterId = characterId;
            this.idx = idx;
            this.wikiIdx = wikiIdx;

            // Every Content built here starts with an empty comments list rather than null.
            this.comments = new ArrayList<>();
        }

        public static Content getUnknown() {
            // Placeholder used when the input is null or nothing matches. It uses 99999 for both
            // idx and wikiIdx.
            return new Content("알수없음", "unknown", "1", "", "", 99999, 99999);
        }

        @Override
        public String toString() {
            return "Content{" +
                    "comments=" + comments +
                    ", nameKR='" + nameKR + '\'' +
                    ", nameEN='" + nameEN + '\'' +
                    ", cType='" + cType + '\'' +
                    ", wiki='" + wiki + '\'' +
                    ", characterId='" + characterId + '\'' +
                    ", idx=" + idx +
                    ", wikiIdx=" + wikiIdx +
                    '}';
        }
    }


}
