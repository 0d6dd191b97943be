/*
 * Highlights search words in text by attaching a foreground color span to every case-insensitive,
 * literal occurrence. The first overload splits its first argument on whitespace into words and
 * passes the second argument to the array overload. The array overload copies that text into a
 * SpannableStringBuilder and runs the per-word overload once per word on the same builder, so
 * spans from all words accumulate.
 */
package com.calnorix.widgets.utility;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CharSequences {

    /**
     * Matches a single whitespace character, so runs of spaces give empty pieces: "a  b" splits
     * into "a", "", "b".
     */
    public final static Pattern SPACE = Pattern.compile("\\s");

    private CharSequences() {
    }

    public static CharSequence highlightSearchTermInText(CharSequence string,
                                                         CharSequence term,
                                                         @ColorInt int color) {
        return highlightSearchTermInText(SPACE.split(string), term, color);
    }

    public static CharSequence highlightSearchTermInText(CharSequence[] strings,
                                                         CharSequence string,
                                                         @ColorInt int color) {

        SpannableStringBuilder text =
                new SpannableStringBuilder(string);

        for (int x = 0; x < strings.length; x++) {
            highlightSearchTermInText(strings[x], text, color);
        }

        return text;
    }

    public static SpannableStringBuilder highlightSearchTermInText(CharSequence string,
                                                                   SpannableStringBuilder text,
                                                                   @ColorInt int color) {

        // Empty pieces from the split are skipped here, because an empty pattern would match at
        // every position.
        if (string.length() == 0) {
            return text;
        }

        // The term is matched literally, not as a regular expression
        Pattern word = Pattern.compile(Pattern.quote(string.toString()),
                Pattern.CASE_INSENSITIVE);

        Matcher match = word.matcher(text);

        // find resumes after each match, so one word's matches never overlap, and setSpan leaves
        // the characters unchanged, so the matcher stays valid. The word "ca" in "Cat cart" gets
        // spans at 0–2 and 4–6.
        while (match.find()) {
            text.setSpan(new ForegroundColorSpan(color),
                    match.start(0), match.end(0),
                    (17 | 1));
        }

        return text;
    }
}
