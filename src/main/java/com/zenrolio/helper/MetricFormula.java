package com.zenrolio.helper;

import java.util.Locale;

/**
 * Metric side of the BMI screen: heights in metres, weights in kilograms.
 */
public class MetricFormula {

    public double heightFromCm(double cm) {
        return cm / 100;
    }

    public double heightFromFeetInches(double feet, double inches) {
        return (feet * 12 + inches) * 0.0254;
    }

    public double lbsToKg(double lbs) {
        return lbs * 0.45359237;
    }

    /**
     * kg / m², one decimal. Locale.US keeps the dot, so Double.parseDouble reads it back.
     */
    public String calculateBmi(double kg, double m) {
        return String.format(Locale.US, "%.1f", kg / (m * m));
    }
}
