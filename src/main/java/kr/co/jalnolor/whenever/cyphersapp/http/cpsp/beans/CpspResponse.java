/*
 * Response holding only a msg string. It is separate from CpspErrorMsg.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

public class CpspResponse {
    public String msg;
}
