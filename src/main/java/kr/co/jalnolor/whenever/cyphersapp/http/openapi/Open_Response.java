/*
 * Defines named constants for the HTTP status codes the API returns and turns a code into Korean
 * text for messages.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi;

public class Open_Response{

    /**
     * 성공
     */
    public static final int success=200;

    /**
     * 인증 실패
     */
    public static final int not_auth=401;

    /**
     * 파라미터 누락 또는 유효성 검사 실패
     */
    public static final int parameter_absent=400;

    /**
     * 해당 리소스 없음
     */
    public static final int not_found=404;

    /**
     * 사이퍼즈 OPEN API 시스템 오류
     */
    public static final int system_error=500;

    /**
     * 사이퍼즈 점검 중
     */
    public static final int system_checking=503;

    /**
     * The private constructor keeps this a holder of static members only.
     */
    private Open_Response(){}

    /**
     * The switch matches a code against the constants above. Any other code falls to default and
     * comes back as its digits, so 429 returns "429".
     */
    public static String getErrorCodeInfo(int errCode){
        String res;
        switch (errCode){
            case success:res="성공";break;
            case system_checking:res="사이퍼즈 점검중";break;
            case not_found:res="존재하지 않는 리소스";break;
            case not_auth:res="인증 실패";break;
            case system_error:res="사이퍼즈 OPEN API 시스템 오류";break;
            case parameter_absent:{
                res="파라미터 누락 또는 유효성 검사 실패";
                break;
            }
            default:res=String.valueOf(errCode);
        }
        return res;
    }

}
