/*
 * Builds the written steps for solving a quadratic by completing the square, as HTML-tagged
 * strings for display. The constructor divides all three coefficients by a when a is neither 0 nor
 * 1, so calculate works on a leading coefficient of 1 in that case. calculate then fills a
 * ten-slot array, one line of working per slot, from the equation set to zero through to the two
 * numeric roots.
 */
package com.priravel.www.polynomialcalculator.Calculators;

import java.text.DecimalFormat;

public class CompletingTheSquare
{
    private double a1;
    private double b1;
    private double c1;

    public CompletingTheSquare(double a, double b, double c)
    {
        a1=a;
        b1=b;
        c1=c;

        // With a=2, b=8, c=6 this gives a1=1, b1=4, c1=3. An a of 0 skips the division, because
        // 0.0/0.0 would make a1 NaN.
        if(a!=1 && a!=0)
        {
            a1=a/a;
            b1=b/a;
            c1=c/a;
        }
    }

    /**
     * Index 0 is the equation set to zero, 1 and 3 are step text, 2 moves c across, 4 adds (b/2)²,
     * 5 is the factored square, 6 takes roots of both sides, 7 isolates x with ±, 8 splits the two
     * cases and 9 gives the numeric roots. output[6] reads output[5] while it is still "(x", so it
     * must be built before output[5] is extended.
     */
    public String[] calculate()
    {
        String[] output = new String[10];
        DecimalFormat format = new DecimalFormat("#0.00");

        if(a1==1)
        {
            output[0]="x<small><small><sup>2</small></small></sup>";
            output[5]="(x";
            output[7]="x";
        }
        else
        {
            output[0]=a1+"x<small><small><sup>2</small></small></sup>";
            output[5]="("+a1+"x";
            output[7]=a1+"x";
        }

        // For b1=4 and c1=3, half of b1 is 2 and 2² − 3 = 1, so the roots are −2 + 1 = −1 and −2 −
        // 1 = −3. A negative value under the root makes Math.sqrt return NaN.
        if(b1>=0)
        {
            output[0]=output[0]+" + "+format.format(b1)+"x";
            output[7]=output[7]+" + "+format.format(b1/2.0)+" =  "+"± "+format.format(Math.sqrt( ((b1/2.0)*(b1/2.0)) + (c1*-1)));
            output[6]="√"+output[5]+" + "+format.format(b1/2.0)+")<small><small><sup>2</sup></small></small> = √"+format.format(((b1/2.0)*(b1/2.0)) + (c1*-1));
            output[5]=output[5]+" + "+format.format(b1/2.0)+")(x + "+format.format(b1/2.0)+") = "+format.format(((b1/2.0)*(b1/2.0)) + (c1*-1));
            output[8]="x = -"+ " "+format.format(b1/2)+" + "+format.format(Math.sqrt( ((b1/2.0)*(b1/2.0)) + (c1*-1)))+"		 x = -"+ " "+format.format(b1/2.0)+" - "+format.format(Math.sqrt( ((b1/2.0)*(b1/2.0)) + (c1*-1)));
            output[9]="x = "+format.format(((b1/2.0)*-1)+Math.sqrt((b1/2.0)*(b1/2.0) + (c1*-1)))+"		 x = "+format.format(((b1/2.0)*-1)-Math.sqrt((b1/2.0)*(b1/2.0) + (c1*-1)));
        }
        else
        {
            output[0]=output[0]+" - "+format.format(b1*-1)+"x";
            output[7]=output[7]+" - "+format.format((b1/2.0)*-1)+" =  "+"± "+format.format(Math.sqrt(((b1/2.0)*(b1/2.0)) + (c1*-1)));
            output[6]="√"+output[5]+" - "+(b1/2)*-1+")<small><small><sup>2</sup></small></small> = √"+format.format(((b1/2.0)*(b1/2.0)) + (c1*-1));
            output[5]=output[5]+" - "+format.format((b1/2.0)*-1)+")(x - "+format.format((b1/2.0)*-1)+") = "+format.format(((b1/2.0)*(b1/2.0)) + (c1*-1));
            output[8]="x = "+format.format(((b1/2.0)*-1))+" + "+format.format(Math.sqrt( ((b1/2.0)*(b1/2.0)) + (c1*-1)))+"		 x = "+format.format(((b1/2.0)*-1))+" - "+format.format(Math.sqrt(((b1/2.0)*(b1/2.0)) + (c1*-1)));
            output[9]="x = "+format.format(((b1/2.0)*-1)+Math.sqrt((b1/2.0)*(b1/2.0) + (c1*-1)))+"		 x = "+format.format(((b1/2.0)*-1)-Math.sqrt((b1/2.0)*(b1/2.0) + (c1*-1)));
        }

        // Copies the x² and bx terms before the constant is appended, so slots 2 and 4 start from
        // the left side without c.
        output[2]=output[0];
        output[4]=output[0];

        if(c1>=0)
        {
            output[0]=output[0]+" + "+format.format(c1)+" = 0";
            output[1]="Step 1: Add "+format.format(c1*-1)+" to both sides of the equation";
            output[2]=output[2]+" = "+format.format(c1*-1);
        }

        else
        {
            output[0]=output[0]+" - "+format.format(c1*-1)+" = 0";
            output[1]="Step 1: Add "+format.format(c1*-1)+" to both sides of the equation";
            output[2]=output[2]+" = "+format.format(c1*-1);
        }

        output[3]="Step 2: Take "+b1+" and divide it by 2. Then square the result: "+format.format(b1/2.0)+"<small><small><sup>2</sup></small></small> = "+format.format((b1/2.0)*(b1/2.0))+" and add it to both sides";
        output[4]=output[4]+" + "+format.format((b1/2.0)*(b1/2.0))+" = "+format.format(((b1/2.0)*(b1/2.0)) + (c1*-1));

        return output;
    }
}
