/*
 * Applies a sequence of integer modifiers to an evaluation result. Modifier 12 URL-encodes a
 * string value and keeps the result's cacheable flag.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import strings.StringTable;

final class ResultUtil
{
    private static EvaluationResult<Value> urlEncodeResult(final EvaluationResult<Value> evaluationResult) {
        try {
            return new EvaluationResult<Value>(ValueUtil.fromObject(urlEncode(ValueUtil.asString(evaluationResult.getValue()))), evaluationResult.isCacheable());
        }
        catch (UnsupportedEncodingException ex) {
            LogcatLogger.error(StringTable.get(2408), ex);
            return evaluationResult;
        }
    }
    
    static EvaluationResult<Value> applyModifiers(final EvaluationResult<Value> evaluationResult, final int... array) {
        EvaluationResult<Value> modifiedResult = evaluationResult;
        // Modifiers apply in order to the running result, so (r, 12, 12) encodes twice. A
        // non-string value or an unknown code is logged and skipped, which leaves the result as it
        // was.
        for (final int n : array) {
            if (!(ValueUtil.unwrap(modifiedResult.getValue()) instanceof String)) {
                LogcatLogger.error(StringTable.get(2409));
            }
            else if (n != 12) {
                LogcatLogger.error(new StringBuilder(39).append(StringTable.get(2410)).append(n).toString());
            }
            else {
                modifiedResult = urlEncodeResult(modifiedResult);
            }
        }
        return modifiedResult;
    }
    
    static String urlEncode(final String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, StringTable.get(2411)).replaceAll(StringTable.get(2412), StringTable.get(2413));
    }
}
