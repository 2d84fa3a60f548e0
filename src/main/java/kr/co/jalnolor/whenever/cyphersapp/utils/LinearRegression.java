/*
 * Fits a least-squares line y = a*x + b to a list of points once, in the constructor, and exposes
 * the slope and intercept plus whether the trend rises. Later changes to the list do not update
 * the stored result.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import java.util.List;

public class LinearRegression {

    public static class Entry {
        public float x;
        public float y;

        public Entry(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public class PredictFunction {
        public float a;
        public float b;

        public PredictFunction(float a, float b) {
            this.a = a;
            this.b = b;
        }

        public float getY(float x) {
            return a * x + b;
        }
    }

    public List<Entry> entries;

    private PredictFunction result;

    public LinearRegression(List<Entry> entryList) {
        this.entries = entryList;
        predict();
    }

    private void predict() {
        float sumX = 0;
        float sumY = 0;
        for (Entry entry : entries) {
            sumX += entry.x;
            sumY += entry.y;
        }
        // An empty list divides zero by zero, which for floats gives NaN, and that propagates into
        // both coefficients.
        float averageX = sumX / entries.size();
        float averageY = sumY / entries.size();

        float sumXY = 0;
        float sumXX = 0;
        for (Entry entry : entries) {
            // Example: points (0,1), (1,3), (2,5) have means 1 and 3, so sumXY = 2+0+2 = 4 and
            // sumXX = 1+0+1 = 2.
            sumXY += (entry.x - averageX) * (entry.y - averageY);
            sumXX += (entry.x - averageX) * (entry.x - averageX);
        }
        // When every x is equal the denominator would be zero; sumXY is then zero too, so the
        // slope becomes 0 and the line is flat at the mean of y.
        sumXX = sumXX == 0 ? 1 : sumXX;

        final float a = sumXY / sumXX;
        // Continuing the example, a = 4/2 = 2 and b = 3 - 1*2 = 1, giving y = 2x + 1.
        final float b = averageY - averageX * a;

        this.result = new PredictFunction(a, b);
    }

    public boolean isAccent() {
        // A zero or NaN slope counts as not rising.
        return this.result.a > 0;
    }

    public PredictFunction getResult() {
        return result;
    }
}
