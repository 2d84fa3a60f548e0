/*
 * Wraps a nullable post list; a null list yields an empty result instead of null.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans

class PostList(val posts: List<Post>?) {
    fun getPostExceptWeb(): List<Post> {
        return posts?.filter{ it.category != "웹" }?.toList() ?: ArrayList()
    }

    fun getLimitedPostList(limit: Int): List<Post> {
        val postExceptWeb = getPostExceptWeb()
        // For example, a limit of 5 with 3 posts returns all 3. The limit must not be negative, or
        // subList throws.
        return postExceptWeb.subList(0, minOf(limit, postExceptWeb.size))
    }
}
