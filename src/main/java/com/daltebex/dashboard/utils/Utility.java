/*
 * Static helpers for an Android dashboard: lookup tables between currency codes, country codes and
 * European country names, plus small routines for dates, images, Base64 and dp-to-pixel
 * conversion, form error display, input validation, and wrapping a seed and password in JSON for
 * encryption. The three collections are filled once in the static block when the class
 * initializes, and the methods in this class only read them afterwards. getCountryCurrency,
 * getFlagIsoCode and isEuropian are the only readers of that shared state. The one other shared
 * value is the mutable COMPRESS_RATIO, which convertBase64 reads on every call. Every other method
 * works only on its arguments, so no call order is required.
 */
package com.daltebex.dashboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.utils.RSA;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without an instance and its tables are shared
 * across the whole process.
 */
public class Utility {

    /**
     * Keyed by currency code, so each currency keeps a single country. When several countries
     * share a currency, only the last put for that key remains.
     */
    final static Map<String, String> currencyToCountryCode = new HashMap<>();
    /**
     * Keyed by country code, so each country has exactly one currency, and many countries may
     * share one value such as "EUR".
     */
    final static Map<String, String> countryToCurrency = new HashMap<>();
    /**
     * English country names that isEuropian compares exactly and case-sensitively; 32 names are
     * added below.
     */
    final static ArrayList<String> europeanCountries = new ArrayList<>();
    /**
     * JPEG quality from 0 to 100 handed to Bitmap.compress by convertBase64. It is public and not
     * final, so a change by any caller affects every later encode.
     */
    public static int COMPRESS_RATIO = 80;

