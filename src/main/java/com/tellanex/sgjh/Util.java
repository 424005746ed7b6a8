/*
 * Computes the MD5 digest of a string as lowercase hex.
 */
package com.tellanex.sgjh;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util
{
  // MD5 of the string's UTF-8 bytes as 32 lowercase hex digits
  public static String md5(String str)
  {
    try
    {
      byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder();
      for (byte b : digest)
      {
        // %02x prints a byte as its unsigned value, so -1 becomes "ff" and the 16 digest bytes
        // give 32 characters.
        sb.append(String.format("%02x", b));
      }
      return sb.toString();
    }
    catch (NoSuchAlgorithmException e)
    {
      // Every Java platform is required to provide MD5, so this unchecked rethrow is not expected
      // to happen.
      throw new IllegalStateException(e);
    }
  }
}
