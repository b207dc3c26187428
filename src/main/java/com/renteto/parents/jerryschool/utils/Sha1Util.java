/*
 * Computes the SHA-1 digest of a string and returns it as 40 lowercase hex characters, or an empty
 * string if the algorithm is unavailable.
 */
package com.renteto.parents.jerryschool.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** 
 * SHA1摘要
 */
public class Sha1Util {
    /**
     * SHA-1(安全哈希算法)
     * SHA（Secure Hash Algorithm）
     */
    public static String sha1(String input){

        // The input's bytes come from the platform's default charset, so non-ASCII text can hash
        // differently under different defaults; a null input throws.
        try {
            //创建一个提供SHA1算法的对象
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
             //使用指定的字节数组更新摘要
            messageDigest.update(input.getBytes());
             //通过执行诸如填充之类的最终操作完成哈希计算
            byte[] output = messageDigest.digest();
            StringBuffer hexadecimal = new StringBuffer();
            for (int i = 0 ; i < output.length; i++) {
                String hex = Integer.toHexString(0xff & output[i]);
                // Pads one-digit bytes: 0x0a gives "a" and is written as "0a".
                if(hex.length() < 2){
                    hexadecimal.append(0);
                }
                hexadecimal.append(hex);
            }
            return  hexadecimal.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get an empty string rather than an exception when SHA-1 is missing.
            return "";
        }

    }

}
