/*
 * Computes body mass index from weight, height, age and gender entries and shows the BMI, its
 * category, an ideal weight and a body fat estimate. Every input listener converts its entry into
 * both metric and imperial values held in shared fields and then triggers a recalculation.
 * updateBmi picks the formula matching the weight unit, asks BMIInfo for the category text, colour
 * and row, bolds that row in the category table, and then refreshes ideal weight and body fat. The
 * formula objects are created in initialize, and setupViews wires the listeners that use them.
 */
package com.zenrolio.maideykailaaj;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.kyleduo.switchbutton.SwitchButton;
import com.zenrolio.helper.BMIInfo;
import com.zenrolio.helper.GoogleAds;
import com.zenrolio.helper.ImperialFormula;
import com.zenrolio.helper.MetricFormula;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

public class BmiCalculatorActivity extends BaseActivity {
    /**
     * Eight label and measure pairs form the category table, addressed by highlightRow as indexes
     * 0 to 7 in this order.
     */
    @BindView(R.id.tv_vsu_lbl) TextView txtvVsuLbl;
    @BindView(R.id.tv_vsu_measure) TextView txtvVsuMeasure;
    @BindView(R.id.tv_su_lbl) TextView txtvSuLbl;
    @BindView(R.id.tv_su_measure) TextView txtvSuMeasure;
    @BindView(R.id.tv_u_lbl) TextView txtvULbl;
    @BindView(R.id.tv_u_measure) TextView txtvUMeasure;
    @BindView(R.id.tv_n_lbl) TextView txtvNLbl;
    @BindView(R.id.tv_n_measure) TextView txtvNMeasure;
    @BindView(R.id.tv_o_lbl) TextView txtvOLbl;
    @BindView(R.id.tv_o_measure) TextView txtvOMeasure;
    @BindView(R.id.tv_mo_lbl) TextView txtvMoLbl;
    @BindView(R.id.tv_mo_measure) TextView txtvMoMeasure;
    @BindView(R.id.tv_so_lbl) TextView txtvSoLbl;
    @BindView(R.id.tv_so_measure) TextView txtvSoMeasure;
    @BindView(R.id.tv_vso_lbl) TextView txtvVsoLbl;
    @BindView(R.id.tv_vso_measure) TextView txtvVsoMeasure;

    @BindView(R.id.tv_bmi_value) TextView txtvBmi;
    @BindView(R.id.tv_health_value) TextView txtvHealthStatus;
    @BindView(R.id.tv_ideal_weight_value) TextView txtvIdealWeight;
    @BindView(R.id.tv_fat_value) TextView txtvFat;

    /**
     * In the listeners below, checked means pounds for weight, feet and inches for height, and
     * female for gender.
     */
    @BindView(R.id.switch_weight) SwitchButton swWeight;
    @BindView(R.id.switch_height) SwitchButton swHeight;
    @BindView(R.id.switch_gender) SwitchButton swGender;

    @BindView(R.id.edtxtv_weight) EditText edtxtvWeight;
    @BindView(R.id.edtxtv_height_cm) EditText edtxtvHeightCm;
    @BindView(R.id.edtxtv_height_ft) EditText edtxtvHeightFt;
    @BindView(R.id.edtxtv_height_in) EditText edtxtvHeightIn;
    @BindView(R.id.edtxtv_age) EditText edtxtvAge;

