/*
 * Shared constants: the property names handed to view animators for translation, rotation and
 * scale, and the length limits for phone numbers and verification codes.
 */
package com.syrefen.aikeyboard.base.config;

public class CConfig {


    public final static String ANIMATOR_TRANSLATION_X = "translationX";
    public final static String ANIMATOR_TRANSLATION_Y = "translationY";
    public final static String ANIMATOR_ROTATION = "rotation";
    public final static String ANIMATOR_SCALE_X = "scaleX";
    public final static String ANIMATOR_SCALE_Y = "scaleY";

    public static final int MAX_PHONE_NUMBER_LENGTH = 11; // Maximum phone number length
    public static final int MAX_VERIFY_CODE_LENGTH = 6; // Maximum verify code length

}
