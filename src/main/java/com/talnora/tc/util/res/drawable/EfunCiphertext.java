/*
 * Masks phone numbers and email addresses for display, keeping a few leading and trailing
 * characters and replacing the rest with asterisks.
 */
package com.talnora.tc.util.res.drawable;

/** 手机与邮箱加密 */
public class EfunCiphertext {

  /**
   * 手机号码加密
   * 
   * @param phone 手机号码
   * @return 加密后手机号码
   */
  public static String cipherPhone(String phone) {
    String numberFirst = "";
    String numberEnd = "";
    String number = phone;

    // A prefix up to the first '-' is dropped only when '-' is not the first character, so
    // '86-13812345678' becomes '13812345678'.
    int size = number.indexOf("-");
    if (size > 0) {
      number = number.substring(size + 1);
    }
    size = number.length();
    // Numbers of six characters or fewer come back unmasked; 7 to 9 keep three at each end, longer
    // ones keep three and four, so 11 digits give '138****5678'.
    if (size > 6) {
      numberFirst = number.substring(0, 3);
      if (size <= 9) {
        numberEnd = number.substring(size - 3, size);
        size = size - 6;
      } else {
        numberEnd = number.substring(size - 4, size);
        size = size - 7;
      }
      String middle = "";
      for (int i = 0; i < size; i++) {
        middle += "*";
      }
      number = numberFirst + middle + numberEnd;
    }
    return number;
  }

  /**
   * 电子邮箱加密
   * 
   * @param email 电子邮箱
   * @return 加密后电子邮箱
   */
  public static String cipherEmail(String email) {
    // The input must contain '@'; without it indexOf returns -1 and substring throws.
    int index = email.indexOf("@");
    String numberFirst = "";
    String numberEnd = "";
    String number = email.substring(0, index);
    numberEnd = email.substring(index, email.length());
    int size = number.length();
    // Local parts of up to four characters keep two ('abc' gives 'ab*'), longer ones keep four
    // ('abcdefg' gives 'abcd***'); the domain is kept whole.
    if (size <= 4) {
      numberFirst = number.substring(0, Math.min(2, size));
      size = size - numberFirst.length();
    } else {
      numberFirst = number.substring(0, 4);
      size = size - 4;
    }
    String middle = "";
    for (int i = 0; i < size; i++) {
      middle += "*";
    }
    number = numberFirst + middle + numberEnd;
    return number;
  }

}
