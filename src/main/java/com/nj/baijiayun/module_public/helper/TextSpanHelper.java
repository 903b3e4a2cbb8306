/*
 * Builds styled text. The regex helpers find each match in a string and set the given span
 * objects, or a foreground color, over it, in case-sensitive and case-insensitive forms.
 * prependLogo puts a sized image in front of a TextView's text. The span-setting methods return
 * the SpannableString they filled, so calls on one string can be chained with different patterns.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nj.baijiayun.basic.utils.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanHelper {

    /**
     * Despite the name, matching is case-insensitive here.
     */
    public static SpannableString spanString(String str, String regex, Object... spans) {
        SpannableString spannableString = new SpannableString(str);
        return applySpansIgnoreCase(spannableString, str, regex, spans);
    }

    /**
     * colorRes is used as the color value itself, with no resource lookup; regex is a pattern, so
     * keywords containing regex metacharacters must be quoted by the caller.
     */
    public static SpannableString highlight(int colorRes, String s, String regex) {

        // Case-insensitive matches run on the original string, so the indexes line up with it.
        Matcher matcher = Pattern.compile("(?iu)" + regex).matcher(s);

        SpannableString spannableString = new SpannableString(s);
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            // Each match gets a new span, so no wrapping is needed. Example: s "Java java" with
            // regex "JAVA" colors 0–4 and 5–9.
            spannableString.setSpan(new ForegroundColorSpan(colorRes),
                    startIndex, endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private static SpannableString setSpans(SpannableString spannableString,
                                            String text, String regex, Object[] spans) {

        Matcher matcher = Pattern.compile(regex).matcher(text);
        // Stays false until the first match has been spanned, so that match takes the caller's own
        // span objects.
        boolean matched = false;
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();

            // Android keeps one position per span instance, so each match after the first gets a
            // wrapped copy of each style span.
            for (Object spanValue : spans) {
                // A span that is not a CharacterStyle is the same instance each time, so it ends
                // up only on the last match. Example: "a1b2" with "\d" and one bold span puts the
                // original on 1–2 and a wrapped copy on 3–4.
                spannableString.setSpan(matched && spanValue instanceof CharacterStyle
                                ? CharacterStyle.wrap((CharacterStyle) spanValue) : spanValue,
                        startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            matched = true;
        }

        return spannableString;
    }

    @NonNull
    public static SpannableString createSpan(String text,
                                             String regex,
                                             Object... spans) {
        final SpannableString spannableString = new SpannableString(text);
        return TextSpanHelper.applySpans(spannableString, text, regex, spans);
    }

    /**
     * text must be the string the SpannableString was built from, or the match indexes land on the
     * wrong characters.
     */
    @NonNull
    public static SpannableString applySpans(@NonNull SpannableString spannableString,
                                             String text,
                                             String regex,
                                             Object... spans) {

        return setSpans(spannableString, text, regex, spans);
    }

    @NonNull
    public static SpannableString applySpansIgnoreCase(@NonNull SpannableString spannableString,
                                                       String text,
                                                       String regex,
                                                       Object... spans) {

        // A case-insensitive flag, so escapes such as \D or \S keep their meaning.
        return setSpans(spannableString, text, "(?iu)" + regex, spans);
    }

    public static void prependLogo(TextView textView, int resId, int size, String text) {
        prependLogo(textView, resId, size, size, text);
    }

    public static void prependLogo(TextView textView, int resId, final int width, final int height, String text) {
        final Context context = textView.getContext();

        // creating drawable
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // Bounds are set explicitly below, so the system Resources passed here does not decide the
        // drawn size.
        Drawable d = new BitmapDrawable(Resources.getSystem(), bitmap);
        d.setBounds(0, 0, DensityUtil.dp2px(width), DensityUtil.dp2px(height));

        CenterImageSpan span = new CenterImageSpan(d, CenterImageSpan.ALIGN_CENTER);
        // The image span covers all four placeholder characters of "logo", so they render as the
        // image only.
        SpannableStringBuilder builder = new SpannableStringBuilder("logo");
        builder.setSpan(span, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(text);
        // The current text is appended after the new text, so each call adds one more logo in
        // front.
        builder.append(textView.getText());
        textView.setText(builder);
    }

    /**
     * Each call returns a new instance; setSpans wraps copies itself when one instance covers
     * several matches.
     */
    public static ForegroundColorSpan colorSpan(@ColorInt int color) {
        return new ForegroundColorSpan(color);
    }

    public static StyleSpan boldSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

}
