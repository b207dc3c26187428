/*
 * Computes the MD5 digest of a string, encoded with the given charset or the platform default, and
 * returns it as 32 lowercase hex characters built byte by byte from HEX_DIGITS.
 */
package com.renteto.parents.jerryschool.utils.weixinpay;

import java.security.MessageDigest;

public class Md5Util {

	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4",
			"5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param b
	 *            字节数组
	 * @return 16进制字串
	 */
	private static String toHex(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHex(b[i]));
		}
		return resultSb.toString();
	}

	private static String byteToHex(byte b) {
		// A signed byte is shifted to 0..255 before being split into two hex digits; for example,
		// -1 becomes 255, which gives 15 and 15, so "ff".
		int n = b;
		if (n < 0)
			n = 256 + n;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	public static String md5(String origin, String charsetname) {
		String resultString = null;
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A null or empty charset name falls back to the platform default encoding.
			if (charsetname == null || "".equals(charsetname))
				resultString = Md5Util.toHex(md.digest(resultString.getBytes()));
			else
				resultString = Md5Util.toHex(md.digest(resultString
						.getBytes(charsetname)));
		} catch (Exception exception) {
		}
		// Any exception is swallowed, so the result is then the unhashed copy of origin, or null
		// if origin itself was null.
		return resultString;
	}

}
