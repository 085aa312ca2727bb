// Stand-in for iFlytek MSC's VerifierUtil: a random number password for voiceprint verification.
package com.iflytek.cloud.util;

import java.util.Random;

public class VerifierUtil {

    private static final Random sRandom = new Random();

    public static String generateNumberPassword(int length) {
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < length; i++) {
            password.append(sRandom.nextInt(10));
        }
        return password.toString();
    }
}
