package com.zenrolio.helper;

import java.util.HashMap;
import java.util.Locale;

/**
 * Imperial side of the BMI screen: heights in inches, weights in pounds.
 */
public class ImperialFormula {

    public double heightFromCm(double cm) {
        return cm / 2.54;
    }

    public double heightFromFeetInches(double feet, double inches) {
        return feet * 12 + inches;
    }

    public double kgToLbs(double kg) {
        return kg / 0.45359237;
    }

    /**
     * 703 × lbs / in², one decimal. Locale.US keeps the dot, so Double.parseDouble reads it back.
     */
    public String calculateBmi(double lbs, double inches) {
        return String.format(Locale.US, "%.1f", 703 * lbs / (inches * inches));
    }

    /**
     * Whole feet under FEET and the inches left over under INCHES.
     */
    public HashMap<String, Double> splitFeetInches(double inches) {
        HashMap<String, Double> map = new HashMap<>();
        double feet = Math.floor(inches / 12);
        map.put("FEET", feet);
        map.put("INCHES", inches - feet * 12);
        return map;
    }
}