    static {
        // Each put here replaces the earlier value for the same currency key, so the order of the
        // lines decides which country a shared currency returns.
        currencyToCountryCode.put("AED", "AE");
        currencyToCountryCode.put("AFN", "AF");
        currencyToCountryCode.put("ALL", "AL");
        currencyToCountryCode.put("AMD", "AM");
        currencyToCountryCode.put("ANG", "AN");
        currencyToCountryCode.put("AOA", "AO");
        currencyToCountryCode.put("ARS", "AR");
        currencyToCountryCode.put("AUD", "AU");
        currencyToCountryCode.put("AWG", "AW");
        currencyToCountryCode.put("AZN", "AZ");
        currencyToCountryCode.put("BAM", "BA");
        currencyToCountryCode.put("BBD", "BB");
        currencyToCountryCode.put("BDT", "BD");
        // First of many "EUR" entries. Each later put with that key overwrites it, so this pair is
        // not what the map ends up holding.
        currencyToCountryCode.put("EUR", "BG");
        currencyToCountryCode.put("BHD", "BH");
        currencyToCountryCode.put("BIF", "BI");
        currencyToCountryCode.put("BMD", "BM");
        currencyToCountryCode.put("BND", "BN");
        currencyToCountryCode.put("BOB", "BO");
        currencyToCountryCode.put("BRL", "BR");
        currencyToCountryCode.put("BSD", "BS");
        currencyToCountryCode.put("BTN", "BT");
        currencyToCountryCode.put("BWP", "BW");
        currencyToCountryCode.put("BYR", "BY");
        currencyToCountryCode.put("BZD", "BZ");
        currencyToCountryCode.put("CAD", "CA");
        currencyToCountryCode.put("CDF", "CD");
        currencyToCountryCode.put("CLF", "CL");
        currencyToCountryCode.put("CNY", "CN");
        currencyToCountryCode.put("COP", "CO");
        currencyToCountryCode.put("CRC", "CR");
        currencyToCountryCode.put("CUP", "CU");
        currencyToCountryCode.put("CVE", "CV");
        currencyToCountryCode.put("EUR", "CZ");
        currencyToCountryCode.put("DJF", "DJ");
        currencyToCountryCode.put("EUR", "DK");
        currencyToCountryCode.put("DOP", "DO");
        currencyToCountryCode.put("DZD", "DZ");
        currencyToCountryCode.put("EUR", "EE");
        currencyToCountryCode.put("EGP", "EG");
        currencyToCountryCode.put("ERN", "ER");
        currencyToCountryCode.put("ETB", "ET");
        currencyToCountryCode.put("EUR", "EU");
        currencyToCountryCode.put("FJD", "FJ");
        currencyToCountryCode.put("FKP", "FK");
        currencyToCountryCode.put("GBP", "GB");
        currencyToCountryCode.put("GEL", "GE");
        currencyToCountryCode.put("GHS", "GH");
        currencyToCountryCode.put("GIP", "GI");
        currencyToCountryCode.put("GMD", "GM");
        currencyToCountryCode.put("GNF", "GN");
        currencyToCountryCode.put("GTQ", "GT");
        currencyToCountryCode.put("GYD", "GY");
        currencyToCountryCode.put("HKD", "HK");
        currencyToCountryCode.put("HNL", "HN");
        currencyToCountryCode.put("EUR", "HR");
        currencyToCountryCode.put("HTG", "HT");
        currencyToCountryCode.put("EUR", "HU");
        currencyToCountryCode.put("IDR", "ID");
        currencyToCountryCode.put("ILS", "IL");
        currencyToCountryCode.put("INR", "IN");
        currencyToCountryCode.put("IQD", "IQ");
        currencyToCountryCode.put("IRR", "IR");
        currencyToCountryCode.put("EUR", "IS");
        currencyToCountryCode.put("JMD", "JM");
        currencyToCountryCode.put("JOD", "JO");
        currencyToCountryCode.put("JPY", "JP");
        currencyToCountryCode.put("KES", "KE");
        currencyToCountryCode.put("KGS", "KG");
        currencyToCountryCode.put("KHR", "KH");
        currencyToCountryCode.put("KMF", "KM");
        currencyToCountryCode.put("KPW", "KP");
        currencyToCountryCode.put("KRW", "KR");
        currencyToCountryCode.put("KWD", "KW");
        currencyToCountryCode.put("KYD", "KY");
        currencyToCountryCode.put("KZT", "KZ");
        currencyToCountryCode.put("LAK", "LA");
        currencyToCountryCode.put("LBP", "LB");
        currencyToCountryCode.put("LKR", "LK");
        currencyToCountryCode.put("LRD", "LR");
        currencyToCountryCode.put("LSL", "LS");
        currencyToCountryCode.put("LYD", "LY");
        currencyToCountryCode.put("MAD", "MA");
        currencyToCountryCode.put("MDL", "MD");
        currencyToCountryCode.put("MGF", "MG");
        currencyToCountryCode.put("MKD", "MK");
        currencyToCountryCode.put("MMK", "MM");
        currencyToCountryCode.put("MNT", "MN");
        currencyToCountryCode.put("MRO", "MR");
        currencyToCountryCode.put("MUR", "MU");
        currencyToCountryCode.put("MVR", "MV");
        currencyToCountryCode.put("MWK", "MW");
        currencyToCountryCode.put("MXP", "MX");
        currencyToCountryCode.put("MYR", "MY");
        currencyToCountryCode.put("MZN", "MZ");
        currencyToCountryCode.put("NAD", "NA");
        currencyToCountryCode.put("NGN", "NG");
        currencyToCountryCode.put("NIO", "NI");
        currencyToCountryCode.put("NPR", "NP");
        currencyToCountryCode.put("NZD", "NZ");
        currencyToCountryCode.put("OMR", "OM");
        currencyToCountryCode.put("PAB", "PA");
        currencyToCountryCode.put("PEN", "PE");
        currencyToCountryCode.put("PGK", "PG");
        currencyToCountryCode.put("PHP", "PH");
        currencyToCountryCode.put("PKR", "PK");
        currencyToCountryCode.put("EUR", "PL");
        currencyToCountryCode.put("PYG", "PY");
        currencyToCountryCode.put("QAR", "QA");
        currencyToCountryCode.put("RON", "RO");
        currencyToCountryCode.put("RSD", "CS");
        currencyToCountryCode.put("RUB", "RU");
        currencyToCountryCode.put("RWF", "RW");
        currencyToCountryCode.put("SAR", "SA");
        currencyToCountryCode.put("SBD", "SB");
        currencyToCountryCode.put("SCR", "SC");
        currencyToCountryCode.put("SDP", "SD");
        currencyToCountryCode.put("SGD", "SG");
        currencyToCountryCode.put("SHP", "SH");
        currencyToCountryCode.put("SLL", "SL");
        currencyToCountryCode.put("SOS", "SO");
        currencyToCountryCode.put("SRD", "SR");
        currencyToCountryCode.put("SSP", "SS");
        currencyToCountryCode.put("STD", "ST");
        currencyToCountryCode.put("SYP", "SY");
        currencyToCountryCode.put("SZL", "SZ");
        currencyToCountryCode.put("THB", "TH");
        currencyToCountryCode.put("TJS", "TJ");
        currencyToCountryCode.put("TMT", "TM");
        currencyToCountryCode.put("TND", "TN");
        currencyToCountryCode.put("TOP", "TO");
        currencyToCountryCode.put("TRY", "TR");
        currencyToCountryCode.put("TTD", "TT");
        currencyToCountryCode.put("TWD", "TW");
        currencyToCountryCode.put("TZS", "TZ");
        currencyToCountryCode.put("UAH", "UA");
        currencyToCountryCode.put("UGX", "UG");
        currencyToCountryCode.put("USD", "US");
        currencyToCountryCode.put("UYP", "UY");
        currencyToCountryCode.put("UZS", "UZ");
        currencyToCountryCode.put("VEB", "VE");
        currencyToCountryCode.put("VND", "VN");
        currencyToCountryCode.put("VUV", "VU");
        currencyToCountryCode.put("WST", "WS");
        // XAF is put again for CG and CM and XOF again for BJ further down, so those later lines
        // decide the final values: "cm" for XAF and "bj" for XOF.
        currencyToCountryCode.put("XAF", "CF");
        currencyToCountryCode.put("XCD", "VC");
        currencyToCountryCode.put("XOF", "SN");
        currencyToCountryCode.put("XPF", "PF");
        currencyToCountryCode.put("YER", "YE");
        currencyToCountryCode.put("ZAR", "ZA");
        currencyToCountryCode.put("ZMW", "ZM");
        currencyToCountryCode.put("ZWD", "ZW");
        currencyToCountryCode.put("XOF", "BJ");
        currencyToCountryCode.put("XAF", "CG");
        currencyToCountryCode.put("XAF", "CM");
        // From here on the "EUR" puts keep replacing one another. Moving, adding or removing any
        // of them changes the result only if it becomes the last one.
        currencyToCountryCode.put("EUR", "BE");  //BELGIUM
        currencyToCountryCode.put("EUR", "CY"); //cyprus
        currencyToCountryCode.put("EUR", "FI"); //finland
        currencyToCountryCode.put("EUR", "FR"); //france
        currencyToCountryCode.put("EUR", "DE"); //germany
        currencyToCountryCode.put("EUR", "GR"); //greece
        currencyToCountryCode.put("EUR", "IE"); //IRELAND
        currencyToCountryCode.put("EUR", "IT"); //italy
        currencyToCountryCode.put("EUR", "LV"); //latvia
        currencyToCountryCode.put("EUR", "LI");
        currencyToCountryCode.put("EUR", "LT"); //LITHUANIA
        currencyToCountryCode.put("EUR", "LU"); //LUXEMBOURG
        currencyToCountryCode.put("EUR", "MT"); //MALTA
        currencyToCountryCode.put("EUR", "MC");
        currencyToCountryCode.put("EUR", "NL");
        currencyToCountryCode.put("EUR", "NO"); //NORWAY

        currencyToCountryCode.put("EUR", "MC");
        currencyToCountryCode.put("EUR", "PL"); //poland
        currencyToCountryCode.put("EUR", "PT"); //portugal
        currencyToCountryCode.put("EUR", "RO");


        currencyToCountryCode.put("EUR", "SK");


        currencyToCountryCode.put("EUR", "SI"); //slovenia
        currencyToCountryCode.put("EUR", "ES"); //spain
        currencyToCountryCode.put("EUR", "SE"); // sweden
        // Last put for "EUR", so getFlagIsoCode("EUR") returns "ch".
        currencyToCountryCode.put("EUR", "CH"); // switzerland





        // Puts here that repeat a key with the same value, such as CM, PL and RO, leave the map
        // unchanged.
        countryToCurrency.put("CH", "EUR"); //switzerland
        countryToCurrency.put("SE", "EUR"); //Sweden
        countryToCurrency.put("ES", "EUR"); //spain
        countryToCurrency.put("SI", "EUR"); //slovenia
        countryToCurrency.put("SK", "EUR");

        countryToCurrency.put("RO", "EUR");

        countryToCurrency.put("PT", "EUR"); //portugal
        countryToCurrency.put("PL", "EUR"); //poland

        countryToCurrency.put("NO", "EUR"); //norway
        countryToCurrency.put("NL", "EUR");

        countryToCurrency.put("MT", "EUR"); //malta
        countryToCurrency.put("MC", "EUR");

        countryToCurrency.put("LU", "EUR"); //LUXEMBOURG
        countryToCurrency.put("LT", "EUR"); //LITHUANIA
        countryToCurrency.put("LI", "EUR");
        countryToCurrency.put("LV", "EUR"); //latvia
        countryToCurrency.put("IT", "EUR"); //italy

        countryToCurrency.put("IE", "EUR"); //ireland
        countryToCurrency.put("GR", "EUR"); //greece
        countryToCurrency.put("DE", "EUR"); // Germany
        countryToCurrency.put("FR", "EUR"); //france
        countryToCurrency.put("CY", "EUR"); //cyprus
        countryToCurrency.put("BJ", "XOF");
        countryToCurrency.put("CG", "XAF");
        countryToCurrency.put("CM", "XAF"); //francs
        countryToCurrency.put("CM", "XAF"); //francs
        countryToCurrency.put("AT", "EUR"); //austria
        countryToCurrency.put("BE", "EUR"); //belgium
        countryToCurrency.put("FI", "EUR"); //finland



        countryToCurrency.put("AE", "AED");
        countryToCurrency.put("AF", "AFN");
        countryToCurrency.put("AL", "ALL");
        countryToCurrency.put("AM", "AMD");
        countryToCurrency.put("AN", "ANG");
        countryToCurrency.put("AO", "AOA");
        countryToCurrency.put("AR", "ARS");
        countryToCurrency.put("AU", "AUD");
        countryToCurrency.put("AW", "AWG");
        countryToCurrency.put("AZ", "AZN");
        countryToCurrency.put("BA", "BAM");
        countryToCurrency.put("BB", "BBD");
        countryToCurrency.put("BD", "BDT");
        countryToCurrency.put("BG", "EUR");
        countryToCurrency.put("BH", "BHD");
        countryToCurrency.put("BI", "BIF");
        countryToCurrency.put("BM", "BMD");
        countryToCurrency.put("BN", "BND");
        countryToCurrency.put("BO", "BOB");
        countryToCurrency.put("BR", "BRL");
        countryToCurrency.put("BS", "BSD");
        countryToCurrency.put("BT", "BTN");
        countryToCurrency.put("BW", "BWP");
        countryToCurrency.put("BY", "BYR");
        countryToCurrency.put("BZ", "BZD");
        countryToCurrency.put("CA", "CAD");
        countryToCurrency.put("CD", "CDF");
        countryToCurrency.put("CL", "CLF");
        countryToCurrency.put("CN", "CNY");
        countryToCurrency.put("CO", "COP");
        countryToCurrency.put("CR", "CRC");
        countryToCurrency.put("CU", "CUP");
        countryToCurrency.put("CV", "CVE");
        countryToCurrency.put("CZ", "EUR");
        countryToCurrency.put("DJ", "DJF");
        countryToCurrency.put("DK", "EUR");
        countryToCurrency.put("DO", "DOP");
        countryToCurrency.put("DZ", "DZD");
        countryToCurrency.put("EE", "EUR");
        countryToCurrency.put("EG", "EGP");
        countryToCurrency.put("ER", "ERN");
        countryToCurrency.put("ET", "ETB");
        countryToCurrency.put("EU", "EUR");
        countryToCurrency.put("FJ", "FJD");
        countryToCurrency.put("FK", "FKP");
        countryToCurrency.put("GB", "GBP");
        countryToCurrency.put("GE", "GEL");
        countryToCurrency.put("GH", "GHS");
        countryToCurrency.put("GI", "GIP");
        countryToCurrency.put("GM", "GMD");
        countryToCurrency.put("GN", "GNF");    // Guinea
        countryToCurrency.put("GT", "GTQ");    // GUATEMALA
        countryToCurrency.put("GY", "GYD");
        countryToCurrency.put("HK", "HKD");
        countryToCurrency.put("HN", "HNL");
        countryToCurrency.put("HR", "EUR");
        countryToCurrency.put("HT", "HTG");
        countryToCurrency.put("HU", "EUR");
        countryToCurrency.put("ID", "IDR");
        countryToCurrency.put("IL", "ILS");
        countryToCurrency.put("IN", "INR");
        countryToCurrency.put("IQ", "IQD");
        countryToCurrency.put("IR", "IRR");
        countryToCurrency.put("IS", "EUR");
        countryToCurrency.put("JM", "JMD");
        countryToCurrency.put("JO", "JOD");
        countryToCurrency.put("JP", "JPY");
        countryToCurrency.put("KE", "KES");
        countryToCurrency.put("KG", "KGS");
        countryToCurrency.put("KH", "KHR");
        countryToCurrency.put("KM", "KMF");
        countryToCurrency.put("KP", "KPW");
        countryToCurrency.put("KR", "KRW");
        countryToCurrency.put("KW", "KWD");
        countryToCurrency.put("KY", "KYD");
        countryToCurrency.put("KZ", "KZT");
        countryToCurrency.put("LA", "LAK");
        countryToCurrency.put("LB", "LBP");
        countryToCurrency.put("LK", "LKR");
        countryToCurrency.put("LR", "LRD");
        countryToCurrency.put("LS", "LSL");
        countryToCurrency.put("LY", "LYD");
        countryToCurrency.put("MA", "MAD");
        countryToCurrency.put("MD", "MDL");
        countryToCurrency.put("MG", "MGF");
        countryToCurrency.put("MK", "MKD");
        countryToCurrency.put("MM", "MMK");
        countryToCurrency.put("MN", "MNT");
        countryToCurrency.put("MR", "MRO");
        countryToCurrency.put("MU", "MUR");
        countryToCurrency.put("MV", "MVR");
        countryToCurrency.put("MW", "MWK");
        countryToCurrency.put("MX", "MXP");
        countryToCurrency.put("MY", "MYR");
        countryToCurrency.put("MZ", "MZN");
        countryToCurrency.put("NA", "NAD");
        // As written, getCountryCurrency("NG") returns "usd".
        countryToCurrency.put("NG", "USD"); //nigeria
        countryToCurrency.put("NI", "NIO");//Nicaragua
        countryToCurrency.put("NP", "NPR");//Nepal
        countryToCurrency.put("NZ", "NZD");//New Zealand
        countryToCurrency.put("OM", "OMR");
        countryToCurrency.put("PA", "PAB");//Panama
        countryToCurrency.put("PE", "PEN");//Peru
        countryToCurrency.put("PG", "PGK");
        countryToCurrency.put("PH", "PHP");
        countryToCurrency.put("PK", "PKR");//Pakistan
        countryToCurrency.put("PL", "EUR");
        countryToCurrency.put("PY", "PYG");
        countryToCurrency.put("QA", "QAR");
        countryToCurrency.put("RO", "EUR");
        countryToCurrency.put("RS", "RSD");
        countryToCurrency.put("RU", "RUB");
        countryToCurrency.put("RW", "RWF");
        countryToCurrency.put("SA", "SAR");
        countryToCurrency.put("SB", "SBD");
        countryToCurrency.put("SC", "SCR");
        countryToCurrency.put("SD", "SDP");
        countryToCurrency.put("SG", "SGD");
        countryToCurrency.put("SH", "SHP");
        countryToCurrency.put("SL", "SLL");
        countryToCurrency.put("SO", "SOS");
        countryToCurrency.put("SR", "SRD");
        countryToCurrency.put("SS", "SSP");
        countryToCurrency.put("ST", "STD");
        countryToCurrency.put("SY", "SYP");
        countryToCurrency.put("SZ", "SZL");
        countryToCurrency.put("TH", "THB");
        countryToCurrency.put("TJ", "TJS");
        countryToCurrency.put("TM", "TMT");
        countryToCurrency.put("TN", "TND");
        countryToCurrency.put("TO", "TOP");
        countryToCurrency.put("TR", "TRY");
        countryToCurrency.put("TT", "TTD");
        countryToCurrency.put("TW", "TWD");
        countryToCurrency.put("TZ", "TZS");
        countryToCurrency.put("UA", "UAH");
        countryToCurrency.put("UG", "UGX");
        countryToCurrency.put("US", "USD");
        countryToCurrency.put("UY", "UYP");
        countryToCurrency.put("UZ", "UZS");
        countryToCurrency.put("VE", "VEB");
        countryToCurrency.put("VN", "VND");
        countryToCurrency.put("VU", "VUV");
        countryToCurrency.put("WS", "WST");
        countryToCurrency.put("CF", "XAF");
        countryToCurrency.put("VC", "XCD");
        countryToCurrency.put("SN", "XOF");
        countryToCurrency.put("PF", "XPF");
        countryToCurrency.put("YE", "YER");
        countryToCurrency.put("ZA", "ZAR");
        countryToCurrency.put("ZM", "ZMW");
        countryToCurrency.put("ZW", "ZWD");
        // "CI" appears only in this map, so getCountryCurrency("CI") gives "xof", but no currency
        // leads back to "ci" through getFlagIsoCode.
        countryToCurrency.put("CI", "XOF");

        // Full English names rather than codes. isEuropian trims its input but does not change
        // case, so "france" does not match "France".
        europeanCountries.add("Austria");
        europeanCountries.add("Belgium");
        europeanCountries.add("Bulgaria");
        europeanCountries.add("Croatia");
        europeanCountries.add("Cyprus");
        europeanCountries.add("Czech Republic");
        europeanCountries.add("Denmark");
        europeanCountries.add("Estonia");
        europeanCountries.add("Finland");
        europeanCountries.add("France");
        europeanCountries.add("Germany");
        europeanCountries.add("Greece");
        europeanCountries.add("Hungary");
        europeanCountries.add("Iceland");
        europeanCountries.add("Ireland");
        europeanCountries.add("Italy");
        europeanCountries.add("Latvia");
        europeanCountries.add("Liechtenstein");
        europeanCountries.add("Lithuania");
        europeanCountries.add("Luxembourg");
        europeanCountries.add("Malta");
        europeanCountries.add("Monaco");
        europeanCountries.add("Netherlands");
        europeanCountries.add("Norway");
        europeanCountries.add("Poland");
        europeanCountries.add("Portugal");
        europeanCountries.add("Romania");
        europeanCountries.add("Slovakia");
        europeanCountries.add("Slovenia");
        europeanCountries.add("Spain");
        europeanCountries.add("Sweden");
        europeanCountries.add("Switzerland");

    }

