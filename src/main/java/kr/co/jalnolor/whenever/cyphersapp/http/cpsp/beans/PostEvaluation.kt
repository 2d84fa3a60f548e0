/*
 * Holds the good and bad vote counts for one post.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans

class PostEvaluation(val good: Int, val bad: Int) {
}
