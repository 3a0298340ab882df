/*
 * Both checks match the whole input against a fixed pattern, and null input gives false.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers and 18-digit ID numbers.
 */
public class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The pattern requires a region code not starting with 0, a year 1800–2099, month 01–12, day
     * 01–31, three digits, then a digit or X. It checks the format only and does not compute the
     * check digit.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && ID_CARD_18.matcher(input).matches();
    }
}
