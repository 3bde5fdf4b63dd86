/*
 * Picks an auction's winner and runner-up from a map of source keys to prices.
 */
package com.mirerex.ad.utils;

import java.util.HashMap;
import java.util.Map;

public class MathUtils {
    public static final String firstvalue = "first";
    public static final String secondvalue = "second";

    /**
     * The keys of the highest and the second highest price: the winner under firstvalue and the
     * runner-up under secondvalue. An empty map gives an empty result; one price gives no
     * runner-up.
     */
    public static HashMap<Object, Object> getTopTwoKeys(HashMap<String, Integer> map) {
        HashMap<Object, Object> result = new HashMap<>();
        String first = null;
        String second = null;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            // Entries without a price are skipped, so they can never win or place.
            if (entry.getValue() == null) {
                continue;
            }
            // Example: {a:3, b:5, c:4} gives first b and second c. A price equal to the leader
            // does not replace it, so on a tie HashMap iteration order decides.
            if (first == null || entry.getValue() > map.get(first)) {
                second = first;
                first = entry.getKey();
            } else if (second == null || entry.getValue() > map.get(second)) {
                second = entry.getKey();
            }
        }
        if (first != null) {
            result.put(firstvalue, first);
        }
        if (second != null) {
            result.put(secondvalue, second);
        }
        return result;
    }
}
