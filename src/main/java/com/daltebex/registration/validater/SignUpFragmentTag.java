/*
 * Holds fixed tags for the four sign-up fragment steps and the date patterns used to parse and
 * display dates.
 */
package com.daltebex.registration.validater;

public class SignUpFragmentTag {


    public static final String SIGN_UP_TAG_ONE            = "SignUpFragmentOne";
    public static final String SIGN_UP_TAG_TWO            = "SignUpFragmentTwo";
    public static final String SIGN_UP_TAG_THREE          = "SignUpFragmentThree";
    public static final String SIGN_UP_TAG_FOUR           = "SignUpFragmentFour";

    /**
     * INPUT_DATE_FORMAT and OUTPUT_DATE_FORMAT_1 are the same pattern.
     */
    public static final String INPUT_DATE_FORMAT          = "yyyy-MM-dd";
    public static final String OUTPUT_DATE_FORMAT         = "dd MMM yyyy";
    public static final String OUTPUT_DATE_FORMAT_1       = "yyyy-MM-dd";
    /**
     * The quoted T is a literal separator between the date and the time.
     */
    public static final String SERVER_DATE_FORMAT         = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String OUTPUT_DATE_FORMAT_NEW     = "dd/MM/yyyy";

}
