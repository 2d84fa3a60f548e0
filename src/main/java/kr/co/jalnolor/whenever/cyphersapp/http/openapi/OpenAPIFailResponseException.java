/*
 * An exception that carries an HTTP status code and an optional name, with a message built from
 * Open_Response's Korean code descriptions.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi;

public class OpenAPIFailResponseException extends Exception {

    private int responseCode;
    private String name;

    public OpenAPIFailResponseException(int responseCode, String name) {
        // With no name the message is just the description. Code 404 with name "x" gives "x (존재하지
        // 않는 리소스)".
        super(name==null?String.format("%s",Open_Response.getErrorCodeInfo(responseCode))
                :String.format("%s (%s)",name,Open_Response.getErrorCodeInfo(responseCode)
        ));
        this.responseCode = responseCode;
        this.name=name;
    }

}
