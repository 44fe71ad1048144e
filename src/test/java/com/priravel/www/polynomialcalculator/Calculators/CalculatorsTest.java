/*
 * Checks the step-by-step string arrays that the three quadratic solvers return from calculate()
 * for chosen coefficients a, b and c, along with the prime test. Each test reads only a few fixed
 * array slots, so the tests also pin which slot holds the normalised equation, a step, the roots
 * or the factored form.
 */
package com.priravel.www.polynomialcalculator.Calculators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalculatorsTest {
    /**
     * The expected strings start the x² term with exactly this HTML tag order.
     */
    private static final String X_SQUARED = "x<small><small><sup>2</small></small></sup>";

    @Test
    public void completingTheSquareDividesByAAndWritesEachSign() {
        // 2x² − 6x + 4 divided by a = 2 gives x² − 3x + 2, whose roots are (3 ± 1)/2 = 2 and 1;
        // slot 9 holds them separated by tabs.
        String[] negativeB = new CompletingTheSquare(2, -6, 4).calculate();
        assertEquals(X_SQUARED + " - 3.00x + 2.00 = 0", negativeB[0]);
        assertEquals("x = 2.00\t\t x = 1.00", negativeB[9]);

        String[] negativeC = new CompletingTheSquare(1, 2, -3).calculate();
        assertEquals(X_SQUARED + " + 2.00x - 3.00 = 0", negativeC[0]);
        // With c = −3 the first step moves the constant by adding 3, written with words rather
        // than as a doubled sign.
        assertEquals("Step 1: Add 3.00 to both sides of the equation", negativeC[1]);
        assertEquals("x = 1.00\t\t x = -3.00", negativeC[9]);
    }

    @Test
    public void diamondMethodSaysNotPossibleOnlyWhenNoFactorPairWorks() {
        // Here a·c = −1, and the only pair 1 and −1 sums to 0, not b = 1, so no pair works and
        // slot 15 stays empty.
        String[] output = new DiamondMethod(1, 1, -1, null).calculate();

        assertEquals("Not possible with this method", output[5]);
        assertEquals("&#8709", output[3]);
        assertEquals("", output[15]);

        // Here a·c = 1 and b = 2, so the pair 1, 1 gives the double root −1.
        output = new DiamondMethod(1, 2, 1, null).calculate();
        assertEquals("x = -1.00 or x = -1.00", output[5]);
        assertEquals("(1x  + 1)(1x  + 1.00 ) = 0", output[15]);
    }

    @Test
    public void diamondMethodWorksOnTheEquationTimesMinusOneWhenAIsNegative() {
        // −x² + 3x − 2 times −1 is x² − 3x + 2, so the factors are (x − 1)(x − 2); every slot up
        // to 16 must still be filled.
        String[] output = new DiamondMethod(-1, 3, -2, null).calculate();

        for (int i = 0; i <= 16; i++)
            assertNotNull(output[i]);
        assertEquals("x = 1.00 or x = 2.00", output[5]);
        assertEquals("(1x  - 1)(1x  - 2 ) = 0", output[15]);
    }

    @Test
    public void diamondMethodLastBranchWritesTheRootsSigns() {
        // Here a·c = −6 and b = −5, so the pair is 1 and −6; the roots are −0.5 and 3, and slot 16
        // sets each factor to zero.
        String[] output = new DiamondMethod(2, -5, -3, null).calculate();

        assertEquals("x = -0.50 or x = 3.00", output[5]);
        assertEquals("(2x  + 1)(1x  - 3 ) = 0", output[15]);
        assertEquals("2x = -1   and   1x = 3.0", output[16]);
    }

    @Test
    public void primeOnlyWhenTheDiscriminantIsNegative() {
        // A discriminant of 1 − 4 = −3 is prime, while 4 − 4 = 0 is not, so a zero discriminant
        // counts as solvable.
        assertTrue(new QuadraticFormula(1, 1, 1, null).is_it_prime());
        assertFalse(new QuadraticFormula(1, 2, 1, null).is_it_prime());
    }
}
