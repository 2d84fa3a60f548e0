/*
 * Base class for responses that can carry a server msg. CharacterStatistics extends it.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

public class CpspErrorMsg {
    public String msg;
}
