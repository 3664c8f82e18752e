/*
 * Maps a BMI to the row of its category and fills a map keyed color_value, index_value,
 * category_value, status_value and bmi_value. The row's colour and strings come from three arrays
 * of eight entries that share the same order.
 */
package com.zenrolio.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zenrolio.maideykailaaj.R;

import java.util.HashMap;

/**
 * What the BMI screen shows for a BMI: the category's row (0..7), its colour and texts.
 */
public class BMIInfo {

    // Upper bounds of rows 0..6; a BMI of 40 or more is row 7.
    private static final double[] UPPER_BOUNDS = {15, 16, 18.5, 25, 30, 35, 40};
    private static final int[] CATEGORIES = {R.string.bmi_vsu, R.string.bmi_su, R.string.bmi_u,
            R.string.bmi_n, R.string.bmi_o, R.string.bmi_mo, R.string.bmi_so, R.string.bmi_vso};
    private static final int[] STATUSES = {R.string.bmi_status_vsu, R.string.bmi_status_su,
            R.string.bmi_status_u, R.string.bmi_status_n, R.string.bmi_status_o,
            R.string.bmi_status_mo, R.string.bmi_status_so, R.string.bmi_status_vso};
    private static final int[] COLORS = {R.color.bmi_vsu, R.color.bmi_su, R.color.bmi_u,
            R.color.bmi_n, R.color.bmi_o, R.color.bmi_mo, R.color.bmi_so, R.color.bmi_vso};

    /**
     * bmi -1 (incomplete input) gives no row (-1), question marks, enter_your_details and grey.
     */
    public static HashMap<String, Object> getBmiInfo(Context context, double bmi) {
        HashMap<String, Object> map = new HashMap<>();
        // Any negative value takes this branch, not only -1.
        if (bmi < 0) {
            map.put("color_value", ContextCompat.getColor(context, R.color.grey_500));
            map.put("index_value", -1);
            map.put("category_value", context.getString(R.string.question_mark));
            map.put("status_value", context.getString(R.string.enter_your_details));
            map.put("bmi_value", context.getString(R.string.question_mark));
            return map;
        }
        // Walks the bounds until the first one above bmi, so a bound itself belongs to the next
        // row. Example: 22.5 passes 15, 16 and 18.5 and stops at 25, giving row 3; exactly 25
        // gives row 4.
        int index = 0;
        while (index < UPPER_BOUNDS.length && bmi >= UPPER_BOUNDS[index]) {
            index++;
        }
        map.put("color_value", ContextCompat.getColor(context, COLORS[index]));
        map.put("index_value", index);
        map.put("category_value", context.getString(CATEGORIES[index]));
        map.put("status_value", context.getString(STATUSES[index]));
        // The number is printed by String.valueOf, so 22.5 becomes "22.5" and 22 becomes "22.0".
        map.put("bmi_value", String.valueOf(bmi));
        return map;
    }
}