    @BindView(R.id.ll_height_ft_in) LinearLayout ll_heightFtIn;

    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.adView) AdView mAdView;

    private MetricFormula metricFormula;
    private ImperialFormula imperialFormula;
    /**
     * Chooses both how the weight entry is parsed and which formula updateBmi uses.
     */
    private boolean weightInKg = true;
    private boolean isMale = true;
    /**
     * Zero stands for no age entered and keeps the body fat shown as a question mark.
     */
    private int age = 0;
    /**
     * Row currently in bold; -1 matches no case in highlightRow, so un-bolding it changes nothing.
     */
    private int selectedIndex = -1;
    /**
     * Both heights are kept in step by the height listeners, and 0 means no usable height yet.
     */
    private double metricHeight = 0;
    private double imperialHeight = 0;
    private double weightKg = 0;
    private double weightLbs = 0;
    /**
     * Set to -1 when weight or height is missing, so the body fat check bmi > 0 fails until a real
     * value is computed.
     */
    private double bmi = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmi_calculator;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The BMIInfo call and the colour lookups below read this context.
        context = this;
        // Created here, before setupViews attaches the listeners that call them.
        metricFormula = new MetricFormula();
        imperialFormula = new ImperialFormula();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        //Setting Up Toolbar
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setNavigationIcon(R.drawable.ic_back);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        //Setting Up Adds
        googleAds = new GoogleAds(this, mAdView);

        //Analytics screen view event
        Bundle firebaseAnalyticsParams = new Bundle();
        firebaseAnalyticsParams.putString("item_name", "BMI Calculator Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", firebaseAnalyticsParams);

        //Set up click and text listeners
        setInputListeners();
    }

    /**
     * Records index as selectedIndex even when un-bolding, which is why updateBmi un-bolds the old
     * row before bolding the new one. Any index outside 0 to 7 changes no typeface.
     */
    private void highlightRow(int index, boolean toBold) {
        selectedIndex = index;
        Typeface regularTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        switch (index) {
            case 0:
                if(toBold) {
                    txtvVsuLbl.setTypeface(boldTypeface);
                    txtvVsuMeasure.setTypeface(boldTypeface);
                } else {
                    txtvVsuLbl.setTypeface(regularTypeface);
                    txtvVsuMeasure.setTypeface(regularTypeface);
                }
                break;
            case 1:
                if(toBold) {
                    txtvSuLbl.setTypeface(boldTypeface);
                    txtvSuMeasure.setTypeface(boldTypeface);
                } else {
                    txtvSuLbl.setTypeface(regularTypeface);
                    txtvSuMeasure.setTypeface(regularTypeface);
                }
                break;
            case 2:
                if(toBold) {
                    txtvULbl.setTypeface(boldTypeface);
                    txtvUMeasure.setTypeface(boldTypeface);
                } else {
                    txtvULbl.setTypeface(regularTypeface);
                    txtvUMeasure.setTypeface(regularTypeface);
                }
                break;
            case 3:
                if(toBold) {
                    txtvNLbl.setTypeface(boldTypeface);
                    txtvNMeasure.setTypeface(boldTypeface);
                } else {
                    txtvNLbl.setTypeface(regularTypeface);
                    txtvNMeasure.setTypeface(regularTypeface);
                }
                break;
            case 4:
                if(toBold) {
                    txtvOLbl.setTypeface(boldTypeface);
                    txtvOMeasure.setTypeface(boldTypeface);
                } else {
                    txtvOLbl.setTypeface(regularTypeface);
                    txtvOMeasure.setTypeface(regularTypeface);
                }
                break;
            case 5:
                if(toBold) {
                    txtvMoLbl.setTypeface(boldTypeface);
                    txtvMoMeasure.setTypeface(boldTypeface);
                } else {
                    txtvMoLbl.setTypeface(regularTypeface);
                    txtvMoMeasure.setTypeface(regularTypeface);
                }
                break;
            case 6:
                if(toBold) {
                    txtvSoLbl.setTypeface(boldTypeface);
                    txtvSoMeasure.setTypeface(boldTypeface);
                } else {
                    txtvSoLbl.setTypeface(regularTypeface);
                    txtvSoMeasure.setTypeface(regularTypeface);
                }
                break;
            case 7:
                if(toBold) {
                    txtvVsoLbl.setTypeface(boldTypeface);
                    txtvVsoMeasure.setTypeface(boldTypeface);
                } else {
                    txtvVsoLbl.setTypeface(regularTypeface);
                    txtvVsoMeasure.setTypeface(regularTypeface);
                }
                break;
        }
    }

    private void setInputListeners() {
        swGender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only ideal weight and body fat depend on gender, so BMI is not recomputed here.
                isMale = !isChecked;
                updateIdealWeight();
                updateBodyFat();
            }
        });

        swHeight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edtxtvHeightFt.requestFocus();
                    edtxtvHeightCm.setVisibility(View.INVISIBLE);
                    ll_heightFtIn.setVisibility(View.VISIBLE);
                } else {
                    edtxtvHeightCm.requestFocus();
                    edtxtvHeightCm.setVisibility(View.VISIBLE);
                    ll_heightFtIn.setVisibility(View.INVISIBLE);
                }
                // Clearing the fields fires their watchers: the centimetre and feet watchers reset
                // both heights to 0 and recompute, and the inches watcher returns early because
                // feet is now empty.
                edtxtvHeightCm.setText("");
                edtxtvHeightFt.setText("");
                edtxtvHeightIn.setText("");
            }
        });

        swWeight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Set before clearing, so the weight watcher fired by setText("") recomputes with
                // the new unit, zeroing both weights.
                weightInKg = !isChecked;
                edtxtvWeight.setText("");
                edtxtvWeight.requestFocus();
            }
        });

        edtxtvAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String ageString = editable.toString();
                // An empty field counts as age 0, which turns the body fat display back to a
                // question mark.
                if (TextUtils.isEmpty(ageString)) {
                    ageString = "0";
                }
                age = Integer.parseInt(ageString);
                updateBodyFat();
            }
        });

        edtxtvHeightCm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String heightInCm = editable.toString();
                // Text shorter than three characters counts as no height: typing 1, 15, 150 leaves
                // both heights at 0 until 150 is reached.
                if (!TextUtils.isEmpty(heightInCm) && heightInCm.length() >= 3) {
                    metricHeight = metricFormula.heightFromCm(Double.parseDouble(heightInCm));
                    imperialHeight = imperialFormula.heightFromCm(Double.parseDouble(heightInCm));
                } else {
                    metricHeight = 0;
                    imperialHeight = 0;
                }
                updateBmi();
            }
        });

        edtxtvHeightFt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String heightFt = editable.toString();
                // Inches are read from the other field, with an empty entry taken as 0, so feet
                // alone is already a full height.
                String heightIn = edtxtvHeightIn.getText().toString();
                if (TextUtils.isEmpty(heightIn)) {
                    heightIn = "0";
                }
                if (TextUtils.isEmpty(heightFt)) {
                    metricHeight = 0;
                    imperialHeight = 0;
                } else {
                    metricHeight = metricFormula.heightFromFeetInches(Double.parseDouble(heightFt), Double.parseDouble(heightIn));
                    imperialHeight = imperialFormula.heightFromFeetInches(Double.parseDouble(heightFt), Double.parseDouble(heightIn));
                }
                updateBmi();
            }
        });

        edtxtvHeightIn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String heightIn = editable.toString();
                String heightFt = edtxtvHeightFt.getText().toString();
                // Without feet the inches entry is ignored and no recalculation happens.
                if (TextUtils.isEmpty(heightFt)) {
                    return;
                }
                if (TextUtils.isEmpty(heightIn)) {
                    heightIn = "0";
                }
                metricHeight = metricFormula.heightFromFeetInches(Double.parseDouble(heightFt), Double.parseDouble(heightIn));
                imperialHeight = imperialFormula.heightFromFeetInches(Double.parseDouble(heightFt), Double.parseDouble(heightIn));
                updateBmi();
            }
        });

        edtxtvWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String weight = editable.toString();
                // Both units are stored on every entry, so either BMI formula and the ideal weight
                // display can use them.
                if (TextUtils.isEmpty(weight)) {
                    weightKg = 0;
                    weightLbs = 0;
                } else if (weightInKg) {
                    weightKg = Double.parseDouble(weight);
                    weightLbs = imperialFormula.kgToLbs(weightKg);
                } else {
                    weightLbs = Double.parseDouble(weight);
                    weightKg = metricFormula.lbsToKg(weightLbs);
                }
                updateBmi();
            }
        });



    }

    /**
     * The weight switch alone chooses the formula; the height switch does not matter, since
     * heights are stored in both systems.
     */
    private void updateBmi() {
        if (weightInKg) {
            computeMetricBmi();
        } else {
            computeImperialBmi();
        }
        // bmi may be -1 here when input is incomplete; the map supplies the text, colour and table
        // row for whatever value is passed.
        HashMap<String, Object> map = BMIInfo.getBmiInfo(context, bmi);
        int colorValue = (int)map.get("color_value");
        int indexValue = (int)map.get("index_value");
        String categoryValue = (String)map.get("category_value");
        String statusValue = (String)map.get("status_value");
        String bmiValue = (String)map.get("bmi_value");

        txtvBmi.setText(bmiValue);
        txtvBmi.setTextColor(colorValue);
        txtvHealthStatus.setText(statusValue);
        txtvHealthStatus.setTextColor(colorValue);

        // Un-bold the previous row first, as highlightRow overwrites selectedIndex with the row it
        // is given.
        highlightRow(selectedIndex, false);
        highlightRow(indexValue, true);

        // Runs after bmi is set, because body fat reads the new value.
        updateIdealWeight();
        updateBodyFat();
    }

    private void computeMetricBmi() {
        if (weightKg > 0 && metricHeight > 0) {
            // calculateBmi returns text, which is parsed back into a number for BMIInfo and the
            // body fat formula.
            bmi = Double.parseDouble(metricFormula.calculateBmi(weightKg, metricHeight));
        } else if (weightKg <= 0 || metricHeight <= 0) {
            txtvHealthStatus.setText(getString(R.string.enter_your_details));
            bmi = -1;
        }
    }

    /**
     * Same rules as the metric case, using pounds and the imperial height.
     */
    private void computeImperialBmi() {
        if (weightLbs > 0 && imperialHeight > 0) {
            bmi = Double.parseDouble(imperialFormula.calculateBmi(weightLbs, imperialHeight));
        } else if (weightLbs <= 0 || imperialHeight <= 0) {
            txtvHealthStatus.setText(getString(R.string.enter_your_details));
            bmi = -1;
        }
    }

    /**
     * Starts as a grey question mark and only turns to a coloured value when a positive ideal
     * weight within the display limit is found.
     */
    private void updateIdealWeight() {
        int colorCode = ContextCompat.getColor(context, R.color.grey_500);
        String idealWeightText = getString(R.string.question_mark);
        double idealWeightKg = 0;

        if (imperialHeight > 0) {
            // The stored imperial height is split into whole feet and remaining inches for the
            // formula below.
            HashMap<String, Double> readyHeight = imperialFormula.splitFeetInches(imperialHeight);//{FEET=, INCHES=}
            double heightFt = readyHeight.get("FEET");
            double heightIn = readyHeight.get("INCHES");
            // Heights under five feet give a negative inch count and a smaller result; for a male
            // it stays positive only while total height is above about 20.1 inches, since 56.2 /
            // 1.41 is about 39.9 inches below five feet.
            double kgPerInch = isMale ? 1.41 : 1.36;
            double baseWtKg = isMale ? 56.2 : 53.1;
            // Counts the inches over five feet: 5 ft 10 in gives 10 × 1.41 + 56.2 = 70.3 kg for a
            // male and 10 × 1.36 + 53.1 = 66.7 kg for a female.
            idealWeightKg = ((heightFt - 5) * 12 + heightIn) * kgPerInch + baseWtKg;
        }

        if (idealWeightKg > 0) {
            // One decimal place, rounding ties downward: 70.25 shows as 70.2.
            DecimalFormat format = new DecimalFormat(".0");
            format.setRoundingMode(RoundingMode.HALF_DOWN);
            // The result is shown in the unit chosen by the weight switch, not the height switch.
            if (weightInKg) {
                // Values above 200 kg keep the grey question mark.
                if (idealWeightKg <= 200) {
                    colorCode = ContextCompat.getColor(context, R.color.colorPrimary);
                    idealWeightText = format.format(idealWeightKg) + " kg";
                }
            } else {
                double idealWeightLbs = imperialFormula.kgToLbs(idealWeightKg);
                // The pound limit is used for the pound display in the same way as the kilogram
                // limit above.
                if (idealWeightLbs <= 440.4) {
                    colorCode = ContextCompat.getColor(context, R.color.colorPrimary);
                    idealWeightText = format.format(idealWeightLbs) + " lbs";
                }
            }
        }
        txtvIdealWeight.setText(idealWeightText);
        txtvIdealWeight.setTextColor(colorCode);
    }

    /**
     * Needs both a positive BMI and an age, otherwise a grey question mark is shown.
     */
    private void updateBodyFat() {
        int colorCode = ContextCompat.getColor(context, R.color.grey_500);
        String bodyFatText = getString(R.string.question_mark);
        DecimalFormat fatFormat = new DecimalFormat(".0");
        fatFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        if (bmi > 0 && age > 0) {
            // After the 5.4 subtraction the male result is 1.2 × BMI + 0.23 × age − 16.2 and the
            // female result is the same without 10.8: BMI 22 at age 30 gives 17.1% for a male and
            // 27.9% for a female.
            double bodyFat = isMale ? ((1.2 * bmi) + (0.23 * age) - 10.8) : ((1.2 * bmi) + (0.23 * age));
            bodyFat = bodyFat - 5.4;
            colorCode = ContextCompat.getColor(context, R.color.colorPrimary);
            bodyFatText = fatFormat.format(bodyFat) + "%";
        }
        txtvFat.setText(bodyFatText);
        txtvFat.setTextColor(colorCode);
    }

}