    /**
     * Turns each byte into two lowercase hex digits, giving a string twice the array length; an
     * empty array gives "".
     */
    private static String bytesToHexString(byte[] bytes) {

        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes "ff" instead
            // of a sign-extended "ffffffff".
            String str = Integer.toHexString(b & 0xFF);
            // toHexString drops leading zeros, so values below 16 are padded: byte 10 gives "a",
            // written as "0a".
            if (str.length() == 1) {
                sb.append('0');
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Compares two yyyy-MM-dd strings as calendar dates and returns 1 if the first is later, -1 if
     * earlier and 0 if equal.
     */
    public static int compareDates(String date1, String date2) {
        try {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
            // It is lenient by default, so out-of-range fields roll over instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date fromDate;
            Date toDate;
            fromDate = sdf.parse(date1);
            toDate = sdf.parse(date2);

            // Only the sign of compareTo is used, so the result is normalized to exactly 1, -1 or
            // 0.
            if (fromDate.compareTo(toDate) > 0) {

                return 1;

            } else if (fromDate.compareTo(toDate) < 0) {
                return -1;
            } else {
                int isEqual = fromDate.compareTo(toDate);
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }

        // Reached only after a parse failure, so unparsable input reports 0, the same value as two
        // equal dates.
        return 0;
    }

    /**
     * Reads an image file, re-encodes it as JPEG at COMPRESS_RATIO quality and returns it as one
     * Base64 line, or "" on any failure.
     */
    public static String convertBase64(String photoPath) {
        try {

            // decodeFile returns null when the path cannot be decoded. The compress call on the
            // next line then throws, and the catch turns that into "".
            Bitmap bm = BitmapFactory.decodeFile(photoPath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, COMPRESS_RATIO, baos); //bm is the bitmap object
            byte[] byteArrayImage = baos.toByteArray();
            // NO_WRAP keeps the Base64 output on a single line with no inserted newlines.
            String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP).trim();
            return encodedImage;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Scales by the screen density relative to the 160 dpi baseline: on a 480 dpi screen the
     * factor is 3, so 16 dp becomes 48 px. The result is not rounded.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Turns the error state off only when it is on, so calling it on a field without an error does
     * nothing.
     */
    public static void disableValidationError(TextInputLayout textInputLayout) {
        if (textInputLayout.isErrorEnabled())
            textInputLayout.setErrorEnabled(false);
    }

    /**
     * Packs seed and password into a JSON object and returns the string produced by RSA.encrypt
     * for it. Any of the caught exceptions yields "", so callers must treat "" as failure.
     */
    public static String encryptSeedAndPassword(String seed, String password, Context context) {
        // The JSON text passed on has the two keys "seed" and "password", holding the given
        // strings.
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("seed", seed);
            requestObject.put("password", password);
            String encodeBtyes = RSA.encrypt(context, requestObject.toString());
            return encodeBtyes;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Re-renders inputDate from the iniFormat pattern to the outputFormat pattern, for example
     * from "dd/MM/yyyy" to "yyyy-MM-dd". It returns "" for null input or text that does not parse.
     */
    public static String formatDate(String iniFormat, String inputDate, String outputFormat) {
        if (inputDate != null) {
            SimpleDateFormat format = new SimpleDateFormat(iniFormat);
            Date dd;
            String convertedDate = "";
            try {
                dd = format.parse(inputDate);
                // The same variable is reused for the output pattern, so the input pattern is no
                // longer available after this line.
                format = new SimpleDateFormat(outputFormat);
                convertedDate = format.format(dd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertedDate;
        }
        return "";
    }

    /**
     * Returns the lowercase currency code for a country, for example "US" gives "usd". The lookup
     * is case-sensitive, so "us", an unknown code or null gives "".
     */
    public static String getCountryCurrency(String countryCode) {

        String string1 = "";
        if (countryToCurrency.containsKey(countryCode)) {
            string1 = countryToCurrency.get(countryCode);
            string1 = string1.toLowerCase();
            return string1;
        }

        return string1;
    }

    /**
     * Returns the lowercase country code for a currency, for example "USD" gives "us". Shared
     * currencies give their last-stored country, and unknown codes or null give "".
     */
    public static String getFlagIsoCode(String isoCode) {
        String string1 = "";
        if (currencyToCountryCode.containsKey(isoCode)) {
            string1 = currencyToCountryCode.get(isoCode);
            string1 = string1.toLowerCase();
            return string1;
        }

        return string1;
    }

    /**
     * Builds a yyyy-MM-dd style string from a zero-based month, as Calendar uses. Month 8 and day
     * 3 become "09" and "03", and month 9 becomes "10". The year is written as-is without padding.
     */
    public static String getFormatedDate(int year, int month, int day) {
        String selectedDate = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (day < 10 ? "0" + day : day);
        return selectedDate;
    }

    /**
     * Resolves a content Uri to a file path by querying its MediaStore DATA column and reading the
     * first row.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        // The result of moveToFirst is not checked, so the read below assumes the query returned
        // at least one row.
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(proj[0]);

        String filePath;
        try {
            filePath = cursor.getString(column_index);
        } finally {
            cursor.close();
        }

        return filePath;
    }

    /**
     * Returns the position of the first item whose text equals myvalue, ignoring case, as a
     * decimal string such as "2", or null when no item matches.
     */
    public static String getSpinnerValueIndex(Spinner myspinner, String myvalue) {
        for (int i = 0; i < myspinner.getCount(); i++) {
            if (myspinner.getItemAtPosition(i).toString().equalsIgnoreCase(myvalue)) {
                return Integer.toString(i);
            }
        }

        return null;
    }

    /**
     * Renders a byte count with two decimals in binary units: 1536 gives "1.50 Kb" and 5242880
     * gives "5.00 MB".
     */
    public static String getStringSizeLengthFile(long size) {

        // DecimalFormat built this way uses the default locale's symbols, so the decimal separator
        // can be a comma.
        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        // Anything below 1 MiB, including 0 and small values, is shown in Kb, so 512 gives "0.50
        // Kb".
        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " MB";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " GB";

        // Sizes of 1 TiB or more match no branch and give "".
        return "";
    }

    /**
     * Needs a focused view to get the window token, so it does nothing when nothing in the
     * activity has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * True only when canAuthenticate reports BIOMETRIC_SUCCESS. Any other status, such as no
     * hardware or nothing enrolled, gives false.
     */
    public static boolean isBiometricAvailable(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        return (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) ? true : false;
    }

    /**
     * countryName must not be null because it is trimmed. Surrounding spaces are ignored, but case
     * must match the stored names exactly.
     */
    public static boolean isEuropian(String countryName) {
        return europeanCountries.contains(countryName.trim());
    }

    /**
     * Accepts 8 to 50 ASCII letters and digits with at least one of each: "abc12345" passes,
     * "abcdefgh" fails for lack of a digit, and "abc1234!" fails on the symbol.
     */
    public static boolean isValidPassword(String password) {
        String PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,50}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public static boolean isValidPhoneNumber(String target) {
        // Strings shorter than 5 characters are rejected before any regex work.
        if (target == null || target.length() < 5)
            return false;

        // Requires either "+" and one digit from 1 to 9, or the literal "00", followed by 5 to 14
        // digits. "+4412345" and "0012345" pass, but "12345" has no prefix and fails.
        Pattern pattern = Pattern.compile("^(\\+[1-9]{1}|([00]{2}))[0-9]{5,14}$");
        Matcher matcher = pattern.matcher(target);
        // find is used, but the ^ and $ anchors make it match only the whole string.
        return matcher.find();
    }

    /**
     * An IBAN has 15 to 34 characters.
     */
    public static boolean isValidIbanLength(CharSequence iban) {
        // Every character is counted, spaces included, and no country or checksum rule is applied.
        return iban.length() >= 15 && iban.length() <= 34;
    }

    /**
     * Exactly four ASCII digits: "0123" passes, while "123" and "12345" fail because matches
     * requires the whole string.
     */
    public static boolean isValidPin(String pin) {
        String pinRegex = "[0-9]{4}";
        Pattern pincode = Pattern.compile(pinRegex);
        Matcher pinMatched = pincode.matcher(pin);

        return pinMatched.matches();
    }

    /**
     * An amount as typed, or 0 for text that is not a number, such as a lone ".", so that it
     * fails a minimum check instead of throwing.
     */
    public static float parseAmount(String amount) {
        try {
            // parseFloat ignores surrounding whitespace and accepts exponent forms, so " 1e2 "
            // gives 100. A null argument throws NullPointerException, which is not caught here.
            return Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Requires a selected item whose view is a TextView. The cast fails for any other layout, and
     * a spinner with no selected view leaves errorText null.
     */
    public static void setSpinnerError(Spinner spinner, String errorMsg) {
        TextView errorText = (TextView) spinner.getSelectedView();
        // An empty error text still puts the view into its error state. Then the message is shown
        // as red item text in place of the selected value.
        errorText.setError("");
        errorText.setTextColor(Color.RED);//just to highlight that this is an error
        errorText.setText(errorMsg);
    }

    /**
     * drawable and color are resource ids. mutate gives this drawable its own state, so the tint
     * does not spread to other users of the same resource.
     */
    public static Drawable setTintOnDrawable(Context context, int drawable, int color) {
        Drawable drawableDone = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawable));
        DrawableCompat.setTint(drawableDone.mutate(), ContextCompat.getColor(context, color));

        return drawableDone;
    }

    public static void setValidationError(TextInputLayout textInputLayout, String errMsg) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errMsg);
    }

    /**
     * Inserts the bitmap into the shared image collection with the title "Title" and returns the
     * string that insertImage reports, parsed as a Uri, or null when the insert fails.
     */
    public static Uri writeToTempImageAndGetPathUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The bitmap itself is passed to insertImage with a null description. The insert runs
        // through the context's content resolver on the calling thread.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }
}
