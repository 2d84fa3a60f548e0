/*
 * Response body of getContributers, wrapping the contributers list.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.List;

public class ContributerWrapper {
    public List<Contributer> contributers;
}
