/*
 * Holds one post as Gson reads it; body and category may be null.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans

class Post(val body: String?,
            val category: String?,
            val createDate: String,
            val title: String,
            val idx: Int,
            val viewCount: Int) {
}
