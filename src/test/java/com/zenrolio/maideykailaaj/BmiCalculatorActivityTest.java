/*
 * Types into the calculator's fields and checks what it shows, with no submit step, so the
 * activity is expected to recompute on each text change. Each test gets a fresh activity, because
 * JUnit makes a new instance, and so a new field, for every test method.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BmiCalculatorActivityTest {

    private final Activity activity = Robolectric.buildActivity(BmiCalculatorActivity.class).setup().get();

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        view(id).setText(text);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    @Test
    public void typedMetricInputShowsBmiRowIdealWeightAndBodyFat() {
        type(R.id.edtxtv_weight, "70");
        type(R.id.edtxtv_height_cm, "175");
        type(R.id.edtxtv_age, "30");

        // 70 kg over 1.75 m squared is 70 / 3.0625 = 22.86, shown to one decimal as 22.9.
        assertEquals("22.9", text(R.id.tv_bmi_value));
        assertEquals(activity.getString(R.string.bmi_status_n), text(R.id.tv_health_value));
        assertEquals(Typeface.BOLD, view(R.id.tv_n_lbl).getTypeface().getStyle());
        // 175 cm is 68.9 in, 8.9 in over five feet, and 8.9 x 1.41 + 56.2 = 68.7 kg.
        assertEquals("68.7 kg", text(R.id.tv_ideal_weight_value));
        assertEquals("18.2%", text(R.id.tv_fat_value));

        // Emptying a single required field is expected to reset every result, including the bold
        // on the normal-range label.
        type(R.id.edtxtv_height_cm, "");
        assertEquals(activity.getString(R.string.enter_your_details), text(R.id.tv_health_value));
        assertEquals("?", text(R.id.tv_bmi_value));
        assertEquals(Typeface.NORMAL, view(R.id.tv_n_lbl).getTypeface().getStyle());
    }

    @Test
    public void imperialInputUsesPoundsAndInchesOverFiveFeet() {
        view(R.id.switch_weight).performClick();
        view(R.id.switch_height).performClick();
        type(R.id.edtxtv_weight, "154");
        type(R.id.edtxtv_height_ft, "5");
        type(R.id.edtxtv_height_in, "9");
        // 154 lb is 69.85 kg and 5 ft 9 in is 1.753 m, so 69.85 / 3.073 = 22.7.
        assertEquals("22.7", text(R.id.tv_bmi_value));

        // Miller: 6 ft 0 in is 12 inches over five feet, 12 x 1.41 + 56.2 = 73.1 kg = 161.2 lbs.
        type(R.id.edtxtv_height_ft, "6");
        type(R.id.edtxtv_height_in, "0");
        assertEquals("161.2 lbs", text(R.id.tv_ideal_weight_value));
    }
}
