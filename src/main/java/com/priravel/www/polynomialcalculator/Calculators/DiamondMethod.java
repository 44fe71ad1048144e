/*
 * Factors a quadratic ax²+bx+c=0 by the diamond (ac) method and returns each step as a display
 * string, several of them with HTML markup. The constructor stores the coefficients and negates
 * all three when a is negative, so a1 is never below zero; calculate reads only these fields. It
 * first searches the divisors of a·c for a pair whose sum is b, keeping the last pair it finds. It
 * then searches the divisors of a and c for binomial factors that yield that pair, filling fixed
 * slots of a 20-element array.
 */
package com.priravel.www.polynomialcalculator.Calculators;

import android.app.Activity;

import java.text.DecimalFormat;

public class DiamondMethod
{
    private double a1;
    private double b1;
    private double c1;
    private Activity act;

    public DiamondMethod(double a, double b, double c, Activity act)
    {
        a1=a;
        b1=b;
        c1=c;
        this.act=act;

        // Negating every coefficient leaves the roots unchanged; for example, -2, 4, 6 becomes 2,
        // -4, -6.
        if(a<0)
        {
            a1=a*-1;
            b1=b*-1;
            c1=c*-1;
        }
    }

    public String[] calculate()
    {

        // Slots are indexed by role: 0 the equation, 1 and 2 the diamond's top and bottom, 3 and 4
        // the chosen pair, 5 the roots, 6 the divisor list, 7 to 10 the split middle term, and 11
        // to 16 the binomials and their equations.
        String[] output=new String[20];

        DecimalFormat format = new DecimalFormat("#0.00");

        if(a1==1)
            output[0]="x<small><small><sup>2</small></small></sup>";
        else
            output[0]=a1+"x<small><small><sup>2</small></small></sup>";

        if(b1>=0)
            output[0]=output[0]+" + "+b1+"x";
        else
            output[0]=output[0]+" - "+b1*-1+"x";

        if(c1>=0)
            output[0]=output[0]+" + "+c1+" = 0";
        else
            output[0]=output[0]+" - "+c1*-1+" = 0";

        output[1]=c1*a1+"\na*c";
        output[2]=b1+"\nb";

        int factor1=0;
        int factor2=0;
        int count=0;
        boolean no_solvable=false;

        output[6]="<div>Divisors of "+(c1*a1)+"</div>";

        // Tries each i from 1 up to just below |a·c|. The second clause lets one pass run when
        // |a·c| is 1, and when a·c is 0 no pass runs, so the equation is reported unsolvable.
        for(double i=1;i<Math.abs(c1*a1) || (i==1 && Math.abs(c1*a1)==1);i++)
            if(Math.abs(c1*a1)%i==0)
            {
                // For x²+5x+6, a·c is 6. At i=2, 3+2=5 matches, and then at i=3, 2+3=5 matches
                // again, so the later match overwrites the slots and factor1 ends as 3 and factor2
                // as 2.
                if(c1*a1/i + i == b1 && (c1*a1/i)*i == c1*a1)
                {
                    output[3]="" + i;
                    output[4]="" + ((c1*a1)/i);
                    factor1=(int)i;
                    factor2=(int)((c1*a1)/i);
                    output[5]="x = "+ (i*-1) + " or x = " + (c1*-1*a1)/i;
                    output[6]=output[6]+"<div><b><u>"+i +" and "+(c1*a1)/i+"</u></b></div>";
                    count=1;
                }
                else if((c1*-1*a1)/i + (i*-1) == b1 && ((c1*-1*a1)/i)*(i*-1)==c1*a1)
                {
                    output[3]="" + (i*-1);
                    output[4]="" + ((c1*-1*a1)/i);
                    factor1 = (int)(i*-1);
                    factor2 = (int)((c1*-1*a1)/i);
                    output[5]="x = "+i + " or x = " + (c1*a1)/i;
                    output[6]=output[6]+"<div><b><u>"+(i*-1) +" and "+(c1*-1.0*a1)/i+"</u></b></div>";
                    count=1;
                }
                else if(i + ((c1*-1.0*a1)/i)==b1 && (((c1*-1.0*a1)/i)*i) == c1*a1)
                {
                    output[3]="" + i;
                    output[4]="" + ((c1*-1.0*a1)/i);
                    factor1 = (int)i;
                    factor2 = (int)((c1*-1.0*a1)/i);
                    output[5]="x = "+ (i*-1) + " or x = " + (c1*a1)/i;
                    output[6]=output[6]+"<div><b><u>"+i +" and "+(c1*-1.0*a1)/i+"</u></b></div>";
                    count=1;
                }
                else output[6]=output[6]+"<div>"+i +" and "+(c1*a1)/i+"</div>";
            }

        // count stays 0 only if no branch above matched, and then the empty-set sign fills the
        // pair slots.
        if(count==0)
        {
            no_solvable = true;
            output[3]="&#8709";
            output[4]="&#8709";
            output[5]="Not possible with this method";
        }

        output[6]=output[6]+"</table>";
        output[7]=a1+"x<small><small><sup>2</small></small></sup>";
        output[8]=output[3]+" ";

        output[9]=output[4];
        output[10]=c1+" ";

        if(!no_solvable)
        {
            // Pairs positive divisors k and p with k·p=a, then tries positive divisors h of c. It
            // accepts h when h·p and (c/h)·k match factor1 and factor2 up to sign, and a later
            // match overwrites earlier slots.
            for(int k=1;k<=Math.abs(a1);k++)
                if(a1%k==0)
                    for(int p=1;p<=Math.abs(a1);p++)
                        if(a1%p==0 && k*p==a1)
                            for(int h=1;h<=Math.abs(c1);h++)
                                if(c1%h==0)
                                    if((h*p==factor1 || (h*-1)*p==factor1) && ((c1/h*k)==factor2 || (c1/h*k)==-1*factor2))
                                    {
                                        output[11]=k+"x";
                                        if((c1/h*k)==(-1*factor2)) output[12]=" - "+h;
                                        else
                                            output[12]=" + "+h;
                                        output[13]=p+"x";
                                        // For x²+5x+6 the match is k=p=1 and h=3, with c/h=2.
                                        // Since 2 is not factor1 (3) and -3 is not 3, the last
                                        // branch runs and gives roots -3.00 and -2.00.
                                        if((int)(c1/h)==factor1)
                                        {
                                            output[14]=" + "+format.format((int)(c1/h))+" ";
                                            // The #0.00 format prints each root with exactly two
                                            // decimals.
                                            output[5]="x = "+ format.format(h*-1/(float)k)+" or x = "+ format.format((float)((c1/h)*-1/p));
                                            output[16]=k+"x = "+(h*-1)+"   and   "+p+"x = "+(c1/h)*-1;
                                        }
                                        else if((h*-1*p)==factor1)
                                        {
                                            output[14]=" - "+(int)(c1/h)+" ";
                                            output[5]="x = "+ format.format(h/(float)k)+" or x = "+ format.format((float)(c1/h/p));
                                            output[16]=k+"x = "+h+"   and   "+p+"x = "+(c1/h);
                                        }
                                        else
                                        {
                                            output[14]=" - "+(int)(c1/h)*-1+" ";
                                            output[5]="x = "+ format.format(h*-1/(float)k)+" or x = "+ format.format((float)((c1/h)*-1/p));
                                            output[16]=k+"x = "+(h*-1)+"   and   "+p+"x = "+(c1/h)*-1;
                                        }
                                        output[15]="("+k+"x "+output[12]+")("+p+"x "+output[14]+") = 0";
                                    }
        }
        else
        {
            // Without a pair the binomial search is skipped, and its slots are set to empty
            // strings instead of being left null.
            output[11]="";
            output[12]="";
            output[13]="";
            output[14]="";
            output[15]="";
            output[16]="";
        }

        return output;

    }

}
