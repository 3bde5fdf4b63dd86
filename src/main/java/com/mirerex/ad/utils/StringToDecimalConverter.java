/*
 * Turns configuration codes, in which the letters a to j stand for the digits 0 to 9, into numbers
 * and uses them to scale bid prices. The two extractDecimal methods cut out the text between the
 * first two dots of a code and map its letters to digits. They read the rest as a percentage and
 * multiply or divide a parsed amount by it. biddingFailurePrice and getSucuressPrice read a
 * coefficient and random bounds from a slot config through processString and processInt. Those two
 * share preProcessInput and replaceChars, and each pricing method falls back to a given price when
 * the config is missing or unreadable.
 */
package com.mirerex.ad.utils;

import android.util.Log;

import com.mirerex.ad.bean.AdConfigResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class StringToDecimalConverter {
    // 定义映射关系
    private static final String LETTERString = "abcdefghij";

    /**
     * The same a-to-j mapping as one-character strings, searched with indexOf(String.valueOf(c))
     * by both extractDecimal methods.
     */
    private static final List<String> LETTERS = Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j");

    /**
     * 将整数转换为字符串
     *
     * @param value1 input
     * @return 转换后的字符串
     */
    public static String extractDecimalFromString(int value1) {
        int value = value1;
        // Both branches give the same text, so -1 becomes "-1" like any other value.
        if (value == -1) {
            return -1 + "";
        }
        return value + "";
    }

    /**
     * 从字符串中解码出百分比，并按该百分比换算数值
     *
     * @param input 包含小数的输入字符串
     * @return 换算后的整数结果
     */
    public static String extractDecimalFromString(String value1, String input) {
        // value1 is tried as an int, then as a double truncated toward zero ("12.9" gives 12).
        // Unparsable text becomes -1, so it returns "-1" before input is checked, and a real
        // amount of -1 returns "-1" the same way.
        int value = 0;
        try {
            value = Integer.parseInt(value1);
        } catch (Exception e) {
            try {
                value = (int) Double.parseDouble(value1);
            } catch (Exception e2) {
                value = -1;
            }

        }
        if (value == -1) {
            return -1 + "";
        }
        // A null or dot-free code throws here, outside the try, so this message is not rewrapped.
        if (input == null || !input.contains(".")) {
            throw new IllegalArgumentException("输入字符串必须包含点号");
        }

        try {
            // 处理空字符串边界情况
            if (input.isEmpty()) return -1 + "";

            // 定位两个点号的位置
            int firstDot = input.indexOf(".");
            if (firstDot == -1) return -1 + "";

            int secondDot = input.indexOf(".", firstDot + 1);
            // A code with only one dot returns "-1" instead of throwing.
            if (secondDot == -1) return -1 + "";


                // 去掉两个点号之间的部分（保留第一个点号）
                String middlePart = input.substring(0, firstDot + 1) + input.substring(secondDot + 1);

                // 转换技术字符为对应数字
                StringBuilder convertedNum = new StringBuilder();
                // Example: code "bf.xx.c" becomes "bf.c" and then "15.2", so with value1 "200" the
                // percentage is 0.152 and the result is round(30.4) = 30.
                for (int i = 0; i < middlePart.length(); i++) {
                    char c = middlePart.charAt(i);
                    if (c == '.') {
                        convertedNum.append(c);
                    } else {
                        String chars = String.valueOf(c);
                        int index = LETTERS.indexOf(chars);
                        if (index != -1) {
                            convertedNum.append(index);
                        } else {
                            // 非技术字符直接保留原字符
                            convertedNum.append(c);
                        }
                    }
                }

                // 解析为小数并计算结果
                double percentage = Double.parseDouble(convertedNum.toString()) / 100.0;
                // Math.round rounds halves up to a long, which is then narrowed to int.
                int result = (int) Math.round(value * percentage);

                return result + "";

        } catch (Exception e) {
            // Any failure, such as parseDouble meeting a letter outside a to j, is rethrown as
            // IllegalArgumentException carrying the original message.
            throw new IllegalArgumentException("处理输入字符串时发生错误: " + e.getMessage());
        }
    }


    /**
     * Picks the price to report after a lost bid. winprice is kept unless priceInt raised by the
     * upLimit coefficient would exceed it, in which case priceInt is raised by a random percent
     * between the fval and sval of the weighted item for type. Entries are written into the
     * caller's log map, so log must be non-null once the config checks pass.
     */
    public static int biddingFailurePrice(int winprice, int priceInt, AdConfigResult.SlotObj slotObj, String type, HashMap<Object, Object> log) {
        Log.e("biddingFailurePrice", "winprice " + winprice + " priceInt " + priceInt);
        // A missing slot, upLimit, weighted map or entry for type returns winprice without
        // touching log.
        if (slotObj == null || slotObj.getUpLimit() == null || slotObj.getWeighted() == null || !slotObj.getWeighted().containsKey(type) || slotObj.getWeighted().get(type) == null) {
            return winprice;
        }
        String upLimit = slotObj.getUpLimit();
        if (upLimit == null || !upLimit.contains(".")) {
            return winprice;
        }
        // These defaults are written before the priceInt check, so a -1 price still leaves eFactor
        // 1 and ceval winprice in log.
        log.put("eFactor", 1);
        log.put("ceval", winprice);
        log.put("upLimit", upLimit);
        if(priceInt==-1){
            return winprice;
        }

        try {
            //系数
            Double aDouble = processString(upLimit);

            // processString returns 0 for any code it cannot read, so an unreadable upLimit also
            // ends here with winprice.
            if (aDouble.doubleValue() == 0 || aDouble.doubleValue() == 0.0) {
                return winprice;
            }
            double aDouble1 = Double.parseDouble(aDouble.toString());
            // Example: priceInt 100, coefficient 0.2 and winprice 110 give round(120) = 120, which
            // beats 110, so the random uplift is used; with winprice 130 the method returns 130.
            int prices = (int) Math.round(priceInt * (1 + aDouble1));
            if (prices <= winprice) {
                log.put("eFactor", 1);
                log.put("ceval", winprice);
                return winprice;
            }
            AdConfigResult.WeightedItem weighted1 = slotObj.getWeighted().get(type);
            int fval = processInt(weighted1.getFval());
            int sval = processInt(weighted1.getSval());


            //获取最大值和最小值
            int min = Math.min(fval, sval);
            int max = Math.max(fval, sval);
            //上浮系数
            ThreadLocalRandom random = ThreadLocalRandom.current();
            // nextInt's upper bound is exclusive, so max+1 makes both ends possible: fval 5 and
            // sval 15 give 0.05 to 0.15. If both bounds decode to 0, the uplift is 0 and priceInt
            // itself is returned.
            double randomValue = random.nextInt(min, max+1) / 100D;//获取随机数

            int upprice = (int) Math.round(priceInt * (randomValue + 1.0));
            // The key here is "EFactor" with a capital E, separate from "eFactor" written earlier,
            // so both keys end up in log.
            log.put("EFactor", aDouble1);
            log.put("ceval", upprice);
            return upprice;


        } catch (Exception e) {
            // Any exception resets ceval to winprice and falls through to return winprice, while
            // keys already written stay in log.
            log.put("ceval", winprice);
        }
        return winprice;
    }

    /**
     * 从字符串中解码出百分比，并用该百分比反推数值
     *
     * @param input 包含小数的输入字符串
     * @return 换算后的整数结果
     */
    public static String extractDecimalFrom(String value1, String input) {
        // Parses value1 and the code exactly as extractDecimalFromString does, but divides by the
        // percentage: value1 "30" with code "bf.xx.c" (0.152) gives round(197.37) = 197.
        int value = 0;
        try {
            value = Integer.parseInt(value1);
        } catch (Exception e) {
            try {
                value = (int) Double.parseDouble(value1);
            } catch (Exception e2) {
                value = -1;
            }

        }
        if (value == -1) {
            return -1 + "";
        }

        if (input == null || !input.contains(".")) {
            throw new IllegalArgumentException("输入字符串必须包含点号");
        }

        try {
            // 处理空字符串边界情况
            if (input.isEmpty()) return -1 + "";

            // 定位两个点号的位置
            int firstDot = input.indexOf(".");
            if (firstDot == -1) return -1 + "";

            int secondDot = input.indexOf(".", firstDot + 1);
            if (secondDot == -1) return -1 + "";


            // 去掉两个点号之间的部分（保留第一个点号）
            String middlePart = input.substring(0, firstDot + 1) + input.substring(secondDot + 1);

            // 转换技术字符为对应数字
            StringBuilder convertedNum = new StringBuilder();
            for (int i = 0; i < middlePart.length(); i++) {
                char c = middlePart.charAt(i);
                if (c == '.') {
                    convertedNum.append(c);
                } else {
                    String chars = String.valueOf(c);
                    int index = LETTERS.indexOf(chars);
                    if (index != -1) {
                        convertedNum.append(index);
                    } else {
                        // 非技术字符直接保留原字符
                        convertedNum.append(c);
                    }
                }
            }

            // 解析为小数并计算结果
            double percentage = Double.parseDouble(convertedNum.toString()) / 100.0;
            int result = (int) Math.round(value / percentage);

            return result + "";

        } catch (Exception e) {
            throw new IllegalArgumentException("处理输入字符串时发生错误: " + e.getMessage());
        }
    }

    /**
     * 按下降系数计算竞赢出价：price1 * (100 - rand(fval, sval)) / 100
     * @param price1
     * @param price2
     * @param slotObj
     * @param type
     * @return
     */
    public static int getSucuressPrice(int price1, int price2, AdConfigResult.SlotObj slotObj, String type) {
        // Returns price2 unless price1 lowered by the downLimit coefficient is still above price2.
        // type is not read here, and the single downweight item supplies the bounds.
        if (slotObj == null || slotObj.getDownLimit() == null || slotObj.getDownweight() == null) {
            return price2;
        }
        String upLimit = slotObj.getDownLimit();
        if (upLimit == null || !upLimit.contains(".")) {
            return price2;
        }

        try {
            //系数
            Double aDouble = processString(upLimit);
            if (aDouble.doubleValue() == 0 || aDouble.doubleValue() == 0.0) {
                return price2;
            }
            double aDouble1 = Double.parseDouble(aDouble.toString());
            // Example: price1 200, coefficient 0.1 and price2 150 give round(180) = 180, which is
            // above 150, so a random cut applies. fval 5 and sval 20 then give prices from 190
            // down to 160.
            int prices = (int) Math.round(price1 * (1 - aDouble1));
            if (prices <= price2) {
                return price2;
            }

            AdConfigResult.WeightedItem downweight = slotObj.getDownweight();
            int fval = processInt(downweight.getFval());
            int sval = processInt(downweight.getSval());


            //获取最大值和最小值
            int min = Math.min(fval, sval);
            int max = Math.max(fval, sval);
            ThreadLocalRandom random = ThreadLocalRandom.current();
            int result = random.nextInt(min, max + 1);

            //下降系数
            int randomValue = 100 - result;//获取随机数
            // price1 * randomValue is an int product that is then divided by 100D and rounded, and
            // the result is not checked against price2 again.
            int price = (int) Math.round(price1 * randomValue / 100D);

            return price;


        } catch (Exception e) {
        }
        // Every exception falls through to here, so the fallback is always price2.
        return price2;
    }

    // 预处理输入字符串
    private static String preProcessInput(String input) {
        // Drops one leading 'a' or 'A' and keeps only the text before the first dot, so "abc.de"
        // becomes "bc". Null, empty or a lone "a" returns null.
        if (input == null || input.isEmpty()) {
            return null;
        }

        // 检查第一个字符是否是'a'或'A'
        if (input.charAt(0) == 'a' || input.charAt(0) == 'A') {
            input = input.substring(1);  // 去掉第一个字符
            if (input.isEmpty()) {
                return null;  // 只有一个字符且为'a'，返回null
            }
        }

        // 找到第一个小数点的位置
        int dotIndex = input.indexOf(".");
        // Input without a dot returns null, which processInt and processString turn into 0.
        if (dotIndex == -1) {
            return null;
        }

        // 取出小数点第一部分
        return input.substring(0, dotIndex);
    }

    // 将a-j字符替换为对应数字，其他字符丢弃
    private static String replaceChars(String input) {
        // Unlike the loop in the extractDecimal methods, characters other than a to j and the dot
        // are dropped, so "b9c" becomes "12".
        StringBuilder result = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (c == '.') {
                result.append(c);  // 小数点直接输出
            } else {
                int index = LETTERString.indexOf(c);
                if (index != -1) {
                    result.append(index);  // 如果是a-j中的字符，替换成对应的数字
                }
            }
        }
        return result.toString();
    }

    /**
     * Decodes the leading part of a code to an int: "abc.x" becomes "bc", then "12", giving 12.
     * Null, dot-free or unreadable input, including text that leaves no digits, gives 0.
     */
    public static int processInt(String input) {
        try {
            String processedWeight = preProcessInput(input);
            if (processedWeight == null) {
                return 0;
            }
            processedWeight = replaceChars(processedWeight);

            return Integer.parseInt(processedWeight);
        } catch (Exception e) {
            return 0;
        }


    }

    /**
     * Decodes like processInt but parses a double and divides by 100, so "abc.x" gives 0.12.
     * Failures give 0.0, which both pricing methods treat as no coefficient.
     */
    public static Double processString(String input) {
        try {
            String processedWeight = preProcessInput(input);
            if (processedWeight == null) {
                return 0D;
            }
            processedWeight = replaceChars(processedWeight);

            return Double.parseDouble(processedWeight) / 100D;
        } catch (Exception e) {
            return 0D;
        }

    }
}
