/*
 * Pairs a nickname with a player id as a mutable data class with value equality.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans

data class PlayerId(var nickname: String,
                    var playerId: String) {

}
