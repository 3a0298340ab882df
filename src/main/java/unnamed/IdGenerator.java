/*
 * Returns a random UUID as 32 hex characters, with the four hyphens removed.
 */
package unnamed;

import java.util.UUID;

public class IdGenerator {

    /**
     * 生成不带连字符的UUID
     */
    public static String genId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

}
