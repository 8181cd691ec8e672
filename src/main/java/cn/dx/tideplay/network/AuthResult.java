package cn.dx.tideplay.network;

import java.util.Map;

/**
 * Result of an Alipay authorisation, read from the map the auth call returns. Its "result" is
 * "k=v&k=v"; result_code is taken from it.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;

    /**
     * @param removeQuotes true when the values in "result" are quoted (k="v") and the quotes are
     *                     to be dropped
     */
    public AuthResult(Map<String, String> rawResult, boolean removeQuotes) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        for (String pair : result == null ? new String[0] : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeQuotes && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    /**
     * "9000" = done.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * "200" = authorised.
     */
    public String getResultCode() {
        return resultCode;
    }
}
