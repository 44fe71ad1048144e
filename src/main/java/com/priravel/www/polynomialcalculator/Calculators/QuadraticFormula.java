/*
 * Applies the quadratic formula to ax² + bx + c and produces display strings for both roots. It
 * also stores a history entry. saveSearch writes the equation and its two rounded roots to the
 * Activity's SharedPreferences. calculate and is_it_prime work only on the three coefficients.
 */
package com.priravel.www.polynomialcalculator.Calculators;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;

public class QuadraticFormula
{
    private double a1;
    private double b1;
    private double c1;
    private String expressionFinal;

    private Activity act;

    public QuadraticFormula(double a, double b, double c,Activity act)
    {
        a1=a;
        b1=b;
        c1=c;

        this.act=act;
    }

    public void saveSearch()
    {
        SharedPreferences sharedPref = act.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        if(a1==1)
            expressionFinal="x<small><small><sup>2</small></small></sup>";
        else
            expressionFinal=a1+"x<small><small><sup>2</small></small></sup>";

        if(b1>=0)
            expressionFinal=expressionFinal+" + "+b1+"x";
        else
            expressionFinal=expressionFinal+" - "+b1*-1+"x";

        if(c1>=0)
            expressionFinal=expressionFinal+" + "+c1;
        else
            expressionFinal=expressionFinal+" - "+c1*-1;

        DecimalFormat format = new DecimalFormat("#0.00");

        expressionFinal=expressionFinal+"  (x = "+format.format((b1*-1 + Math.sqrt((b1*b1)-(a1*4*c1)))/(2*a1));

        expressionFinal=expressionFinal+ " or " +format.format((b1*-1 - Math.sqrt((b1*b1)-(a1*4*c1)))/(2*a1))+")  ";

        // Scans polynomial_0, polynomial_1 and so on for the first key that is missing or empty,
        // then writes there with the index taken modulo 50, so an index of 50 lands on
        // polynomial_0.
        int i=0;

        while(!sharedPref.getString("polynomial_"+i,"").isEmpty())
        {
            i++;
        }

        editor.putString("polynomial_"+i%50,expressionFinal);
        editor.commit();
    }

    public String[] calculate()
    {
        // Slots 0–4 trace the + root as numerator, denominator, evaluated numerator, evaluated
        // denominator and result. Slots 5–9 do the same for the − root, and slot 10 joins both.
        // For a=1, b=−3, c=2 the discriminant is 9 − 8 = 1, giving 4/2 = 2.00 and 2/2 = 1.00.
        String[] output = new String[11];
        DecimalFormat format = new DecimalFormat("#0.00");

        output[0]=b1*-1+" + √("+b1+"<small><small><sup>2</sup></small></small> - 4("+a1+")("+c1+"))";
        output[1]="2("+a1+")";
        output[2]=""+format.format(b1*-1 + Math.sqrt((b1*b1)-(a1*4*c1)));
        output[3]=""+(2*a1);

        output[4]=" = "+format.format((b1*-1 + Math.sqrt((b1*b1)-(a1*4*c1)))/(2*a1));

        output[5]=b1*-1+" - √("+b1+"<small><small><sup>2</sup></small></small> - 4("+a1+")("+c1+"))";
        output[6]="2("+a1+")";
        output[7]=""+format.format((b1*-1 - Math.sqrt((b1*b1)-(a1*4*c1))));
        output[8]=""+(2*a1);

        output[9]=" = "+format.format((b1*-1 - Math.sqrt((b1*b1)-(a1*4*c1)))/(2*a1));

        output[10]="x"+output[4]+" or x"+output[9];

        return output;
    }

    public boolean is_it_prime()
    {
        // True when the − root is NaN, which happens when b² − 4ac is negative or when a and b are
        // both zero. With a=0 and b nonzero the result is infinite rather than NaN, so it returns
        // false.
        String temp_check = ""+ (b1*-1 - Math.sqrt((b1*b1)-(a1*4*c1)))/(2*a1);

        if(temp_check.equals("NaN")) return true;
        else return false;
    }
}
